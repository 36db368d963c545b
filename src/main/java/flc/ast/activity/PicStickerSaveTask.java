/*
 * Burns the stickers placed on the view into a copy of the activity's result bitmap and saves it
 * to the album as PNG. doBackground maps each sticker onto the bitmap with the inverse of the
 * image matrix and draws them in bank order; accept closes the dialog, clears every sticker from
 * the view and shows the outcome.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.view.StickerView;

import flc.ast.R;
import flc.ast.databinding.ActivityPicStickerBinding;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.LinkedHashMap;

import sticker.StickerItem;

import stark.common.basic.utils.RxUtil;

public final class PicStickerSaveTask implements RxUtil.Callback {
    public final PicStickerActivity activity;

    public PicStickerSaveTask(PicStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        PicStickerActivity stickerActivity = activity;
        Matrix imageViewMatrix = ((ActivityPicStickerBinding) stickerActivity.mDataBinding).imageViewTouch.getImageViewMatrix();
        Bitmap resultBitmap = PicStickerActivity.getResultBitmap(stickerActivity);
        // Canvas draws only into a mutable bitmap, so the picture is copied as mutable ARGB_8888
        // and the result bitmap itself is left untouched.
        Bitmap bitmap = Bitmap.createBitmap(resultBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] matrixValues = new float[9];
        imageViewMatrix.getValues(matrixValues);
        // stickers are positioned in view coordinates; map them back onto the bitmap
        ResultDispatcher dispatcher = new ResultDispatcher(matrixValues);
        ResultDispatcher inverted = dispatcher.invertMatrix();
        Matrix inverseMatrix = new Matrix();
        inverseMatrix.setValues(inverted.copyMatrixValues());
        LinkedHashMap<Integer, StickerItem> bank = ((ActivityPicStickerBinding) stickerActivity.mDataBinding).stickerView.getBank();
        for (Integer num : bank.keySet()) {
            StickerItem item = bank.get(num);
            // postConcat changes the sticker's own matrix in place; a view matrix of scale 0.5
            // then 100 px right inverts to 100 px left then scale 2, so a point at view x 300
            // lands at bitmap x 400.
            item.matrix.postConcat(inverseMatrix);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        Object obj = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        emitter.onNext(obj);
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        PicStickerActivity stickerActivity = activity;
        stickerActivity.dismissDialog();
        StickerView stickerView = ((ActivityPicStickerBinding) stickerActivity.mDataBinding).stickerView;
        // The bank is emptied whether or not the save worked; its matrices no longer match the
        // view after the postConcat calls.
        stickerView.getBank().clear();
        stickerView.invalidate();
        ToastUtils.showShort(file != null ? 2131821599 : R.string.save_failed);
    }
}
