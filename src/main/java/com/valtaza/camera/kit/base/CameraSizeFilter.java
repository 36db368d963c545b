/*
 * Filters CameraView candidate sizes by deferring to the screen chosen by type. Type 1 uses
 * CartoonCameraActivity's picture-width test and type 2 uses ShootActivity's width test, each
 * given the stored value. Any other type rejects every size.
 */
package com.valtaza.camera.kit.base;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.ShootActivity;

public final class CameraSizeFilter implements SizeSelectors.Filter {

    public final int type;
    public final int value;

    @Override
    public final boolean accepts(Size size) {
        switch (this.type) {
            case 1:
                return CartoonCameraActivity.matchesPictureWidth(value, size);
            case 2:
                return ShootActivity.matchesWidth(value, size);
            default:
                return false;
        }
    }

    /**
     * The arguments come as value first, then type, the reverse of the field order.
     */
    public CameraSizeFilter(int value, int type) {
        this.type = type;
        this.value = value;
    }
}
