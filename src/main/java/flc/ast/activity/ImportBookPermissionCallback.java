/*
 * Opens SelectFileActivity for a result once the permission is granted; request code 300 is what
 * the activity's result handling must match, apart from the 200 used for picked pictures.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class ImportBookPermissionCallback extends StkPermissionHelper.ACallback {
    public final ImportBookActivity activity;

    public ImportBookPermissionCallback(ImportBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.startActivityForResult(new Intent(activity.mContext, SelectFileActivity.class), 300);
    }
}
