package flc.ast.activity;

import app.book.model.Book;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the List<Book> type for Gson in BookClassifyDeleteCallback.
 */
class BookClassifyDeleteTypeToken extends TypeToken<List<Book>> {
    /**
     * The type argument comes from the subclass's supertype; the listener plays no part in it.
     */
    final BookClassifyDeleteCallback listener;

    public BookClassifyDeleteTypeToken(BookClassifyDeleteCallback listener) {
        this.listener = listener;
    }
}
