/*
 * Outcome of one request: an AiErr code and a message.
 */
package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class AiReqRet extends BaseBean {

    public int code;

    public String msg;

}
