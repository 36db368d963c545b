/*
 * Once the permission is granted, stores the picture type in SelectPicActivity's static
 * selectPicType and opens that picker for a result under request code 200; a denial does nothing.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class ImportBookPicCallback extends StkPermissionHelper.ACallback {
    public final ImportBookActivity activity;
    public final int picType;

    public ImportBookPicCallback(ImportBookActivity activity, int picType) {
        super();
        this.activity = activity;
        this.picType = picType;
    }

    @Override
    public final void onGranted() {
        // The static is set before the launch so it already holds this type when the picker
        // starts.
        SelectPicActivity.selectPicType = picType;
        activity.startActivityForResult(new Intent(activity, SelectPicActivity.class), 200);
    }

    @Override
    public final void onDenied(boolean flag) {
    }
}
