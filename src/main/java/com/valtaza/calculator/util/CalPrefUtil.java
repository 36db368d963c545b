package com.valtaza.calculator.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.z_2;

@Keep
public class CalPrefUtil {

    /**
     * Both flags are stored in this one preference file; renaming it loses saved settings.
     */
    private static final String SP_NAME = "calculator";

    private static z_2 sSpUtils = z_2.b(0, SP_NAME);

    public static void setCalVoiceEnabledOrNot(boolean value) {
        sSpUtils.f("key_enabled_voice", value);
    }

    public static boolean isCalVoiceEnabled() {
        // Voice feedback is off until set.
        return sSpUtils.a.getBoolean("key_enabled_voice", false);
    }

    public static void setScienceCalculatorOrNot(boolean value) {
        sSpUtils.f("key_is_science", value);
    }

    public static boolean isScienceCalculator() {
        // The plain calculator is the default until set.
        return sSpUtils.a.getBoolean("key_is_science", false);
    }

}
