package com.valtaza.calculator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the calculator module's bindings: layouts with no variables and no observed fields, so a
 * rebind has nothing to do.
 */
public abstract class CalculatorBinding extends ViewDataBinding {
    protected CalculatorBinding(View root) {
        // No DataBindingComponent and no observable fields.
        super(null, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so setting a variable never fails.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so nothing ever waits on a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
