/*
 * Connects ToolFragment's permission request to ShootActivity. When permission is granted, it
 * writes the font-type flag into ShootActivity's static sFontType and then starts the activity; a
 * denial is ignored.
 */
package flc.ast.fragment;

import flc.ast.activity.ShootActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShootPermissionCallback extends StkPermissionHelper.ACallback {

    public final ToolFragment fragment;

    public final boolean fontType;

    public ShootPermissionCallback(ToolFragment fragment, boolean fontType) {
        this.fragment = fragment;
        this.fontType = fontType;
    }

    @Override
    public final void onGranted() {
        ShootActivity.sFontType = fontType;
        fragment.startActivity(ShootActivity.class);
    }

    @Override
    public final void onDenied(boolean killProcess) {
    }
}
