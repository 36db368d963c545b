package handler;

import com.valtaza.bitai.lib.model.AiChatDialog;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import storage.AiChatMsgDao;
import listener.ChatReplyListener;

/**
 * Keeps a streamed reply in the dialog's store: kind 2 (a new question, arg is its text) stores
 * the reply as a new message on its first part; kind 3 (regenerate, arg is the old reply
 * message) rewrites that message. Each part carries the whole text so far.
 */
public class ChatCallback implements ChatReplyListener {
    private final int kind;
    private final AiChatDialog dialog;
    private final ChatReplyListener listener;
    private final String sendContent;
    private AiChatMsg replyMsg;

    public ChatCallback(int kind, AiChatDialog dialog, Object arg, ChatReplyListener listener) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
        if (kind == 3) {
            // Regenerating reuses the old reply row and its question text.
            replyMsg = (AiChatMsg) arg;
            sendContent = replyMsg.sendContent;
        } else {
            sendContent = (String) arg;
        }
    }

    @Override
    public void onGetReply(AiReply aiReply) {
        if (aiReply != null) {
            AiChatMsgDao dao = dialog.dao();
            // The first non-null part of a new question inserts a row and keeps the generated id,
            // so later parts update that same row.
            if (replyMsg == null) {
                replyMsg = dialog.createReceiveMsg(sendContent, aiReply);
                replyMsg.id = (int) dao.addMsg(replyMsg);
            } else {
                // Each part carries the whole text so far, so overwriting the content keeps it
                // complete.
                replyMsg.content = aiReply.text;
                replyMsg.msgId = aiReply.id;
                replyMsg.parentMsgId = aiReply.parentMessageId;
                replyMsg.dateTime = System.currentTimeMillis();
                dao.updateMsg(replyMsg);
            }
        }
        // Null replies skip the store but are still passed on to the listener.
        if (listener != null) listener.onGetReply(aiReply);
    }

    @Override
    public void onFinish(AiReqRet aiReqRet) {
        // The busy flag is cleared before forwarding, so the listener may start the next request.
        dialog.isHandlingChatReq = false;
        if (listener != null) listener.onFinish(aiReqRet);
    }
}
