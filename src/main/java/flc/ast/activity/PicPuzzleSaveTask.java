package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class PicPuzzleSaveTask implements RxUtil.Callback {
    public final PicPuzzleActivity activity;

    public PicPuzzleSaveTask(PicPuzzleActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits the album file of the puzzle view as it stands now; accept closes the dialog and
     * tells whether a file came back.
     */
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap viewBitmap = ImageUtils.view2Bitmap(activity.mDataBinding.puzzleView);
        Object obj = ImageUtils.save2Album(viewBitmap, Bitmap.CompressFormat.PNG);
        emitter.onNext(obj);
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        activity.dismissDialog();
        ToastUtils.showShort(file != null ? 2131821599 : R.string.save_failed);
    }
}
