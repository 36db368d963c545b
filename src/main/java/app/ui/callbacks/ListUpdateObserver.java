/*
 * Observer from androidx.lifecycle that pushes each new message list into an
 * AiChatDialogFragment's mMsgAdapter and then scrolls its recyclerView to the last message.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.valtaza.bitai.lib.ui.AiChatDialogFragment;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public final class ListUpdateObserver implements Observer {
    public final int target; // 0=AiChatDialogFragment
    public final BaseNoModelFragment owner;

    public ListUpdateObserver(BaseNoModelFragment owner, int target) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Only target 0 is handled, and any other value ignores the update.
        switch (target) {
            case 0: {
                List msgs = (List) value;
                // The cast assumes owner is an AiChatDialogFragment whenever target is 0.
                AiChatDialogFragment fragment = (AiChatDialogFragment) owner;
                fragment.mMsgAdapter.setNewInstance(msgs);
                // A null list still reaches setNewInstance, but the scroll is skipped; an empty
                // list gives a scroll target of -1.
                if (msgs != null) {
                    fragment.mDataBinding.recyclerView.scrollToPosition(msgs.size() - 1);
                }
                return;
            }
        }
    }
}
