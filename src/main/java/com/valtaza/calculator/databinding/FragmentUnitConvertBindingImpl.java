/*
 * Finds the converter page's base unit label, value field and unit list by id in the inflated root
 * and hands them to the abstract binding.
 */
package com.valtaza.calculator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtaza.calculator.R;

public class FragmentUnitConvertBindingImpl extends FragmentUnitConvertBinding {
    public FragmentUnitConvertBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root, root.findViewById(R.id.tvBaseUnit), root.findViewById(R.id.edtBaseValue), root.findViewById(R.id.rvUnit));
    }
}
