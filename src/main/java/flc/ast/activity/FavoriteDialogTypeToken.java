package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.Book;

/**
 * Carries a list-of-Book type for Gson together with the status dialog listener that uses it.
 */
class FavoriteDialogTypeToken extends TypeToken<List<Book>> {
    final DialogListener2 listener;
    public FavoriteDialogTypeToken(DialogListener2 dialogListener) {
        this.listener = dialogListener;
    }
}
