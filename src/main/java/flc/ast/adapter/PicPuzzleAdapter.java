/*
 * Picks a puzzle layout from a multi-provider list that registers an empty placeholder provider
 * and a SelectableItemProvider. selectedPos stores the chosen position.
 */
package flc.ast.adapter;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

import provider.SelectableItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicPuzzleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {

    public int selectedPos;

    public PicPuzzleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(50));
        // The provider receives this adapter along with the value 0.
        addItemProvider(new SelectableItemProvider(this, 0));
    }
}
