/*
 * Finds one converter row's unit label and its two value fields by id in the row's root and hands
 * them to the abstract binding.
 */
package com.valtaza.calculator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtaza.calculator.R;

public class ItemUnitConvertBindingImpl extends ItemUnitConvertBinding {
    public ItemUnitConvertBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root, root.findViewById(R.id.tvLeftUnit), root.findViewById(R.id.edtLeftValue), root.findViewById(R.id.edtRightValue));
    }
}
