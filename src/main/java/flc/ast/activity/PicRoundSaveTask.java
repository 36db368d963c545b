/*
 * Saves what imageViewTouch currently draws to the album as PNG in doBackground and, in accept,
 * closes the dialog and shows a toast chosen by whether save2Album returned a file.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class PicRoundSaveTask implements RxUtil.Callback {
    public final PicRoundActivity activity;

    public PicRoundSaveTask(PicRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Works on the view as drawn at this moment; accept tells whether a File came back.
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.imageViewTouch);
        emitter.onNext(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG));
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        // A null File means save2Album failed and selects save_failed; any File selects the other
        // message.
        ToastUtils.showShort(file != null ? 2131821599 : R.string.save_failed);
    }
}
