package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * With the picture permission, opens the picture picker for the category's cover (result "path").
 */
public final class PhotoPermissionCallback extends StkPermissionHelper.ACallback {
    public final ClassifyManageActivity activity;

    public PhotoPermissionCallback(ClassifyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelectPicActivity.selectPicType = 10;
        // Type 10 makes the picker return the path. The result arrives under request code 300.
        activity.startActivityForResult(new Intent(activity, SelectPicActivity.class), 300);
    }
}
