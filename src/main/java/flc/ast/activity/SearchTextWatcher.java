package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Watches SearchIdiomActivity's keyword: once it is cleared, the "hot" grid shows again in place of the results. */
public final class SearchTextWatcher implements TextWatcher {
    private final SearchIdiomActivity activity;

    public SearchTextWatcher(SearchIdiomActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the text after the change matters, so this and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty keyword changes the views. Typing leaves the results hidden or shown as
        // they were.
        if (s.length() == 0) {
            activity.mDataBinding.llHotIdiom.setVisibility(View.VISIBLE);
            activity.mDataBinding.llSearchRet.setVisibility(View.GONE);
        }
    }
}
