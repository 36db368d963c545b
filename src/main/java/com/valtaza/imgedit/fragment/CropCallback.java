/*
 * Cuts the main image down to the crop rectangle. doBackground maps the crop view's rectangle
 * through the matrix from ResultDispatcher.inverse() and slices that area out of the main bitmap.
 * accept closes the dialog, makes the slice the main bitmap, fits the crop view to the new bitmap
 * rect and returns to the main panel.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.valtaza.imgedit.ImgEditActivity;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback {
    public final CropFragment fragment;

    public CropCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        CropFragment cropFragment = this.fragment;
        cropFragment.dismissDialog();
        // The dialog is dismissed before this check, so it closes even when no bitmap arrives; a
        // null result leaves the image and the panel as they were.
        if (bitmap == null) {
            return;
        }
        cropFragment.mImgEditActivity.changeMainBitmap(bitmap, true);
        ImgEditActivity imgEditActivity = cropFragment.mImgEditActivity;
        imgEditActivity.mCropView.setCropRect(imgEditActivity.mImgView.getBitmapRect());
        cropFragment.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        CropFragment cropFragment = this.fragment;
        RectF cropRect = cropFragment.mCropView.getCropRect();
        Matrix imageViewMatrix = cropFragment.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        ResultDispatcher viewScaleForCanvas = new ResultDispatcher(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(viewScaleForCanvas.getValues());
        // mapRect rewrites cropRect in place, e.g. a scale of 0.5 with a translation of -100 takes
        // a left edge of 300 to 50.
        matrix.mapRect(cropRect);
        // The casts truncate, so a rect of (10.7, 20.2, 110.9, 70.5) slices from x 10, y 20 with
        // width 100 and height 50; the slice must lie inside the main bitmap or createBitmap
        // throws.
        observableEmitter.onNext(Bitmap.createBitmap(cropFragment.mImgEditActivity.getMainBit(), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
    }
}
