/*
 * Burns the strokes from PaintFragment's paint view into the main image. doBackground draws the
 * paint bitmap onto a mutable ARGB_8888 copy of the main bitmap, using the scale and translation
 * of the matrix from ResultDispatcher.inverse(). accept makes the copy the main bitmap when it is
 * non-null, then resets the paint view and returns to the main panel in every case.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PaintApplyCallback implements RxUtil.Callback {
    public final PaintFragment fragment;

    public PaintApplyCallback(PaintFragment paintFragment) {
        this.fragment = paintFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PaintFragment paintFragment = this.fragment;
        paintFragment.dismissDialog();
        if (bitmap != null) {
            paintFragment.mImgEditActivity.changeMainBitmap(bitmap, true);
        }
        paintFragment.mPaintView.reset();
        paintFragment.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PaintFragment paintFragment = this.fragment;
        Bitmap copy = Bitmap.createBitmap(paintFragment.mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Matrix imageViewMatrix = paintFragment.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        ResultDispatcher viewScaleForCanvas = new ResultDispatcher(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(viewScaleForCanvas.getValues());
        float[] inverseValues = new float[9];
        // The matrix is read back as nine floats: entries 0 and 4 give scale and 2 and 5 give
        // translation, while skew at 1 and 3 is dropped and translation is cast to int.
        matrix.getValues(inverseValues);
        int dx = (int) inverseValues[2];
        int dy = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        canvas.save();
        canvas.translate(dx, dy);
        // For a stroke at x 100 with a scale of 2 and dx of 10, the drawn pixel lands at x 210 in
        // the copy.
        canvas.scale(scaleX, scaleY);
        if (paintFragment.mPaintView.getPaintBit() != null) {
            canvas.drawBitmap(paintFragment.mPaintView.getPaintBit(), 0.0f, 0.0f, null);
        }
        canvas.restore();
        observableEmitter.onNext(copy);
    }
}
