package com.valtaza.calculator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the unit converter page: the base unit, its value and the list of the other units.
 */
public abstract class FragmentUnitConvertBinding extends CalculatorBinding {
    public final TextView tvBaseUnit;
    public final EditText edtBaseValue;
    public final RecyclerView rvUnit;

    /**
     * The views are kept as given; an id missing from the layout leaves its field null.
     */
    protected FragmentUnitConvertBinding(View root, TextView tvBaseUnit, EditText edtBaseValue, RecyclerView rvUnit) {
        super(root);
        this.tvBaseUnit = tvBaseUnit;
        this.edtBaseValue = edtBaseValue;
        this.rvUnit = rvUnit;
    }
}
