package listener;

import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;

/**
 * Told of each part of an AI reply as it streams in, and of the end of the request.
 */
public interface ChatReplyListener {
    /**
     * Called for each part of the reply as it arrives.
     */
    void onGetReply(AiReply aiReply);

    /**
     * Carries the outcome of the whole request.
     */
    void onFinish(AiReqRet aiReqRet);
}
