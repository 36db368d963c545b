package flc.ast.activity;

import app.book.model.Book;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the List<Book> type for Gson in BookDeleteListener.
 */
class BookClassifyActivity$2$1$1 extends TypeToken<List<Book>> {
    final BookDeleteListener this$2;

    public BookClassifyActivity$2$1$1(BookDeleteListener listener) {
        this$2 = listener;
    }
}
