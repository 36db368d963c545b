/*
 * Parses the file into the reader's book model first and starts the reader only when that
 * succeeds.
 */
package reader;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.novelreader.read.ReadActivity;
import com.valtaza.novelreader.read.bean.CollBookBean;

import java.io.File;

/**
 * Opens a book file in the reader.
 */
public class BookOpener {

    public static void open(Context context, File file) {
        CollBookBean collBook = LocalBookParser.parseFile(file);
        // A null parse result ends here with a short toast, and no reader is started.
        if (collBook == null) {
            ToastUtils.showShort("无法打开这本书");
            return;
        }
        ReadActivity.start(context, collBook, true);
    }
}
