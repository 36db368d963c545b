package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** Stand-in for the maker's framework (stark.common, not served): bitmap helpers. */
public class BitmapUtil {
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    /** Keeps the crop rect inside the bitmap. */
    public static void adjustCropRect(Bitmap bitmap, RectF rect) {
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
