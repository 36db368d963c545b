/*
 * In this stub there is one thumb and a fixed 0..100 range, so both value arguments of
 * onRangeChanged carry the same progress.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for jaygoo RangeSeekBar (not served): a single-thumb seek bar from 0 to 100 along its
 * width; a drag moves the value and tells the listener.
 */
public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0;
    private float mMax = 100;
    private float mProgress;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinProgress() {
        return mMin;
    }

    public float getMaxProgress() {
        return mMax;
    }

    public void setProgress(float value) {
        mProgress = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mProgress, mProgress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /** Where a touch lies along the bar, 0 at the start and 1 at the end. */
    protected float fraction(MotionEvent event) {
        return getWidth() == 0 ? 0 : event.getX() / getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && mListener != null) mListener.onStartTrackingTouch(this, true);
        // A touch at x=150 on a 300-wide bar gives 50, and touches past either end clamp to 0 or
        // 100.
        mProgress = mMin + (mMax - mMin) * Math.max(0, Math.min(1, fraction(event)));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mProgress, mProgress, true);
            if (event.getAction() == MotionEvent.ACTION_UP) mListener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float f = (mProgress - mMin) / (mMax - mMin);
        boolean vertical = this instanceof VerticalRangeSeekBar;
        float cx = vertical ? getWidth() / 2f : f * getWidth();
        float cy = vertical ? (1 - f) * getHeight() : getHeight() / 2f;
        mPaint.setColor(0xFFBDBDBD);
        mPaint.setStrokeWidth(6);
        if (vertical) canvas.drawLine(cx, 0, cx, getHeight(), mPaint);
        else canvas.drawLine(0, cy, getWidth(), cy, mPaint);
        mPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }
}
