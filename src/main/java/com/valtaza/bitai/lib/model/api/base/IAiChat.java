/*
 * Sends a prompt under an optional parent message id, or stops the current reply.
 */
package com.valtaza.bitai.lib.model.api.base;

import listener.ChatReplyListener;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface IAiChat {

    void sendMsg(String content, String parentMsgId, @NonNull ChatReplyListener listener);
    void stopReply();

}
