package flc.ast.activity;

import app.book.model.Book;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the List<Book> type for Gson in ReadStatusSelectCallback.
 */
class BookClassifyActivity$3$1 extends TypeToken<List<Book>> {
    final ReadStatusSelectCallback this$1;

    public BookClassifyActivity$3$1(ReadStatusSelectCallback listener) {
        this$1 = listener;
    }
}
