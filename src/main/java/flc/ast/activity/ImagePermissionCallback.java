package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * With the picture permission, opens the picture picker for the book's cover (result "path").
 */
public final class ImagePermissionCallback extends StkPermissionHelper.ACallback {
    public final BookManagerActivity activity;

    public ImagePermissionCallback(BookManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // Type 10 makes the picker return the tapped path as "path" instead of opening an editor.
        // It must be set before the launch.
        SelectPicActivity.selectPicType = 10;
        // The result arrives under request code 200.
        activity.startActivityForResult(new Intent(activity, SelectPicActivity.class), 200);
    }
}
