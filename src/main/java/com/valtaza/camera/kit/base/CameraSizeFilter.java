package com.valtaza.camera.kit.base;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.ShootActivity;

/**
 * One size filter shared by several camera screens; type picks whose rule decides, and value is
 * passed to it.
 */
public final class CameraSizeFilter implements SizeSelectors.Filter {

    public final int type;
    public final int value;

    @Override
    public final boolean accepts(Size size) {
        switch (this.type) {
            case 0:
                return BaseCameraViewActivity.acceptsSize(value, size);
            case 1:
                return CartoonCameraActivity.matchesPictureWidth(value, size);
            case 2:
                return ShootActivity.matchesWidth(value, size);
            case 3:
                return CameraActivity.acceptsSize(value, size);
            // Any type other than 0 to 3 uses the OCR capture screen's rule.
            default:
                return ImgOcrTakePicActivity.acceptsSize(value, size);
        }
    }

    /**
     * Note the argument order: value comes first, type second, the reverse of the field order.
     */
    public CameraSizeFilter(int value, int type) {
        this.type = type;
        this.value = value;
    }
}
