package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.book.model.Book;

/**
 * Carries a list-of-Book type for Gson together with the status callback that uses it.
 */
class NoClassifyTypeToken extends TypeToken<List<Book>> {
    final NoClassifyCategoryCallback listener;
    public NoClassifyTypeToken(NoClassifyCategoryCallback callback) {
        this.listener = callback;
    }
}
