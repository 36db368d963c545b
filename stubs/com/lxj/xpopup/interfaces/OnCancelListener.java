package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup (not served): the cancel callback of its dialogs. */
public interface OnCancelListener {
    void onCancel();
}
