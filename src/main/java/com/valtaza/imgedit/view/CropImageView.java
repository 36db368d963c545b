/*
 * Keeps a crop frame inside a bounding rectangle, both in view coordinates. The setters fix the
 * bounds and the starting frame. Touch then either shifts the frame or rebuilds it from a dragged
 * corner, and getCropRect returns a copy of the result.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame over an image: dimmed outside, a grid of thirds inside. A drag inside moves it; a
 * drag at a corner resizes it, keeping the ratio if one is set. It stays within the image.
 */
public class CropImageView extends View {
    private final RectF mCrop = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mShade = new Paint();
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width over height. Zero or below means a free frame, and setCropRect resets it to free.
     */
    private float mRatio = -1f;
    private int mCorner = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(0x99000000);
        mLine.setColor(Color.WHITE);
        mLine.setStyle(Paint.Style.STROKE);
        mLine.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the frame to the rectangle, which also becomes the limit it may not leave. */
    public void setCropRect(RectF rect) {
        if (rect == null) return;
        mBounds.set(rect);
        mCrop.set(rect);
        mRatio = -1f;
        invalidate();
    }

    /** The largest frame of the ratio (width over height; below 0: free) centred in the rectangle. */
    public void setRatioCropRect(RectF rect, float ratio) {
        if (rect == null) return;
        mBounds.set(rect);
        mRatio = ratio;
        float width = rect.width(), height = rect.height();
        if (ratio > 0) {
            // Example: a 400x300 rect with ratio 1 gives 400/300 > 1, so the width shrinks to 300
            // and a 300x300 frame is centred in it.
            if (width / height > ratio) width = height * ratio;
            else height = width / ratio;
        }
        mCrop.set(rect.centerX() - width / 2, rect.centerY() - height / 2, rect.centerX() + width / 2, rect.centerY() + height / 2);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCorner = cornerAt(x, y);
                // A touch that hits neither a corner nor the frame is refused. This view then gets
                // no more events of that gesture, and views below can take it.
                if (mCorner < 0 && !mCrop.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCorner < 0) move(x - mLastX, y - mLastY);
                else resize(x, y);
                invalidate();
                break;
            default:
                mCorner = -1;
        }
        // Stored after every event, including the down, so the first move's delta starts from the
        // touch-down point.
        mLastX = x;
        mLastY = y;
        return true;
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        // Corners are tried in order 0 to 3, and the first within 24 dp on both axes wins. This
        // matters when a small frame puts several corners within reach.
        float touch = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{mCrop.left, mCrop.top}, {mCrop.right, mCrop.top}, {mCrop.right, mCrop.bottom}, {mCrop.left, mCrop.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) return i;
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // Clamps the step so no edge crosses the bounds. With the frame's left at 10, the bounds'
        // left at 0 and dx -30, dx becomes -10.
        dx = Math.max(mBounds.left - mCrop.left, Math.min(mBounds.right - mCrop.right, dx));
        dy = Math.max(mBounds.top - mCrop.top, Math.min(mBounds.bottom - mCrop.bottom, dy));
        mCrop.offset(dx, dy);
    }

    private void resize(float x, float y) {
        float min = 32 * getResources().getDisplayMetrics().density;
        // The corner opposite the dragged one stays put.
        float fixedX = mCorner == 0 || mCorner == 3 ? mCrop.right : mCrop.left;
        float fixedY = mCorner <= 1 ? mCrop.bottom : mCrop.top;
        x = Math.max(mBounds.left, Math.min(mBounds.right, x));
        y = Math.max(mBounds.top, Math.min(mBounds.bottom, y));
        float width = Math.max(min, Math.abs(x - fixedX));
        float height = Math.max(min, Math.abs(y - fixedY));
        if (mRatio > 0) {
            // Example with ratio 1, the fixed corner at (100,100) and the finger at (300,160):
            // width 200 and height 60 give 200/60 > 1, so the width becomes 60 and the frame is
            // (100,100)-(160,160).
            if (width / height > mRatio) width = height * mRatio;
            else height = width / mRatio;
        }
        // When the finger has crossed the fixed corner, the frame is laid out on the finger's side
        // of it instead.
        float left = x < fixedX ? fixedX - width : fixedX;
        float top = y < fixedY ? fixedY - height : fixedY;
        RectF next = new RectF(left, top, left + width, top + height);
        // The minimum size or the ratio can push the frame past the bounds. In that case this step
        // is dropped and the frame stays as it was.
        if (mBounds.contains(next)) mCrop.set(next);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCrop.isEmpty()) return;
        // The top and bottom bands span the full width, while the side bands span only the frame's
        // height, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), mCrop.top, mShade);
        canvas.drawRect(0, mCrop.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, mCrop.top, mCrop.left, mCrop.bottom, mShade);
        canvas.drawRect(mCrop.right, mCrop.top, getWidth(), mCrop.bottom, mShade);
        canvas.drawRect(mCrop, mLine);
        for (int i = 1; i < 3; i++) {
            float x = mCrop.left + mCrop.width() * i / 3, y = mCrop.top + mCrop.height() * i / 3;
            canvas.drawLine(x, mCrop.top, x, mCrop.bottom, mLine);
            canvas.drawLine(mCrop.left, y, mCrop.right, y, mLine);
        }
    }
}
