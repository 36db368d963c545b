package com.valtaza.jigsaw.puzzle;

import java.util.List;

/**
 * How a puzzle divides its picture among a number of pieces: one polygon per piece, as x,y pairs in
 * the unit square (0..1 across, 0..1 down). The theme picks one of the divisions for that number.
 */
public abstract class PuzzleLayout {
    protected final int count;
    protected final int theme;

    protected PuzzleLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return count;
    }

    /**
     * The list order is the order in which the view fills the pieces with pictures.
     */
    public abstract List<float[]> getAreas();

    /**
     * Clockwise from the top-left: rect(0, 0, 0.5f, 1) gives {0,0, 0.5,0, 0.5,1, 0,1}.
     */
    protected static float[] rect(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }
}
