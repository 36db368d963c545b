package s1;

/** How ImageViewTouch places its bitmap: FIT_TO_SCREEN scales it to fit the view, centred. */
public enum g_2 {
    NONE,
    FIT_TO_SCREEN
}
