package com.valtaza.imgedit.model;

/** A crop ratio (width over height, -1 for a free crop), its label and its icon. */
public class RatioItem {
    private final String text;
    /**
     * Width divided by height: 4:3 is 1.333. -1 marks a free crop.
     */
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
