/*
 * Does for ToolFragment what CartoonPicPermissionCallback does for CartoonFragment: a granted
 * request stores picType in SelectPicActivity's static selectPicType and starts that activity,
 * while a denial does nothing.
 */
package flc.ast.fragment;

import flc.ast.activity.SelectPicActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ToolPicPermissionCallback extends StkPermissionHelper.ACallback {

    public final ToolFragment fragment;

    public final int picType;

    public ToolPicPermissionCallback(ToolFragment fragment, int picType) {
        this.fragment = fragment;
        this.picType = picType;
    }

    @Override
    public final void onGranted() {
        // The field is static and shared with the cartoon path, so the most recent granted request
        // decides which type SelectPicActivity reads.
        SelectPicActivity.selectPicType = picType;
        fragment.startActivity(SelectPicActivity.class);
    }

    @Override
    public final void onDenied(boolean killProcess) {
    }
}
