/*
 * Mutable holder pairing an index with a Bitmap, which default to 0 and null until assigned.
 */
package app.book.model;

import android.graphics.Bitmap;

public final class ImageSplitItem {

    public int index;
    public Bitmap bitmap;

    @Override
    public final String toString() {
        return "ImagePiece{" +
                "index=" + this.index +
                ", bitmap=" + this.bitmap +
                "}";
    }

}
