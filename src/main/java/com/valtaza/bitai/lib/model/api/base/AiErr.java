/*
 * Result codes carried in AiReqRet.code; zero means success.
 */
package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;

@Keep
public interface AiErr {

    int SUCCESS = 0;
    int NET_ERR = 1;
    int SERVER_BACK_ERR = 2;

}
