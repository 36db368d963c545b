package com.valtaza.calculator.unit;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.calculator.R;
import com.valtaza.calculator.databinding.FragmentUnitConvertBinding;
import com.valtaza.calculator.unit.adapter.UnitCovertAdapter;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import app.ads.CallbackDispatcher;
import app.text.UnitConvertWatcher;
import stark.common.basic.base.BaseNoModelFragment;
import unitconvert.UnitBean;
import unittype.UnitType;

/**
 * Converts a value typed in the base unit into every unit of one UnitType. Typing goes through
 * UnitConvertWatcher; tapping a row makes its unit the base with value 1.
 */
public class UnitConvertFragment extends BaseNoModelFragment<FragmentUnitConvertBinding> {
    /**
     * The public fields are shared with UnitConvertWatcher and the row click handler, which update
     * them.
     */
    public final UnitCovertAdapter mAdapter = new UnitCovertAdapter();
    public UnitBean mBaseUnitBean;
    public double mInputValue;
    private UnitType mType;

    public static UnitConvertFragment newInstance(UnitType type) {
        UnitConvertFragment fragment = new UnitConvertFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_unit_convert;
    }

    @Override
    public void initView() {
        // The type must come through newInstance; without that argument this line throws.
        mType = (UnitType) getArguments().getSerializable("type");
        // Starts on the type's first unit with the value 1.
        mBaseUnitBean = new UnitBean(mType.units[0], "1");
        mDataBinding.rvUnit.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvUnit.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CallbackDispatcher(this, 21));
        mDataBinding.edtBaseValue.addTextChangedListener(new UnitConvertWatcher(this));
    }

    @Override
    public void initData() {
        updateBaseUnitView();
    }

    /** Shows the base unit and its value; setting the value runs the watcher, which fills the list. */
    public void updateBaseUnitView() {
        mDataBinding.tvBaseUnit.setText(mBaseUnitBean.unit.name + " " + mBaseUnitBean.unit.symbol);
        mDataBinding.edtBaseValue.setText(mBaseUnitBean.value);
    }

    /** The rows: mInputValue of the base's unit in each unit of the type, to 10 significant digits. */
    public List<UnitBean> getNewUnitBean(UnitBean base) {
        List<UnitBean> list = new ArrayList<>();
        // The base's own unit is included, so it is listed too.
        for (UnitType.Unit unit : mType.units) {
            // Rounded to 10 significant digits: 1÷3 shows as 0.3333333333. A NaN or infinite
            // result throws NumberFormatException in the BigDecimal constructor.
            BigDecimal value = new BigDecimal(unit.convert(mInputValue, base.unit)).round(new MathContext(10));
            list.add(new UnitBean(unit, value.stripTrailingZeros().toPlainString()));
        }
        return list;
    }
}
