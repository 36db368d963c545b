/*
 * Stores two calculator switches, voice on or off and science mode, as booleans in the
 * "calculator" preferences file. Both read back as false until they are first set.
 */
package com.valtaza.calculator.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SPUtils;

@Keep
public class CalPrefUtil {

    private static final String SP_NAME = "calculator";

    /**
     * One SPUtils instance is created at class load and shared by all four methods.
     */
    private static SPUtils sSpUtils = SPUtils.getInstance(SP_NAME);

    public static void setCalVoiceEnabledOrNot(boolean value) {
        sSpUtils.put("key_enabled_voice", value);
    }

    public static boolean isCalVoiceEnabled() {
        return sSpUtils.getBoolean("key_enabled_voice", false);
    }

    public static void setScienceCalculatorOrNot(boolean value) {
        sSpUtils.put("key_is_science", value);
    }

    public static boolean isScienceCalculator() {
        return sSpUtils.getBoolean("key_is_science", false);
    }

}
