/*
 * Carries an effect type from CartoonFragment through the media permission request. When
 * permission is granted, it stores the type in SelectPicActivity's static field and starts that
 * activity from the fragment.
 */
package flc.ast.fragment;

import flc.ast.activity.SelectPicActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CartoonPicPermissionCallback extends StkPermissionHelper.ACallback {

    public final CartoonFragment fragment;

    public final int picType;

    public CartoonPicPermissionCallback(CartoonFragment fragment, int picType) {
        this.fragment = fragment;
        this.picType = picType;
    }

    @Override
    public final void onGranted() {
        // The field is set before the start, so the new activity can read it during its own setup.
        SelectPicActivity.selectPicType = picType;
        fragment.startActivity(SelectPicActivity.class);
    }

    @Override
    public final void onDenied(boolean killProcess) {
    }
}
