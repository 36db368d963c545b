/*
 * Saves the cartoon background layout to the photo album as a PNG, off the main thread. RxUtil
 * first calls doBackground, which emits a snapshot of the view. It then calls accept with that
 * value, which shows success or failure and dismisses the progress dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SaveBitmapCallback implements RxUtil.Callback {
    public final CartoonBackgroundActivity activity;

    public SaveBitmapCallback(CartoonBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object v) {
        Bitmap bitmap = (Bitmap) v;
        // A null render or a failed save counts as failure; the dialog is dismissed either way.
        if(bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
            ToastUtils.showShort(R.string.save_succ);
        }
        else {
            ToastUtils.showShort(R.string.save_failed);
        }

        this.activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter it) {
        // Only contentLayout is drawn into the bitmap, so its children alone make up the saved
        // image.
        it.onNext(ImageUtils.view2Bitmap(this.activity.mDataBinding.contentLayout));
    }
}
