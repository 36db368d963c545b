/*
 * Receives the outcome of the camera and media permission request that CartoonFragment makes, and
 * when permission is granted it opens CartoonCameraActivity from that fragment.
 */
package flc.ast.fragment;

import flc.ast.activity.CartoonCameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CartoonCameraPermissionCallback extends StkPermissionHelper.ACallback {

    public final CartoonFragment cartoonFragment;

    public CartoonCameraPermissionCallback (CartoonFragment fragment) {
        cartoonFragment = fragment;
    }

    @Override
    public final void onGranted() {
        cartoonFragment.startActivity(CartoonCameraActivity.class);
    }

    /**
     * A refusal is dropped without any message, so the user simply stays on the fragment.
     */
    @Override
    public final void onDenied(boolean killProcess) {
    }
}
