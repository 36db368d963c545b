package flc.ast.bean;

/**
 * One entry of the sticker, frame and background lists: the picture laid on the photo and, for
 * frames and backgrounds, the small icon that the list shows.
 */
public class StickerBean {
    private final int stickerIcon;
    private final int icon;

    /**
     * The sticker's own picture serves as its list icon.
     */
    public StickerBean(int stickerIcon) {
        this(stickerIcon, stickerIcon);
    }

    public StickerBean(int stickerIcon, int icon) {
        this.stickerIcon = stickerIcon;
        this.icon = icon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }

    public int getIcon() {
        return icon;
    }
}
