/*
 * Paged idiom list that loads 30 idioms per page, starting at page 0, from one of two queries.
 * While keyWord is null, pages come from IdiomDbHelper.getByFirstLetter with a null letter. Once
 * keyWord is set, as SearchIdiomActivity does before clearing the list and requesting the first
 * page, pages come from getByKeyWord. Each query returns its result through a wrapper around the
 * adapter's load callback.
 */
package flc.ast.adapter;

import idiom.FirstLetterRetCallback;
import idiom.IdiomItemProvider;
import idiom.KeyWordRetCallback;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.adaptermutil.StkLoadMoreModel;
import stark.common.basic.adaptermutil.StkProviderLoadMoreAdapter;

public class IdiomDicAdapter extends StkProviderLoadMoreAdapter<Idiom> {
    public String keyWord;
    public final IdiomItemProvider itemProvider = new IdiomItemProvider(3);

    public IdiomDicAdapter() {
        super(1);
        addItemProvider(itemProvider);
    }

    @Override
    public final int getItemType(List list, int position) {
        // every item is shown by the single registered provider
        return 1;
    }

    @Override
    public final void onConfig(StkLoadMoreModel.LoadConfig config) {
        // The base config is applied first, and then the page size and start page are overridden.
        super.onConfig(config);
        config.pageSize(30).startPage(0);
    }

    @Override
    public final void reqLoadData(int page, int pageSize, StkLoadDataCallback callback) {
        // The query is chosen per request; for example, with keyWord set, page 1 asks getByKeyWord
        // for page 1 with a size of 30.
        if (this.keyWord != null) {
            IdiomDbHelper.getByKeyWord(this.keyWord, page, pageSize, new KeyWordRetCallback(callback, 1));
        } else {
            IdiomDbHelper.getByFirstLetter(null, page, pageSize, new FirstLetterRetCallback(callback, 1));
        }
    }
}
