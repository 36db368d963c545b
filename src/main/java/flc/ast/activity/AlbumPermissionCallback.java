package flc.ast.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * With the album permission granted, opens the phone's picture picker; the picked picture becomes
 * the novel's cover and is shown on the cover view.
 */
public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final NovelManagerActivity activity;

    public AlbumPermissionCallback(NovelManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // The result comes back under the key "novelCover".
        ActivityResultLauncher<String> launcher = activity.getActivityResultRegistry().register("novelCover",
                new ActivityResultContracts.GetContent(), uri -> {
                    // A cancelled pick keeps the cover chosen before.
                    if (uri != null) {
                        // The cover is kept as the uri's string form, and Glide loads the uri
                        // directly.
                        activity.mPhotoCover = uri.toString();
                        Glide.with(activity).load(uri).into(activity.mDataBinding.ivAdd);
                    }
                });
        launcher.launch("image/*");
    }
}
