/*
 * Holds one character string of an idiom with an IdiomErrStatus that starts at NONE until
 * setStatus changes it; everything else comes from the SelBean superclass.
 */
package com.valtaza.idiom.lib.ui.bean;

import status.IdiomErrStatus;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class IdiomErrChar extends SelBean {
    private String word;
    private IdiomErrStatus status = IdiomErrStatus.NONE;

    public IdiomErrChar(String word) {
        this.word = word;
    }

    public IdiomErrStatus getStatus() {
        return status;
    }

    public String getWord() {
        return word;
    }

    public void setStatus(IdiomErrStatus status) {
        this.status = status;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
