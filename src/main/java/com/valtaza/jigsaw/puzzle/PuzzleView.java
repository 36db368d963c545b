/*
 * Stretches the layout's unit-square polygons over the view's current size and draws picture i in
 * area i, so pictures and areas match by index. Each area is clipped, filled with its picture or
 * with gray, then outlined, and the handled piece's outline is drawn last over the rest. Taps are
 * converted back into unit coordinates and tested against the same polygons.
 */
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the pictures in the pieces of a puzzle layout, each one scaled to fill its piece and
 * centred, with white lines between the pieces. A tap marks the piece under it as the one being
 * handled (an orange outline) until clearHandling().
 */
public class PuzzleView extends View {
    private final List<Bitmap> mPieces = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout mLayout;
    private int mHandling = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLine.setStyle(Paint.Style.STROKE);
        mLine.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Changes the layout; it starts without pictures. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        mHandling = -1;
        invalidate();
    }

    /** Puts the pictures into the pieces in order, one each. */
    public void addPieces(List<Bitmap> bitmaps) {
        // Appends to any pictures already held. Pictures beyond the number of areas are never
        // drawn.
        mPieces.addAll(bitmaps);
        invalidate();
    }

    public void clearHandling() {
        mHandling = -1;
        invalidate();
    }

    private Path areaPath(float[] area) {
        Path path = new Path();
        path.moveTo(area[0] * getWidth(), area[1] * getHeight());
        for (int i = 2; i < area.length; i += 2) path.lineTo(area[i] * getWidth(), area[i + 1] * getHeight());
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (mLayout == null) return;
        List<float[]> areas = mLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            Path path = areaPath(areas.get(i));
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(path);
            if (i < mPieces.size() && mPieces.get(i) != null) {
                Bitmap bitmap = mPieces.get(i);
                // Takes the larger scale so the picture covers the whole area, then centres it.
                // For example, a 600x600 picture in a 300x200 area scales by 0.5 to 300x300, and
                // 50 px is clipped off the top and the bottom.
                float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2, bounds.centerY() - bitmap.getHeight() * scale / 2);
                canvas.drawBitmap(bitmap, matrix, mPaint);
            } else {
                canvas.drawColor(Color.LTGRAY);
            }
            canvas.restore();
            // Drawn after restore so the stroke is not clipped to half its width. The colour is
            // set each time because the handled outline below changes it.
            mLine.setColor(Color.WHITE);
            canvas.drawPath(path, mLine);
        }
        if (mHandling >= 0 && mHandling < areas.size()) {
            mLine.setColor(0xFFFF8A3D);
            canvas.drawPath(areaPath(areas.get(mHandling)), mLine);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, including the down, so the up that follows is delivered.
        // Only the up selects a piece.
        if (mLayout == null || event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float x = event.getX() / getWidth(), y = event.getY() / getHeight();
        List<float[]> areas = mLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            // The first area holding the point wins. A tap outside all areas keeps the current
            // choice.
            if (contains(areas.get(i), x, y)) {
                mHandling = i;
                invalidate();
                break;
            }
        }
        return true;
    }

    /** Whether the point lies inside the polygon (crossings of a ray to the right). */
    static boolean contains(float[] polygon, float x, float y) {
        boolean inside = false;
        // j starts at the last vertex, so the first edge tested closes the polygon.
        for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
            float xi = polygon[i], yi = polygon[i + 1], xj = polygon[j], yj = polygon[j + 1];
            // The first test requires the edge to cross the point's height, which also keeps yj -
            // yi nonzero. For rect(0,0,1,1) and the point (0.5,0.5), only the right edge crosses
            // to the right; one crossing means inside.
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }
}
