package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.h_2;

import flc.ast.databinding.ActivityPicRoundBinding;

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
        // Works on the view as drawn at this moment; accept shows one message whatever File comes
        // back.
        Object obj = h_2.f0(((ActivityPicRoundBinding) activity.mDataBinding).imageViewTouch);
        emitter.onNext(h_2.X((Bitmap) obj, Bitmap.CompressFormat.PNG));
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        W_2.a(2131821599);
    }
}
