/*
 * Carries one chat prompt through RxUtil: doBackground makes sure an API URL is known, then emits
 * the reply produced by internalChatProcess, and accept passes an AiReqRet to the listener's
 * onFinish. When a lookup is needed, it blocks the calling thread on a private lock until that
 * lock is notified.
 */
package task;

import app.ads.CallbackDispatcher;

import listener.ChatReplyListener;

import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

import stark.common.apis.stk.ApiUrlApi;
import stark.common.apis.stk.ApiUrlType;
import stark.common.basic.utils.RxUtil;

public final class ChatRequest implements RxUtil.Callback {
    public final BitAiChat chat;
    public final String context;
    public final ChatReplyListener listener;
    public final String prompt;
    public final AtomicBoolean stopReply;

    public ChatRequest(BitAiChat chat, String prompt, String context, ChatReplyListener listener, AtomicBoolean stopReply) {
        this.chat = chat;
        this.prompt = prompt;
        this.context = context;
        this.listener = listener;
        this.stopReply = stopReply;
    }

    @Override
    public final void accept(Object result) {
        this.listener.onFinish((AiReqRet) result);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The blocking URL lookup is skipped entirely once a URL has been saved.
        if (!BitAiChat.hasSavedApiUrl()) {
            Object lock = new Object();
            // The lookup starts while the lock is held, so its callback can't notify before the wait
            synchronized (lock) {
                ApiUrlApi.instance().getApiUrlByType(null, ApiUrlType.BIT_AI_ASSISTANT, new CallbackDispatcher(lock, 4));
                try {
                    // An interrupt is only printed, and the request still goes ahead.
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The request runs after the wait whether or not the lookup produced a URL, and receives
        // the same stopReply flag the caller holds.
        observableEmitter.onNext(this.chat.internalChatProcess(this.prompt, this.context, this.listener, this.stopReply));
    }
}
