/*
 * One AI reply: its message id, text and parent message id.
 */
package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class AiReply extends BaseBean {

    public String id;

    public String text;

    public String parentMessageId; // 父消息记录

}
