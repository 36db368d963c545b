package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * With the storage permission, opens the list of the phone's book files (result "bookPath").
 */
public final class ManageStoragePermissionCallback extends StkPermissionHelper.ACallback {
    public final BookManagerActivity activity;

    public ManageStoragePermissionCallback(BookManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // BookManagerActivity's cover pick uses 200, so 300 keeps the two results apart.
        activity.startActivityForResult(new Intent(activity, LocalNovelFileActivity.class), 300);
    }
}
