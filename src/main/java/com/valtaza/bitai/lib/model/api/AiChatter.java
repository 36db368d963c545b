/*
 * Lazily created singleton that passes sendMsg and stopReply to one BitAiChat, so every caller
 * shares that backend and its stop state.
 */
package com.valtaza.bitai.lib.model.api;

import listener.ChatReplyListener;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valtaza.bitai.lib.model.api.base.IAiChat;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;

/**
 * 获取AI聊天的类。
 * 可统一设置AI代理以供切换到不同的Api。
 */
@Keep
public class AiChatter implements IAiChat {

    private IAiChat aiChat;

    private static AiChatter sInstance;

    private AiChatter() {
        this.aiChat = new BitAiChat();
    }

    /**
     * Synchronized so two threads calling it at once cannot create two instances.
     */
    public static synchronized AiChatter getInstance() {
        if (sInstance == null) {
            sInstance = new AiChatter();
        }
        return sInstance;
    }

    @Override
    public void sendMsg(String content, String parentMsgId, @NonNull ChatReplyListener listener) {
        aiChat.sendMsg(content, parentMsgId, listener);
    }

    @Override
    public void stopReply() {
        aiChat.stopReply();
    }

}
