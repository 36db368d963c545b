package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the maker's framework (stark.common, not served): a provider adapter whose items
 * all take one item type, given to the constructor, except null items, which take the type of
 * StkEmptyProvider. Subclasses may pick types themselves in getItemType.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int defItemType;

    public StkProviderMultiAdapter(int defItemType) {
        this.defItemType = defItemType;
    }

    @Override
    public int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.ITEM_TYPE : defItemType;
    }
}
