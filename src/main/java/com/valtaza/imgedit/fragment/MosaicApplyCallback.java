/*
 * Merges the mosaic strokes drawn in MosaicFragment's paint view into the main image. doBackground
 * draws the paint view's bitmap onto a mutable copy of the main bitmap, placed with the scale and
 * translation of the matrix from ResultDispatcher.inverse(). accept installs the result, clears
 * the paint view and returns to the main panel.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class MosaicApplyCallback implements RxUtil.Callback {
    public final MosaicFragment fragment;

    public MosaicApplyCallback(MosaicFragment mosaicFragment) {
        this.fragment = mosaicFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        MosaicFragment mosaicFragment = this.fragment;
        mosaicFragment.dismissDialog();
        if (bitmap != null) {
            mosaicFragment.mImgEditActivity.changeMainBitmap(bitmap, true);
        }
        // The paint view is cleared and the panel closed even when no bitmap came back.
        mosaicFragment.mPaintView.reset();
        mosaicFragment.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        MosaicFragment mosaicFragment = this.fragment;
        // Canvas needs a mutable bitmap, hence the ARGB_8888 copy.
        Bitmap copy = Bitmap.createBitmap(mosaicFragment.mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Matrix imageViewMatrix = mosaicFragment.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        ResultDispatcher viewScaleForCanvas = new ResultDispatcher(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(viewScaleForCanvas.getValues());
        float[] inverseValues = new float[9];
        matrix.getValues(inverseValues);
        // Only entries 0 and 4 (scale) and 2 and 5 (translation) are used, with translation
        // truncated to whole pixels; skew entries 1 and 3 are not applied.
        int dx = (int) inverseValues[2];
        int dy = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        canvas.save();
        canvas.translate(dx, dy);
        // Translating then scaling maps a paint pixel p to dx + scale*p, so with a scale of 0.5
        // and dx of -40, x 200 lands at 60.
        canvas.scale(scaleX, scaleY);
        if (mosaicFragment.mPaintView.getPaintBit() != null) {
            canvas.drawBitmap(mosaicFragment.mPaintView.getPaintBit(), 0.0f, 0.0f, null);
        }
        canvas.restore();
        observableEmitter.onNext(copy);
    }
}
