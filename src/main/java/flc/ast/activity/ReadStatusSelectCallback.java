package flc.ast.activity;

import android.util.Log;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.dialog.ReadStatusListener;

import model.Book;

import java.util.List;

/**
 * Moves a book to the chosen read status by rewriting the stored list under its key.
 */
public final class ReadStatusSelectCallback implements ReadStatusListener {
    public final BookClassifyActivity activity;
    public final Book book;

    public ReadStatusSelectCallback(BookClassifyActivity activity, Book book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public final void onStatusSelected(String status) {
        BookClassifyActivity activity2 = this.activity;
        Book newBook = this.book;
        // A null status stores nothing, but the shelf still reloads.
        if(status != null) {
            W_2.b(activity2.getString(R.string.read_status_changed));
            Log.d("test", "当前选择的是阅读状态是：" + status);
            Log.d("test", "以前选择的是阅读状态是：" + newBook.readStatus);
            com.blankj.utilcode.util.z_2 mmkv = com.blankj.utilcode.util.z_2.a();
            List<Book> bookList = (List<Book>) k.b(mmkv.c(newBook.key), (new TypeToken<List<Book>>() {
            }).getType());
            boolean flag = false;
            for(int i = 0; true; i++) {
                if(i >= bookList.size()) {
                    if(flag) {
                        Book book = newBook;
                        book.readStatus = status;
                        Log.d("test", "新对象数据" + book.toString());
                        // The held book is added once with its new status after the scan, so the
                        // edit never duplicates it.
                        bookList.add(book);
                        com.blankj.utilcode.util.z_2.a().e(newBook.key, k.d(bookList));
                    }

                    break;
                }

                Book book2 = (Book) bookList.get(i);
                if(book2.name.equals(newBook.name)) {
                    // Only entries whose status differs are dropped; if the status is unchanged,
                    // flag stays false and nothing is written.
                    if(!book2.readStatus.equals(status)) {
                        Log.d("test", "删除old分类的");
                        // Removing inside the loop without decrementing i skips the next entry.
                        bookList.remove(book2);
                        flag = true;
                    }
                }
            }
        }

        BookClassifyActivity.loadBooks(activity2, BookClassifyActivity.getSelectedClassify(activity2));
    }
}
