package listeners;

import android.app.Activity;
import android.view.View;

/**
 * One click listener shared by several screens; kind chooses what a tap does. Kind 4: the shoot
 * screen's back button leaves the screen.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Activity target;
    public final int kind;

    public ClickDispatcher(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing for any kind other than 4.
        if (kind == 4) {
            // onBackPressed, not finish, so the screen's own back handling runs too.
            target.onBackPressed();
        }
    }
}
