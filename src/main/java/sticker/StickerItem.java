package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** A sticker on a StickerView: its bitmap and where the matrix puts it in view coordinates. */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        // Centres the bitmap on (x, y): a 100×60 bitmap at (200, 150) starts at (150, 120).
        matrix.postTranslate(x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f);
    }

    /** True if the point (view coordinates) lies on the sticker. */
    public boolean contains(float x, float y) {
        // After a rotation this tests the mapped axis-aligned box, which is larger than the
        // sticker itself.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect.contains(x, y);
    }
}
