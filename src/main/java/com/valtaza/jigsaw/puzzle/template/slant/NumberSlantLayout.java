package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Slanted divisions of a puzzle: theme 0 strips side by side, 1 strips one above the other, each
 * dividing line tilted by a tenth of the picture.
 */
public class NumberSlantLayout extends PuzzleLayout {
    /**
     * Half the tilt: each line runs from a + 0.05 to a - 0.05, a tenth in all.
     */
    private static final float TILT = 0.05f;

    public NumberSlantLayout(int count, int theme) {
        super(count, theme);
    }

    /** How many themes a puzzle of this many pieces has. */
    public static int getThemeCount(int count) {
        return count <= 1 ? 1 : 2;
    }

    @Override
    public List<float[]> getAreas() {
        List<float[]> areas = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            // Neighbours compute the same values for their shared line, so pieces neither overlap
            // nor leave gaps. With count 3 and i = 1, the top edge runs from 0.383 to 0.717 and
            // the bottom from 0.283 to 0.617.
            float a = i / (float) count, b = (i + 1) / (float) count;
            // A dividing line starts a tilt after its place on one edge and ends a tilt before it
            // on the other; the outer edges stay straight.
            float a0 = i == 0 ? 0 : a + TILT, a1 = i == 0 ? 0 : a - TILT;
            float b0 = i == count - 1 ? 1 : b + TILT, b1 = i == count - 1 ? 1 : b - TILT;
            if (theme == 0) {
                areas.add(new float[]{a0, 0, b0, 0, b1, 1, a1, 1});
            } else {
                // The same shape turned: the dividing line rises from a - TILT on the left to a +
                // TILT on the right.
                areas.add(new float[]{0, a1, 1, a0, 1, b0, 0, b1});
            }
        }
        return areas;
    }
}
