/*
 * Text watcher for the unit converter. After each edit it parses the trimmed text with Str2NumUtil
 * and stores the number as the fragment's mInputValue. It then replaces the adapter's list with
 * the unit items that getNewUnitBean builds from mBaseUnitBean.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtaza.calculator.unit.UnitConvertFragment;

import stark.common.basic.utils.Str2NumUtil;

public final class UnitConvertWatcher implements TextWatcher {

    public final UnitConvertFragment fragment;

    public UnitConvertWatcher(UnitConvertFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        double val = Str2NumUtil.parse(s.toString().trim());
        fragment.mInputValue = val;
        fragment.mAdapter.setNewInstance(fragment.getNewUnitBean(fragment.mBaseUnitBean));
    }
}
