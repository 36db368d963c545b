package listener;

import android.app.Activity;
import android.view.View;

/**
 * Back click of a screen's top bar (kind 4: the category's book list, 5: the category editor,
 * 6: the novel detail): closes the screen as the system back does.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Uses onBackPressed, not finish, so any back handling the screen overrides runs too.
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
