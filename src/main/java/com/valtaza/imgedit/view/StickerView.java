/*
 * Holds stickers in insertion order, which is both the drawing order and, reversed, the
 * hit-testing order. A touch-down picks one sticker, and the moves that follow shift its matrix by
 * the finger's travel.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

/**
 * Stickers over a picture: each added one starts in the middle; a drag moves the top-most sticker
 * under the finger. Later stickers are drawn over earlier ones.
 */
public class StickerView extends View {
    /**
     * Keys count up from 1, one per added sticker, and the LinkedHashMap keeps them in insertion
     * order.
     */
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int mNextId;
    private StickerItem mMoving;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        bank.put(++mNextId, new StickerItem(bitmap, getWidth() / 2f, getHeight() / 2f));
        invalidate();
    }

    /**
     * Returns the live map, so changes made through it show at the next redraw.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoving = null;
                // Copied into a list so it can be walked backwards from the last added, top-most
                // sticker.
                List<StickerItem> items = new ArrayList<>(bank.values());
                for (int i = items.size() - 1; i >= 0 && mMoving == null; i--) {
                    if (items.get(i).contains(x, y)) mMoving = items.get(i);
                }
                // A touch that misses every sticker refuses the gesture, so its later events go
                // elsewhere.
                if (mMoving == null) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMoving != null) {
                    mMoving.matrix.postTranslate(x - mLastX, y - mLastY);
                    invalidate();
                }
                break;
            default:
                mMoving = null;
        }
        // Kept after each event so that every move translates by the distance since the previous
        // event.
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }
}
