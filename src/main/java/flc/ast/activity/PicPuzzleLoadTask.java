/*
 * Loads every path in the static picPuzzleList into bitmaps for the puzzle screen, adding each to
 * the activity's bmpList, and reports through a Boolean whether all of them loaded; accept then
 * closes the dialog and either finishes the screen or posts follow-up work on puzzleView.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import app.tasks.TaskRunnable;

import flc.ast.R;
import flc.ast.databinding.ActivityPicPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicPuzzleLoadTask implements RxUtil.Callback {
    public final PicPuzzleActivity activity;

    public PicPuzzleLoadTask(PicPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        // Each picture is scaled against half the screen; the first null stops the loop and emits
        // false, leaving bitmaps already added in bmpList. An empty picPuzzleList emits true with
        // nothing added.
        for (int index = 0; index < PicPuzzleActivity.picPuzzleList.size(); index++) {
            Bitmap bitmap = PicPuzzleActivity.getScaleBitmapFor(activity, PicPuzzleActivity.picPuzzleList.get(index), width, height);
            if (bitmap == null) {
                emitter.onNext(false);
                return;
            }
            PicPuzzleActivity.getBmpList(activity).add(bitmap);
        }
        emitter.onNext(true);
    }

    @Override
    public final void accept(Object obj) {
        Boolean loaded = (Boolean) obj;
        activity.dismissDialog();
        // A picture that couldn't be loaded leaves the puzzle a piece short, so the screen closes.
        if (!loaded) {
            ToastUtils.showShort(R.string.picture_load_fail);
            activity.finish();
            return;
        }
        ((ActivityPicPuzzleBinding) activity.mDataBinding).puzzleView.post(new TaskRunnable(this, 18));
    }
}
