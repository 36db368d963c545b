/*
 * Applies a read-status choice to one book in its stored category list. For a non-null status,
 * entries with the same book name but a different flag are removed. If any were removed, the book
 * is appended once with the new flag and the list is saved back as JSON. The category screen is
 * refreshed in every case, including a null status.
 */
package flc.ast.activity;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.dialog.ReadStatusListener;

import app.book.model.Book;

import java.util.List;

public final class ReadStatusSelectCallback implements ReadStatusListener {
    public final BookClassifyActivity activity;
    public final Book book;

    public ReadStatusSelectCallback(BookClassifyActivity activity, Book book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public final void onDialogDismiss(String status) {
        Book newBook = this.book;
        if(status != null) {
            ToastUtils.showShort(activity.getString(R.string.read_status_changed));
            Log.d("test", "当前选择的是阅读状态是：" + status);
            Log.d("test", "以前选择的是阅读状态是：" + newBook.flag);
            SPUtils sp = SPUtils.getInstance();
            List<Book> bookList = (List<Book>) GsonUtils.fromJson(sp.getString(newBook.classifyName), (new TypeToken<List<Book>>() {
            }).getType());
            boolean flag = false;
            // The loop only ends through the break once i passes the end of the list, so the save
            // happens after every matching entry has been removed.
            for(int i = 0; true; i++) {
                if(i >= bookList.size()) {
                    if(flag) {
                        // The held book object is changed in place: its flag is overwritten, and
                        // then that same object is appended.
                        Book book = newBook;
                        book.flag = status;
                        Log.d("test", "新对象数据" + book.toString());
                        bookList.add(book);
                        SPUtils.getInstance().put(newBook.classifyName, GsonUtils.toJson(bookList));
                    }

                    break;
                }

                Book entry = (Book) bookList.get(i);
                if(entry.bookName.equals(newBook.bookName)) {
                    // Entries that already carry the chosen status are kept. Picking the current
                    // status therefore leaves flag false, and nothing is written.
                    if(!entry.flag.equals(status)) {
                        Log.d("test", "删除old分类的");
                        bookList.remove(entry);
                        // Stepping i back after the removal keeps the element that shifts into
                        // slot i from being skipped.
                        i--;
                        flag = true;
                    }
                }
            }
        }

        BookClassifyActivity.refreshClassifyDetail(activity, BookClassifyActivity.getNowClassify(activity));
    }
}
