/*
 * Loads the picture at the static picTailorPath for PicTailorActivity. doBackground decodes the
 * file itself with BitmapFactory and hands that bitmap to Glide to be fitted against half the
 * screen; accept keeps the result as the activity's result bitmap, shows it fitted to screen with
 * scaling off and posts follow-up work on the view, or closes the screen on null.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.R;
import flc.ast.databinding.ActivityPicTailorBinding;

import app.tasks.TaskRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicTailorLoadTask implements RxUtil.Callback {
    public final PicTailorActivity activity;

    public PicTailorLoadTask(PicTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            RequestBuilder request = Glide.with(activity.mContext).asBitmap();
            String path = PicTailorActivity.picTailorPath;
            // An empty path, or a file BitmapFactory can't decode, leaves source null; Glide then
            // fails the request, get throws ExecutionException and null is emitted.
            boolean emptyPath = StringUtils.isEmpty(path);
            Bitmap source = null;
            if (!emptyPath) {
                // decodeFile reads the whole file at full resolution before Glide resizes it.
                source = BitmapFactory.decodeFile(path);
            }
            FutureTarget target = request.load(source).submit(width, height);
            // get() blocks until Glide has produced the resized bitmap or failed.
            Bitmap bitmap = (Bitmap) target.get();
            emitter.onNext(bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // A picture that can't be loaded reaches accept as null.
            emitter.onNext(null);
        }
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            PicTailorActivity tailorActivity = activity;
            PicTailorActivity.setResultBitmap(tailorActivity, bitmap);
            ((ActivityPicTailorBinding) tailorActivity.mDataBinding).imageViewTouch.setImageBitmap(bitmap);
            ((ActivityPicTailorBinding) tailorActivity.mDataBinding).imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
            ((ActivityPicTailorBinding) tailorActivity.mDataBinding).imageViewTouch.setScaleEnabled(false);
            ((ActivityPicTailorBinding) tailorActivity.mDataBinding).imageViewTouch.post(new TaskRunnable(this, 19));
        } else {
            // Without its picture the screen has nothing to work on, so it closes.
            ToastUtils.showShort(R.string.picture_load_fail);
            activity.finish();
        }
    }
}
