package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/** The puzzle layouts for a number of pieces: type 0 slanted, 1 straight. */
public class PuzzleUtils {

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        // Any type other than 0 gives a straight layout.
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    /** Every layout for that many pieces: the slanted ones first, then the straight ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // A single piece's slanted division is the whole square, the same as the straight one, so
        // it is left out.
        if (count > 1) {
            for (int theme = 0; theme < NumberSlantLayout.getThemeCount(count); theme++) {
                layouts.add(getPuzzleLayout(0, count, theme));
            }
        }
        // A count of 1 or less still yields one straight layout.
        for (int theme = 0; theme < NumberStraightLayout.getThemeCount(count); theme++) {
            layouts.add(getPuzzleLayout(1, count, theme));
        }
        return layouts;
    }
}
