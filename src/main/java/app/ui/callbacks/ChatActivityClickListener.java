/*
 * Sends a click to one of two static handlers on AiChatDialogActivity, chosen by the action code
 * fixed at construction: 0 calls dispatchBackClick, and any other value calls dispatchClearClick,
 * each given the stored activity and the clicked view.
 */
package app.ui.callbacks;

import android.view.View;

import com.valtaza.bitai.lib.ui.AiChatDialogActivity;

public final class ChatActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AiChatDialogActivity activity;

    public ChatActivityClickListener(AiChatDialogActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AiChatDialogActivity.dispatchBackClick(activity, v);
                return;
            default:
                AiChatDialogActivity.dispatchClearClick(activity, v);
                return;
        }
    }
}
