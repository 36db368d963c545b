package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's picture store (the system media provider, authority "media"), which
 * the Robolectric host lacks. It lists the picture files of one folder: the folder named by the
 * system property "picture.store" (e.g. mvn ... -Dpicture.store=/tmp/pics), else the device's
 * public Pictures folder. Rows carry the media store's columns; newest file first.
 */
public class PictureStoreProvider extends ContentProvider {
    private static final List<String> PICTURE_TYPES = Arrays.asList("png", "jpg", "jpeg", "webp", "bmp", "gif");

    @Override
    public boolean onCreate() {
        return true;
    }

    public static File folder() {
        String dir = System.getProperty("picture.store");
        return dir != null && !dir.isEmpty() ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        boolean pictures = uri.getPath() != null && uri.getPath().contains("/images/");
        File[] files = folder().listFiles();
        if (!pictures || files == null) return cursor;
        List<File> found = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            if (file.isFile() && PICTURE_TYPES.contains(ext)) found.add(file);
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (int i = 0; i < found.size(); i++) {
            File file = found.get(i);
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DATA: row[c] = file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = name; break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[c] = file.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = "image/" + (ext.equals("jpg") ? "jpeg" : ext); break;
                    case MediaStore.MediaColumns.SIZE: row[c] = file.length(); break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
