package flc.ast.activity;

import app.book.model.Book;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the List<Book> type for Gson in BookClassifyDeleteCallback.
 */
class BookClassifyActivity$2$1$1 extends TypeToken<List<Book>> {
    final BookClassifyDeleteCallback this$2;

    public BookClassifyActivity$2$1$1(BookClassifyDeleteCallback listener) {
        this$2 = listener;
    }
}
