/*
 * Loads the picture at the static picNineGridPath for the nine-grid screen. doBackground asks
 * Glide for a bitmap sized against half the screen and blocks until it arrives; accept stores it
 * as the activity's result bitmap, which the save task later crops, shows it fitted to screen with
 * scaling off, and posts follow-up work on the view.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.R;
import flc.ast.databinding.ActivityPicNineGridBinding;

import app.tasks.TaskRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicNineGridSplitTask implements RxUtil.Callback {
    public final PicNineGridActivity activity;

    public PicNineGridSplitTask(PicNineGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Half the screen each way, e.g. 540 by 1170 on a 1080 by 2340 display, is the target size
        // Glide decodes against.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks this background thread until Glide finishes or fails.
            FutureTarget target = Glide.with(activity.mContext).asBitmap().load(PicNineGridActivity.picNineGridPath).submit(width, height);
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
            PicNineGridActivity picNineGridActivity = activity;
            PicNineGridActivity.setResultBitmap(picNineGridActivity, bitmap);
            ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).imageViewTouch.setImageBitmap(bitmap);
            ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
            ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).imageViewTouch.setScaleEnabled(false);
            ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).imageViewTouch.post(new TaskRunnable(this, 17));
        } else {
            // Without its picture the screen has nothing to work on, so it closes.
            ToastUtils.showShort(R.string.picture_load_fail);
            activity.finish();
        }
    }
}
