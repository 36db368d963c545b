/*
 * Forwards radio group changes by kind: kind 0 goes to ColorTuneFragment.onRadioChecked and any
 * other kind to ReadSettingDialog.onRadioChecked, each with the group and the checked id.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.valtaza.novelreader.read.ui.ReadSettingDialog;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public RadioCheckListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                // target is typed loosely, so an object that does not match its kind throws
                // ClassCastException here.
                ColorTuneFragment.onRadioChecked((ColorTuneFragment) this.target, radioGroup, checkedId);
                return;
            default:
                ReadSettingDialog.onRadioChecked((ReadSettingDialog) this.target, radioGroup, checkedId);
                return;
        }
    }
}
