/*
 * Picks a crop ratio from a multi-provider list that registers an empty placeholder provider and a
 * SelectableItemProvider. selectedPos keeps the chosen position.
 */
package flc.ast.adapter;

import com.valtaza.imgedit.model.RatioItem;

import provider.SelectableItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicTailorAdapter extends StkProviderMultiAdapter<RatioItem> {

    public int selectedPos;

    public PicTailorAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(70));
        // The provider receives this adapter along with the value 1.
        addItemProvider(new SelectableItemProvider(this, 1));
    }
}
