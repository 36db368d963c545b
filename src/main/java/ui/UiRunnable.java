package ui;

import android.view.View;

import flc.ast.activity.SearchIdiomActivity;

/**
 * Work of SearchIdiomActivity on the main thread. kind 7 (the only one the app uses): a search
 * has had its time; the wait dialog goes and the results show.
 */
public final class UiRunnable implements Runnable {
    private final SearchIdiomActivity activity;
    private final int kind;

    public UiRunnable(SearchIdiomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The post may run after the user has left; the dialog and views are then left alone.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The dialog goes first, then the result area shows.
        activity.dismissDialog();
        activity.mDataBinding.llSearchRet.setVisibility(View.VISIBLE);
    }
}
