package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Stand-in for jaygoo VerticalRangeSeekBar (not served): the seek bar standing up, its maximum at the top. */
public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float fraction(MotionEvent event) {
        return getHeight() == 0 ? 0 : 1 - event.getY() / getHeight();
    }
}
