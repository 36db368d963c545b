/*
 * Sends a click to one of two static handlers on AiChatDialogFragment, chosen by the action code
 * fixed at construction: 0 calls dispatchCopyClick, and any other value calls dispatchDeleteClick,
 * each given the stored fragment and the clicked view.
 */
package app.ui.callbacks;

import android.view.View;

import com.valtaza.bitai.lib.ui.AiChatDialogFragment;

public final class ChatFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final AiChatDialogFragment fragment;

    public ChatFragmentClickListener(AiChatDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AiChatDialogFragment.dispatchCopyClick(fragment, v);
                return;
            default:
                AiChatDialogFragment.dispatchDeleteClick(fragment, v);
                return;
        }
    }
}
