package app.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.bitai.lib.model.db.AiChatMsg;
import com.valtaza.bitai.lib.ui.AiChatDialogFragment;

/**
 * The chat's "delete this message" confirm (kind 8): deletes the message from the fragment's
 * dialog.
 */
public final class ConfirmDialogCallback implements OnConfirmListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    /**
     * The boolean is ignored. target must be an AiChatDialogFragment and arg an AiChatMsg, or
     * onConfirm throws ClassCastException.
     */
    public ConfirmDialogCallback(Object target, Object arg, int kind, boolean unused) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        ((AiChatDialogFragment) target).chatDialog.delMessage((AiChatMsg) arg);
    }
}
