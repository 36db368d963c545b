package com.valtaza.imgedit.view.imagezoom;

/** How ImageViewTouch places its bitmap: FIT_TO_SCREEN scales it to fit the view, centred. */
public enum DisplayType {
    /**
     * NONE leaves the matrix at identity: the bitmap unscaled at the view's top-left.
     */
    NONE,
    FIT_TO_SCREEN
}
