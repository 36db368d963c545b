package app.listener;

import android.app.Activity;
import android.view.View;

/**
 * A view's click listener whose action is chosen by {@code kind}: 3 closes the activity (the
 * calculator's back button).
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickDispatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 3 finishes the activity; any other kind makes the click do nothing.
        if (kind == 3) activity.finish();
    }
}
