package com.valtaza.calculator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of one unit converter row: the unit's name, its value and its symbol.
 */
public abstract class ItemUnitConvertBinding extends CalculatorBinding {
    public final TextView tvLeftUnit;
    public final EditText edtLeftValue;
    public final EditText edtRightValue;

    /**
     * Final fields, set once from the lookups that ItemUnitConvertBindingImpl makes in the row
     * view.
     */
    protected ItemUnitConvertBinding(View root, TextView tvLeftUnit, EditText edtLeftValue, EditText edtRightValue) {
        super(root);
        this.tvLeftUnit = tvLeftUnit;
        this.edtLeftValue = edtLeftValue;
        this.edtRightValue = edtRightValue;
    }
}
