package listener;

import android.view.View;

import flc.ast.activity.DetailNovelActivity;

/**
 * Click listener of the novel detail screen; kind 6 is its back button.
 */
public class BookListener implements View.OnClickListener {
    private final DetailNovelActivity activity;
    private final int kind;

    public BookListener(DetailNovelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
