package listener;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

import flc.ast.activity.SearchIdiomActivity;

/**
 * Receives idioms for SearchIdiomActivity. kind 17 (the only one the app uses): the idioms of
 * its "hot" grid.
 */
public final class HotIdiomCallback implements IdiomDbHelper.Callback {
    private final SearchIdiomActivity activity;
    private final int kind;

    public HotIdiomCallback(SearchIdiomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(List<Idiom> idioms) {
        // The query may answer after the screen has closed; a destroyed activity or a null list
        // leaves the grid as it is.
        if (activity.isDestroyed() || idioms == null) return;
        // setList replaces the grid's items instead of adding to them.
        activity.mIdiomAdapter.setList(idioms);
    }
}
