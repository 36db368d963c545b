/*
 * Touch listener that closes its PopupWindow when a touch lands outside it; every other event
 * returns false, so the touch is not consumed here.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnTouchListener {
    public final PopupWindow popup;

    public PopupDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A touch outside the popup closes it and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.popup.dismiss();
            return true;
        }
        return false;
    }
}
