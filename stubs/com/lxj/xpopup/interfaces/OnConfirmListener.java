package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup (not served): the confirm callback of its dialogs. */
public interface OnConfirmListener {
    void onConfirm();
}
