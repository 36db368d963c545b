/*
 * Loads the picture at the static picStickerPath for the sticker screen. doBackground blocks on a
 * Glide request sized against half the screen; accept keeps the bitmap as the activity's result
 * bitmap, which PicStickerSaveTask draws stickers onto, and shows it fitted to screen in
 * imageViewTouch.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.R;
import flc.ast.databinding.ActivityPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import com.valtaza.imgedit.view.imagezoom.DisplayType;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicStickerLoadTask implements RxUtil.Callback {
    public final PicStickerActivity activity;

    public PicStickerLoadTask(PicStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Half the screen each way sets the decode target, e.g. 720 by 1600 on a 1440 by 3200
        // display.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks this thread until the load completes or throws.
            FutureTarget target = Glide.with(activity.mContext).asBitmap().load(PicStickerActivity.picStickerPath).submit(width, height);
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
            PicStickerActivity stickerActivity = activity;
            // Scaling is left as the view has it; the save task inverts whatever matrix the view
            // holds at save time, so stickers still land where they were placed.
            PicStickerActivity.setResultBitmap(stickerActivity, bitmap);
            ((ActivityPicStickerBinding) stickerActivity.mDataBinding).imageViewTouch.setImageBitmap(bitmap);
            ((ActivityPicStickerBinding) stickerActivity.mDataBinding).imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
        } else {
            // Without its picture the screen has nothing to work on, so it closes.
            ToastUtils.showShort(R.string.picture_load_fail);
            activity.finish();
        }
    }
}
