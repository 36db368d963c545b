/*
 * Renders the text typed in AddTextFragment into the main image. doBackground draws the text
 * sticker onto a mutable ARGB_8888 copy of the main bitmap under the scale and translation of the
 * matrix from ResultDispatcher.inverse(). accept clears the typed text, resets the sticker view,
 * passes the result to changeMainBitmap and returns to the main panel.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.TextView;

import com.valtaza.imgedit.view.TextStickerView;

import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class TextApplyCallback implements RxUtil.Callback {
    public final AddTextFragment fragment;

    public TextApplyCallback(AddTextFragment addTextFragment) {
        this.fragment = addTextFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        AddTextFragment addTextFragment = this.fragment;
        addTextFragment.dismissDialog();
        TextStickerView textStickerView = addTextFragment.mTextStickerView;
        TextView textView = textStickerView.inputView;
        // The text is cleared on the input view when one is attached, and otherwise on the sticker
        // view itself.
        if (textView != null) {
            textView.setText(null);
        } else {
            textStickerView.setText(null);
        }
        addTextFragment.mTextStickerView.resetView();
        addTextFragment.mImgEditActivity.changeMainBitmap(bitmap, true);
        addTextFragment.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AddTextFragment addTextFragment = this.fragment;
        Bitmap copy = Bitmap.createBitmap(addTextFragment.mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Matrix imageViewMatrix = addTextFragment.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        ResultDispatcher viewScaleForCanvas = new ResultDispatcher(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(viewScaleForCanvas.getValues());
        float[] inverseValues = new float[9];
        matrix.getValues(inverseValues);
        int dx = (int) inverseValues[2];
        // Only the scale entries (0, 4) and the translation entries (2, 5) are kept, with
        // translation cast to int, so 12.9 becomes 12.
        int dy = (int) inverseValues[5];
        float scaleX = inverseValues[0];
        float scaleY = inverseValues[4];
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scaleX, scaleY);
        TextStickerView textStickerView = addTextFragment.mTextStickerView;
        // drawText gets the sticker's own scale, rotation and position and draws inside the canvas
        // transform set above, so a point at canvas x 50, with a scale of 3 and dx of 5, ends up
        // at x 155 in the copy.
        textStickerView.drawText(canvas, textStickerView.textScale, addTextFragment.mTextStickerView.textRotation, textStickerView.textX, textStickerView.textY);
        canvas.restore();
        observableEmitter.onNext(copy);
    }
}
