/*
 * Shows a unit-conversion screen for one UnitType. start puts the type into the launching intent
 * under "type", and onCreate reads it back before the base class's onCreate runs. The type then
 * picks both the hosted fragment and the title. A missing intent or extra falls back to LENGTH.
 */
package com.valtaza.calculator.unit;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valtaza.calculator.BaseTitleFragmentActivity;
import com.valtaza.calculator.R;

import unittype.UnitType;

import stark.common.basic.utils.IntentUtil;

public class UnitConvertActivity extends BaseTitleFragmentActivity {
    /**
     * Default kept when the activity has no intent at all.
     */
    private UnitType mConvertType = UnitType.LENGTH;

    private void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            mConvertType = (UnitType) intent.getSerializableExtra("type");
            // An absent "type" extra yields null here, so LENGTH is used instead.
            if (mConvertType == null) {
                mConvertType = UnitType.LENGTH;
            }
        }
    }

    public static void start(Context context, UnitType type) {
        Intent intent = IntentUtil.getIntent(context, UnitConvertActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return UnitConvertFragment.newInstance(mConvertType);
    }

    @Override
    public String getTitleText() {
        return getTitleText(mConvertType);
    }

    @Override
    public int onCreate() {
        // Runs first so mConvertType is set before the base class's onCreate runs.
        initMyData();
        return super.onCreate();
    }

    /**
     * Maps the type's ordinal to a localized title, e.g. ordinal 4 returns the power string and
     * ordinal 13 the temperature string.
     */
    private String getTitleText(UnitType type) {
        String result = getString(R.string.unit_conversion);
        // Titles follow the declaration order of UnitType.
        switch (type.ordinal()) {
            case 0:
                return getString(R.string.length);
            case 1:
                return getString(R.string.area);
            case 2:
                return getString(R.string.speed);
            case 3:
                return getString(R.string.time);
            case 4:
                return getString(R.string.power);
            case 5:
                return getString(R.string.work2);
            case 6:
                return getString(R.string.power_density);
            case 7:
                return getString(R.string.current);
            case 8:
                return getString(R.string.thermal_radiation);
            case 9:
                return getString(R.string.illuminance);
            case 10:
                return getString(R.string.weight);
            case 11:
                return getString(R.string.voltage);
            case 12:
                return getString(R.string.volume);
            case 13:
                return getString(R.string.temperature);
        }
        // Any ordinal outside 0 to 13 gets the generic unit conversion title.
        return result;
    }

}
