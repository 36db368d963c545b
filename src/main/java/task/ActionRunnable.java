package task;




import listener.ChatReplyListener;


import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;




/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0; any other value does nothing.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen kind expects or
     * run() throws ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BitAiChat.deliverReply((AiReqRet) this.target, (ChatReplyListener) this.arg);
                return;
        }
    }
}
