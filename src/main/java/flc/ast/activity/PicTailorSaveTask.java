package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityPicTailorBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

import app.task.ResultDispatcher;

/**
 * Crops the picture off the main thread and emits the album file of the PNG crop; accept then
 * dismisses the progress dialog.
 */
public final class PicTailorSaveTask implements RxUtil.Callback {

    public final PicTailorActivity activity;

    public PicTailorSaveTask(PicTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RectF rectF = ((ActivityPicTailorBinding) activity.mDataBinding).cropImageView.getCropRect();
        Matrix imageViewMatrix = ((ActivityPicTailorBinding) activity.mDataBinding).imageViewTouch.getImageViewMatrix();
        // A 3x3 Matrix holds nine values.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the crop rectangle from view coordinates back into bitmap coordinates
        ResultDispatcher inverted = new ResultDispatcher(values).invertMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(inverted.copyMatrixValues());
        // For example, if the image matrix only scales by 2, a view rect of (100, 100, 300, 300)
        // maps to (50, 50, 150, 150).
        matrix.mapRect(rectF);
        // Kept inside the picture, so a frame reaching past its edge crops what it covers.
        BitmapUtil.adjustCropRect(PicTailorActivity.getResultBitmap(activity), rectF);
        // The int casts drop fractions, so a left edge of 10.7 starts at pixel 10.
        emitter.onNext(ImageUtils.save2Album(Bitmap.createBitmap(PicTailorActivity.getResultBitmap(activity), (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height()), Bitmap.CompressFormat.PNG));
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        this.activity.dismissDialog();
        ToastUtils.showShort(file != null ? R.string.picture_save_success : R.string.save_failed);
    }
}
