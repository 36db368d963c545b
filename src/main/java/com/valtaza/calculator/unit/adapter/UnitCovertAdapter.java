package com.valtaza.calculator.unit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.calculator.R;
import com.valtaza.calculator.databinding.ItemUnitConvertBinding;

import unititem.UnitItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Binds one UnitItem per row: its unit name and its left and right values.
 */
public class UnitCovertAdapter extends BaseDBRVAdapter<UnitItem, ItemUnitConvertBinding> {
    public UnitCovertAdapter() {
        super(R.layout.item_unit_convert, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemUnitConvertBinding> holder, UnitItem item) {
        super.convert(holder, item);
        ItemUnitConvertBinding binding = holder.getDataBinding();
        binding.tvLeftUnit.setText(item.unitName);
        // Both value fields are rewritten on every bind, so a recycled row never keeps text from
        // an earlier item.
        binding.edtLeftValue.setText(item.leftValue);
        binding.edtRightValue.setText(item.rightValue);
    }

}
