package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's picture store (the system media provider, authority "media"), which
 * the Robolectric host lacks. It lists the picture files of one folder: the folder named by the
 * system property "picture.store" (e.g. mvn ... -Dpicture.store=/tmp/pics), else the device's
 * public Pictures folder. Rows carry the media store's columns; newest file first. A picture that
 * the app saves (insert, then write through openOutputStream) becomes a file of that folder.
 */
public class PictureStoreProvider extends ContentProvider {
    private final Map<Long, File> mInserted = new HashMap<>();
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
        File one = inserted(uri);
        if (one != null) files = new File[]{one};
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

    private File inserted(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? mInserted.get(Long.parseLong(last)) : null;
    }

    /** A new picture file in the folder, named after DISPLAY_NAME; it is written through openFile. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) name = System.currentTimeMillis() + ".png";
        if (!name.contains(".")) name += ".png";
        folder().mkdirs();
        File file = new File(folder(), name);
        for (int n = 1; file.exists(); n++) {
            file = new File(folder(), name.substring(0, name.lastIndexOf('.')) + "_" + n + name.substring(name.lastIndexOf('.')));
        }
        long id = 100000 + mInserted.size();
        mInserted.put(id, file);
        return Uri.parse("content://media/external/images/media/" + id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        File file = inserted(uri);
        if (file == null) throw new java.io.FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return inserted(uri) != null ? 1 : 0;
    }
}
