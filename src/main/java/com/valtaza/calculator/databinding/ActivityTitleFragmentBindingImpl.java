package com.valtaza.calculator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the titled page that holds one fragment; its views are looked up by id.
 */
public class ActivityTitleFragmentBindingImpl extends CalculatorBinding {
    public ActivityTitleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // bindingComponent is dropped; no views are kept, and callers find them by id.
        super(root);
    }
}
