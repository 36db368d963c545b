package stark.common.basic.utils;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for the maker's framework (stark.common, not served): the shown size of an image and rects on it. */
public class ViewUtil {
    /** The size the ImageView's picture is drawn at (its intrinsic size times the image matrix's scale). */
    public static Point getImgSize(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) return new Point(0, 0);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return new Point(Math.round(drawable.getIntrinsicWidth() * values[0]), Math.round(drawable.getIntrinsicHeight() * values[4]));
    }

    /** A rect on a picture shown at showW x showH, moved onto the same picture at realW x realH. */
    public static RectF getRealRect(int showW, int showH, int realW, int realH, RectF rect) {
        float sx = showW == 0 ? 1 : (float) realW / showW;
        float sy = showH == 0 ? 1 : (float) realH / showH;
        return new RectF(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy);
    }
}
