package reader;

import com.valtaza.novelreader.read.bean.CollBookBean;

import java.io.File;

/**
 * Makes the reader's book from a local text file.
 */
public class LocalBookParser {

    /** The book of a readable file, or null when there is none. */
    public static CollBookBean parseFile(File file) {
        // Null, a directory or an unreadable file gives null, which BookOpener shows as a toast.
        if (file == null || !file.isFile() || !file.canRead()) return null;
        CollBookBean book = new CollBookBean();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Drops only the last extension: "a.b.txt" gives "a.b", while ".txt" keeps the whole name.
        book.title = dot > 0 ? name.substring(0, dot) : name;
        book.path = file.getAbsolutePath();
        book.isLocal = true;
        return book;
    }
}
