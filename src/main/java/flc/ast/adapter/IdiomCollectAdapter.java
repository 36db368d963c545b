/*
 * Paged, load-more list of idioms chosen by a list of ids. Paging starts at page 0 with 10 idioms
 * per page. Each request passes idList, the page and the size to IdiomDbHelper.getByIds, and wraps
 * the adapter's callback in IdsRetCallback so results flow back into the list. IdiomLoadMoreView
 * serves as the load-more footer.
 */
package flc.ast.adapter;

import idiom.IdsRetCallback;
import view.IdiomLoadMoreView;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.adaptermutil.StkLoadMoreModel;
import stark.common.basic.adaptermutil.StkProviderLoadMoreAdapter;

public class IdiomCollectAdapter extends StkProviderLoadMoreAdapter<Idiom> {
    /**
     * Read on every page request, so the ids it holds when a page is fetched decide which idioms
     * that page contains.
     */
    public List idList;
    public final CollectItemProvider itemProvider;

    public IdiomCollectAdapter() {
        super(1);
        this.itemProvider = new CollectItemProvider();
        addItemProvider(this.itemProvider);
        getLoadMoreModule().setLoadMoreView(new IdiomLoadMoreView());
    }

    @Override
    public final int getItemType(List list, int position) {
        // every item is shown by the single registered provider
        return 1;
    }

    @Override
    public final void onConfig(StkLoadMoreModel.LoadConfig config) {
        config.startPage(0).pageSize(10);
    }

    @Override
    public final void reqLoadData(int page, int pageSize, StkLoadDataCallback callback) {
        IdiomDbHelper.getByIds(this.idList, page, pageSize, new IdsRetCallback(callback, 1));
    }
}
