/*
 * Stamps every sticker in StickerView's bank onto a mutable copy of the main image. Each sticker's
 * own matrix is post-concatenated with the matrix from ResultDispatcher.inverse(), so its whole
 * transform, rotation and skew included, is kept. accept installs the result, clears the sticker
 * list and returns to the main panel.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.imgedit.view.StickerView;

import sticker.StickerItem;
import app.task.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import stark.common.basic.utils.RxUtil;

public final class StickerApplyCallback implements RxUtil.Callback {
    public final StickerFragment fragment;

    public StickerApplyCallback(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        StickerFragment stickerFragment = this.fragment;
        stickerFragment.dismissDialog();
        if (bitmap != null) {
            stickerFragment.mImgEditActivity.changeMainBitmap(bitmap, true);
        }
        StickerView stickerView = stickerFragment.mStickerView;
        stickerView.stickerItems.clear();
        stickerView.invalidate();
        stickerFragment.backToMain();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        StickerFragment stickerFragment = this.fragment;
        Bitmap copy = Bitmap.createBitmap(stickerFragment.mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Matrix imageViewMatrix = stickerFragment.mImgEditActivity.mImgView.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        StickerView stickerView = stickerFragment.mStickerView;
        Matrix matrix = new Matrix();
        matrix.setValues(new ResultDispatcher(values).inverse().getValues());
        LinkedHashMap<Integer, StickerItem> bank = stickerView.getBank();
        // The LinkedHashMap keeps insertion order, so later stickers are drawn over earlier ones.
        for (Integer key : bank.keySet()) {
            StickerItem item = bank.get(key);
            // postConcat changes the item's stored matrix in place; an item translated by (200,
            // 100), with an inverse that scales by 2, is drawn with its origin at (400, 200).
            item.matrix.postConcat(matrix);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        observableEmitter.onNext(copy);
    }
}
