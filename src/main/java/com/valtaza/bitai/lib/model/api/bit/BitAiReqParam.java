/*
 * Request body for the chat endpoint: the prompt, an options object with the optional parent
 * message id, a default system message, and sampling settings.
 */
package com.valtaza.bitai.lib.model.api.bit;

import android.text.TextUtils;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class BitAiReqParam extends BaseBean {

    private static final String DEF_SYSTEM_MSG = "You are ChatGPT, a large language model trained by OpenAI. Follow the user's instructions carefully. Respond using markdown.";

    public String prompt;

    public Options options;

    /**
     * Every request carries this default system message unless the field is changed after create.
     */
    public String systemMessage = DEF_SYSTEM_MSG;

    /**
     * Sampling defaults sent with every request: temperature 0.8 and top_p 1.
     */
    public float temperature = 0.8f;

    public int top_p = 1;

    public static class Options extends BaseBean {
        public String parentMessageId;
    }

    public static BitAiReqParam create(String content, String parentMsgId) {
        BitAiReqParam param = new BitAiReqParam();
        param.prompt = content;
        param.options = new Options();
        // A null or empty parent id leaves options.parentMessageId null, but options itself is
        // always set; for example create("hi", "") sends options with no parent.
        if (!TextUtils.isEmpty(parentMsgId)) {
            param.options.parentMessageId = parentMsgId;
        }
        return param;
    }

}
