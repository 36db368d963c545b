/*
 * Keeps one matrix that maps the bitmap into the view. placeBitmap rebuilds it when the bitmap,
 * display type or layout changes; pinches multiply onto it; drawing and getBitmapRect read it. Any
 * rebuild discards the pinch zoom applied so far.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;


/**
 * Shows a bitmap through a matrix: FIT_TO_SCREEN scales it to fit the view, centred; a pinch zooms
 * it while scaling is enabled; a radius rounds the corners of the shown bitmap.
 */
public class ImageViewTouch extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;
    private boolean mScaleEnabled = true;
    private float mRadius;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only in the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the pinch focus on top of the current matrix, so successive
                // pinches compound.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        placeBitmap();
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        placeBitmap();
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Rounds the corners of the shown bitmap by this many dp. */
    public void setRadius(int radius) {
        // Converted from dp to pixels: a radius of 8 on a density-2 screen gives 16 px.
        mRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** The matrix that maps bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        return new Matrix(mMatrix);
    }

    /** Where the bitmap lies in the view, or null if there is none. */
    public RectF getBitmapRect() {
        if (mBitmap == null) return null;
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view's size is zero before the first layout, so the fit is computed again once the
        // view has a size.
        if (changed) placeBitmap();
    }

    private void placeBitmap() {
        mMatrix.reset();
        int width = getWidth(), height = getHeight();
        if (mBitmap != null && width > 0 && height > 0 && mDisplayType == DisplayType.FIT_TO_SCREEN) {
            // Example: a 2000x2000 bitmap in a 1000x500 view scales by min(0.5, 0.25) = 0.25 to
            // 500x500, then moves 250 px right to centre it.
            float scale = Math.min(width / (float) mBitmap.getWidth(), height / (float) mBitmap.getHeight());
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate((width - mBitmap.getWidth() * scale) / 2f, (height - mBitmap.getHeight() * scale) / 2f);
        }
        // With NONE, or before the view has a size, the matrix stays identity and the bitmap sits
        // unscaled at the top-left.
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        // Consumes every event while scaling is on, so the detector receives the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = getBitmapRect();
        // Clips to a rounded rectangle around the bitmap's current position, so the rounded
        // corners follow any zoom.
        if (mRadius > 0 && rect != null) {
            Path path = new Path();
            path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
