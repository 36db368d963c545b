/*
 * Applies a reading status picked in a dialog to one book, which is stored in SharedPreferences
 * inside a JSON list kept under its classify name, and then reloads HomeFragment's current
 * classification. Entries with the same book name but a different flag are removed and the updated
 * book is appended once, so the list is written only when the status really changed. A null status
 * skips the update but still triggers the reload.
 */
package flc.ast.fragment;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.dialog.ReadStatusListener;

import java.util.List;

import app.book.model.Book;

public final class ReadStatePickerCallback implements ReadStatusListener {
    public final HomeFragment fragment;
    public final Book book;

    public ReadStatePickerCallback(HomeFragment fragment, Book book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public final void onDialogDismiss(String status) {
        HomeFragment homeFragment = this.fragment;
        Book book = this.book;

        if (status != null) {
            // The hint toast appears for any non-null status, even when nothing below ends up
            // changing.
            ToastUtils.showShort(homeFragment.getString(R.string.tag_hint));

            Log.d("test", "当前选择的是阅读状态是：" + status);
            Log.d("test", "以前选择的是阅读状态是：" + book.flag);

            TypeToken<List<Book>> token = new TypeToken<List<Book>>() {
            };
            List<Book> classifyList = GsonUtils.fromJson(SPUtils.getInstance().getString(book.classifyName), token.getType());

            boolean flag = false;
            for (int i = 0; i < classifyList.size(); i++) {

                Book oldBook = classifyList.get(i);
                // 遍历找name相同的
                if (oldBook.bookName.equals(book.bookName)) {
                    // 再看状态，不同，表示更新
                    if (!oldBook.flag.equals(status)) {
                        Log.d("test", "删除old分类的");
                        classifyList.remove(oldBook);
                        flag = true;
                        // The index steps back after a removal so the element shifted into slot i
                        // is still checked; for example, removing index 2 of 4 moves the old index
                        // 3 to index 2.
                        i--;
                    }
                }
            }

            if (flag) {
                // The passed-in book is changed in place and appended as a single new entry,
                // however many old entries were removed.
                book.flag = status;
                Log.d("test", "新对象数据" + book.toString());

                classifyList.add(book);
                SPUtils.getInstance().put(book.classifyName, GsonUtils.toJson(classifyList));
            }
        }

        HomeFragment.loadClassify(homeFragment, HomeFragment.getSelectedIndex(homeFragment));
    }
}
