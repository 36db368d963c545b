/*
 * Routes colour picker clicks by kind: kind 1 opens AddTextFragment's picker and attaches a kind 0
 * listener, kind 0 applies the picked colour to the text and closes the picker, and any other kind
 * does the same for PaintFragment's paint colour. target must have the type its kind expects, or
 * the cast throws.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;
import android.widget.TextView;

import com.valtaza.imgedit.R;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener target;

    public FragmentClickListener(int kind, View.OnClickListener target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Confirm button of the text colour picker; the target is the listener that opened it
                FragmentClickListener opener = (FragmentClickListener) this.target;
                AddTextFragment addTextFragment = (AddTextFragment) opener.target;
                addTextFragment.changeTextColor(addTextFragment.mColorPicker.getColor());
                ((AddTextFragment) opener.target).mColorPicker.dismiss();
                return;
            case 1:
                AddTextFragment addTextFragment2 = (AddTextFragment) this.target;
                addTextFragment2.mColorPicker.show();
                ((TextView) addTextFragment2.mColorPicker.findViewById(R.id.tv_cancel)).setOnClickListener(new FragmentClickListener(0, this));
                return;
            default:
                PaintFragment paintFragment = (PaintFragment) this.target;
                paintFragment.setPaintColor(paintFragment.mColorPicker.getColor());
                paintFragment.mColorPicker.dismiss();
                return;
        }
    }
}
