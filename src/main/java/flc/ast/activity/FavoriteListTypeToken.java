/*
 * Carries Gson's List<Book> type together with the FavoriteDeleteListener kept in its listener
 * field.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.book.model.Book;

class FavoriteListTypeToken extends TypeToken<List<Book>> {
    final FavoriteDeleteListener listener;
    public FavoriteListTypeToken(FavoriteDeleteListener favoriteDeleteListener) {
        this.listener = favoriteDeleteListener;
    }
}
