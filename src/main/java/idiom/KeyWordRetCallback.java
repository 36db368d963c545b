package idiom;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

import stark.common.basic.adaptermutil.StkLoadDataCallback;

/**
 * Hands a page of IdiomDbHelper.getByKeyWord to a load-more adapter's callback. kind: the app uses
 * only 1, the idiom pages of a StkProviderLoadMoreAdapter.
 */
public final class KeyWordRetCallback implements IdiomDbHelper.Callback {
    private final StkLoadDataCallback<Idiom> callback;
    private final int kind;

    public KeyWordRetCallback(StkLoadDataCallback<Idiom> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Passes the page on unchanged, a null or empty one included; what that means is up to the
     * adapter's callback.
     */
    @Override
    public void onResult(List<Idiom> idioms) {
        callback.onLoadedData(idioms);
    }
}
