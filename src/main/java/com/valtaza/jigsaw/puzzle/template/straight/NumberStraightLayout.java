package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Straight divisions of a puzzle: theme 0 one row, 1 one column, 2 a grid (the last row's pieces
 * widened to fill it), 3 one large piece on the left and the others stacked on the right.
 */
public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int count, int theme) {
        super(count, theme);
    }

    /** How many themes a puzzle of this many pieces has. */
    public static int getThemeCount(int count) {
        // With 2 pieces the grid and the large-piece themes would match the row, so only the row
        // and column are offered.
        return count <= 1 ? 1 : count == 2 ? 2 : 4;
    }

    @Override
    public List<float[]> getAreas() {
        List<float[]> areas = new ArrayList<>();
        // One full area, whatever the theme.
        if (count <= 1) {
            areas.add(rect(0, 0, 1, 1));
        } else if (theme == 0 || theme == 1) {
            for (int i = 0; i < count; i++) {
                float a = i / (float) count, b = (i + 1) / (float) count;
                areas.add(theme == 0 ? rect(a, 0, b, 1) : rect(0, a, 1, b));
            }
        } else if (theme == 2) {
            // Example: 5 pieces gives 3 columns and 2 rows. Row 0 has three pieces a third wide;
            // row 1 has two pieces half wide.
            int cols = (int) Math.ceil(Math.sqrt(count));
            int rows = (int) Math.ceil(count / (float) cols);
            for (int row = 0; row < rows; row++) {
                // The last row holds what is left, widened to fill it.
                int inRow = Math.min(cols, count - row * cols);
                for (int col = 0; col < inRow; col++) {
                    areas.add(rect(col / (float) inRow, row / (float) rows, (col + 1) / (float) inRow, (row + 1) / (float) rows));
                }
            }
        } else {
            // Every theme above 2 lands here.
            areas.add(rect(0, 0, 0.5f, 1));
            int rest = count - 1;
            for (int i = 0; i < rest; i++) {
                areas.add(rect(0.5f, i / (float) rest, 1, (i + 1) / (float) rest));
            }
        }
        return areas;
    }
}
