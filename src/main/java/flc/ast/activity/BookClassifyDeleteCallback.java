/*
 * Removes one book from its category list and refreshes the category screen. The list is stored in
 * SharedPreferences as JSON, keyed by the category name. onConfirm reads the book through the
 * handler's mBook and deletes every entry with the same book name. It then writes the list back,
 * shows a toast and redraws the owner activity, which must be a BookClassifyActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.dialog.DeleteListener;

import app.net.BookActionHandler;
import app.book.model.Book;

import java.util.List;

public final class BookClassifyDeleteCallback implements DeleteListener {
    public final BookActionHandler holder;

    public BookClassifyDeleteCallback(BookActionHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {

        BookActionHandler value = this.holder;
        SPUtils sp = SPUtils.getInstance();
        List<Book> bookList = (List<Book>) GsonUtils.fromJson(sp.getString(((Book) value.mBook).classifyName), (new TypeToken<List<Book>>() {
        }).getType());
        int i = 0;
        // Stepping i back after a removal stops the next element, which shifts into slot i, from
        // being skipped. For example, matches at indexes 1 and 2 are both removed.
        for (List<Book> bookList2 = bookList; i < bookList2.size(); i++) {
            if (((Book) bookList2.get(i)).bookName.equals(((Book) value.mBook).bookName)) {
                bookList2.remove(i);
                i--;
            }
        }

        // The whole list is written back even when nothing matched, so the stored content then
        // stays the same.
        SPUtils.getInstance().put(((Book) value.mBook).classifyName, GsonUtils.toJson(bookList));
        ToastUtils.showShort(R.string.delete_succ);
        BookClassifyActivity activity = (BookClassifyActivity) value.mOwner;
        BookClassifyActivity.refreshClassifyDetail(activity, BookClassifyActivity.getNowClassify(activity));
    }
}
