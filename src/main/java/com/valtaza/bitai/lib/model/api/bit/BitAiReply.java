/*
 * Reply fields id, text and parent message id, the same shape as AiReply.
 */
package com.valtaza.bitai.lib.model.api.bit;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class BitAiReply extends BaseBean {

    public String id;

    public String text;

    public String parentMessageId; // 父消息记录

}
