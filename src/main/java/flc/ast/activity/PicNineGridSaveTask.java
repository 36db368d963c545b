/*
 * Cuts the user's crop of the loaded picture into a 3 by 3 grid and saves every tile to the album.
 * doBackground maps the crop rectangle from the view into bitmap pixels with the inverted image
 * matrix, crops the activity's result bitmap, splits it into nine ImageSplitItem entries that it
 * stores on the activity, then saves them; accept closes the dialog and reports success.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityPicNineGridBinding;

import app.book.model.ImageSplitItem;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RxUtil;

public final class PicNineGridSaveTask implements RxUtil.Callback {
    public final PicNineGridActivity activity;

    public PicNineGridSaveTask(PicNineGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        PicNineGridActivity picNineGridActivity = activity;
        // The crop rectangle and the image matrix are both read from the current screen state, so
        // they describe the same placement of the picture.
        RectF cropRect = ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).cropImageView.getCropRect();
        Matrix imageViewMatrix = ((ActivityPicNineGridBinding) picNineGridActivity.mDataBinding).imageViewTouch.getImageViewMatrix();
        float[] matrixValues = new float[9];
        imageViewMatrix.getValues(matrixValues);
        // map the crop rectangle from view coordinates back into bitmap coordinates
        ResultDispatcher dispatcher = new ResultDispatcher(matrixValues);
        ResultDispatcher inverted = dispatcher.invertMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(inverted.copyMatrixValues());
        matrix.mapRect(cropRect);
        Bitmap resultBitmap = PicNineGridActivity.getResultBitmap(picNineGridActivity);
        // Edges are truncated to ints, after the rectangle is kept inside the bitmap.
        BitmapUtil.adjustCropRect(resultBitmap, cropRect);
        Bitmap bitmap = Bitmap.createBitmap(resultBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        ArrayList arrayList = new ArrayList(9);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division drops leftover pixels: a 1000 by 700 crop gives 333 by 233 tiles
        // covering 999 by 699, losing one column at the right and one row at the bottom. A crop
        // under 3 pixels either way gives a zero size, which createBitmap refuses with an
        // exception.
        int pieceWidth = width / 3;
        int pieceHeight = height / 3;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                ImageSplitItem imageSplitItem = new ImageSplitItem();
                imageSplitItem.bitmap = null;
                // index runs 0 to 8 row by row, e.g. row 1, column 2 gives 5.
                imageSplitItem.index = (row * 3) + col;
                imageSplitItem.bitmap = Bitmap.createBitmap(bitmap, col * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight);
                arrayList.add(imageSplitItem);
            }
        }
        PicNineGridActivity.setImageSplitList(picNineGridActivity, arrayList);
        // Tiles go to the album in index order, starting top-left.
        boolean saved = true;
        for (ImageSplitItem splitItem : PicNineGridActivity.getImageSplitList(picNineGridActivity)) {
            // The loop keeps going after a failed tile, so later tiles are still written.
            saved &= ImageUtils.save2Album(splitItem.bitmap, Bitmap.CompressFormat.PNG) != null;
        }
        // True only when every tile was saved.
        emitter.onNext(saved);
    }

    @Override
    public final void accept(Object obj) {
        activity.dismissDialog();
        ToastUtils.showShort((Boolean) obj ? 2131821599 : R.string.save_failed);
    }
}
