package flc.ast.activity;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.dialog.DeleteConfirmListener;

import app.net.BookActionHandler;
import model.Book;

import java.util.List;

/**
 * On confirm, removes every book with the payload's name from the list stored under its key, then
 * reloads the shelf.
 */
public final class BookClassifyDeleteCallback implements DeleteConfirmListener {
    public final BookActionHandler holder;

    public BookClassifyDeleteCallback(BookActionHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {

        BookActionHandler value = this.holder;
        com.blankj.utilcode.util.z_2 mmkv = com.blankj.utilcode.util.z_2.a();
        List<Book> bookList = (List<Book>) k.b(mmkv.c(((Book) value.payload).key), (new TypeToken<List<Book>>() {
        }).getType());
        int i = 0;
        // After a removal, i is decremented so the element shifted into slot i is checked too;
        // this handles duplicates.
        for (List<Book> bookList2 = bookList; i < bookList2.size(); i++) {
            if (((Book) bookList2.get(i)).name.equals(((Book) value.payload).name)) {
                bookList2.remove(i);
                i--;
            }
        }

        // The whole list is written back as JSON under the same key.
        com.blankj.utilcode.util.z_2.a().e(((Book) value.payload).key, k.d(bookList));
        W_2.a(R.string.delete_succ);
        BookClassifyActivity activity = (BookClassifyActivity) value.target;
        BookClassifyActivity.loadBooks(activity, BookClassifyActivity.getSelectedClassify(activity));
    }
}
