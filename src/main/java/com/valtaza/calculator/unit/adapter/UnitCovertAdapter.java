/*
 * Recycler adapter that fills each item_unit_convert row from a UnitBean.
 */
package com.valtaza.calculator.unit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.calculator.R;
import com.valtaza.calculator.databinding.ItemUnitConvertBinding;

import unitconvert.UnitBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Binds one UnitBean per row: its unit's name, its value and its unit's symbol.
 */
public class UnitCovertAdapter extends BaseDBRVAdapter<UnitBean, ItemUnitConvertBinding> {
    public UnitCovertAdapter() {
        super(R.layout.item_unit_convert, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemUnitConvertBinding> holder, UnitBean item) {
        // The base convert runs first, and the three text fields are then set from the item.
        super.convert(holder, item);
        ItemUnitConvertBinding binding = holder.getDataBinding();
        binding.tvLeftUnit.setText(item.unit.name);
        binding.edtLeftValue.setText(item.value);
        // The right-hand edit field receives the unit's symbol, not a second value.
        binding.edtRightValue.setText(item.unit.symbol);
    }

}
