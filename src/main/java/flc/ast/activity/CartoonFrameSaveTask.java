/*
 * Renders the activity's frameLayout into a bitmap in doBackground and hands it to accept, which
 * saves it to the album as PNG, shows a toast chosen by whether a file came back, and closes the
 * activity's dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CartoonFrameSaveTask implements RxUtil.Callback {
    public final CartoonFrameActivity activity;

    public CartoonFrameSaveTask(CartoonFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.view2Bitmap(activity.mDataBinding.frameLayout));
    }

    @Override
    public final void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // A null bitmap skips both the save and the toast, but the dialog is still dismissed.
        if (bitmap != null) {
            ToastUtils.showShort(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null ? 2131821604 : R.string.save_failed);
        }
        activity.dismissDialog();
    }
}
