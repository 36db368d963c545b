package app.task;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class ViewAttacher {
    public View view;
    public void prepareView(ViewGroup container) {
        container.addView(view);
    }
}
