/*
 * Captures the picture drawn by gpuImageView and saves it to the album as PNG in doBackground,
 * passing only a success flag to accept, which closes the dialog and then shows one of two
 * messages chosen by that flag.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CartoonPicSaveTask implements RxUtil.Callback {
    public final CartoonPicActivity activity;

    public CartoonPicSaveTask(CartoonPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        boolean success;
        // capture() can be interrupted while it waits; that case counts as a failed save, so a
        // flag is always emitted.
        try {
            success = ImageUtils.save2Album(activity.mDataBinding.gpuImageView.capture(), Bitmap.CompressFormat.PNG) != null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            success = false;
        }
        emitter.onNext(success);
    }

    @Override
    public final void accept(Object o) {
        Boolean success = (Boolean) o;
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(!success ? 2131821603 : 2131821605));
    }
}
