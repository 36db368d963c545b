/*
 * Carries Gson's List<Book> type together with the FavoriteCategoryCallback kept in its listener
 * field.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.book.model.Book;

class FavoriteDialogTypeToken extends TypeToken<List<Book>> {
    final FavoriteCategoryCallback listener;
    public FavoriteDialogTypeToken(FavoriteCategoryCallback dialogListener) {
        this.listener = dialogListener;
    }
}
