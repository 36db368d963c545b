/*
 * Loads the cover chosen for an imported book in doBackground and shows it in accept: the bitmap
 * goes into coverImage, and tvCoverName gets the cover name and a colour taken from resources.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.R;
import flc.ast.databinding.ActivityImportBookBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

public final class ImportBookLoadTask implements RxUtil.Callback {
    public final ImportBookActivity activity;

    public ImportBookLoadTask(ImportBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        try {
            RequestBuilder request = Glide.with(activity.mContext).asBitmap().load(ImportBookActivity.getCoverPath(activity));
            // submit() with no size asks Glide for the image at its original size, and get()
            // blocks this thread until the load ends.
            FutureTarget target = request.submit();
            Bitmap bitmap = (Bitmap) target.get();
            emitter.onNext(bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The cover views change only when a bitmap arrived.
        if (bitmap != null) {
            ImportBookActivity importBookActivity = activity;
            ((ActivityImportBookBinding) importBookActivity.mDataBinding).coverImage.setImageBitmap(bitmap);
            ((ActivityImportBookBinding) importBookActivity.mDataBinding).tvCoverName.setText(ImportBookActivity.getCoverName(importBookActivity));
            ((ActivityImportBookBinding) importBookActivity.mDataBinding).tvCoverName.setTextColor(importBookActivity.getResources().getColor(R.color.color_3d8d4));
        }
    }
}
