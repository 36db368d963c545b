/*
 * Loads the picture at the static picRoundPath for PicRoundActivity and shows it fitted to screen
 * with scaling off. doBackground blocks on a Glide request sized against half the screen; accept
 * receives the bitmap, or null when loading failed, and closes the screen in that case.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.R;
import flc.ast.databinding.ActivityPicRoundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicRoundLoadTask implements RxUtil.Callback {
    public final PicRoundActivity activity;

    public PicRoundLoadTask(PicRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Halving the screen size, e.g. 1080 by 2340 down to 540 by 1170, gives the target size
        // Glide decodes against instead of the file's own dimensions.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            FutureTarget target = Glide.with(activity.mContext).asBitmap().load(PicRoundActivity.picRoundPath).submit(width, height);
            // get() holds this background thread until Glide delivers the bitmap or throws.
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
        // Unlike the nine-grid, sticker and tailor load tasks, nothing is stored as a result
        // bitmap here; PicRoundSaveTask saves what imageViewTouch draws instead.
        if (bitmap != null) {
            PicRoundActivity picRoundActivity = activity;
            ((ActivityPicRoundBinding) picRoundActivity.mDataBinding).imageViewTouch.setImageBitmap(bitmap);
            ((ActivityPicRoundBinding) picRoundActivity.mDataBinding).imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
            ((ActivityPicRoundBinding) picRoundActivity.mDataBinding).imageViewTouch.setScaleEnabled(false);
        } else {
            // Without its picture the screen has nothing to work on, so it closes.
            ToastUtils.showShort(R.string.picture_load_fail);
            activity.finish();
        }
    }
}
