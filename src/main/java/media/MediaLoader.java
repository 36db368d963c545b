/*
 * Builds a list of media entries from a MediaStore query, one per row, each holding the item's
 * file path and added time.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/** Reads the phone's media store: kind 1 lists the pictures, any other kind the videos; newest first. */
public class MediaLoader {

    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int kind) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        Uri uri = kind == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        // Try-with-resources closes the cursor; a null cursor is allowed there and just returns
        // the empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                // Column 0 is DATA and 1 is DATE_ADDED, following the projection's order.
                list.add(new SelectMediaEntity(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return list;
    }
}
