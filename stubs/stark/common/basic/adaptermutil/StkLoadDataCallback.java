package stark.common.basic.adaptermutil;

import java.util.List;

/** Stand-in for the maker's framework (stark.common, not served): receives one page of a StkProviderLoadMoreAdapter's data (null: the request failed). */
public interface StkLoadDataCallback<T> {
    void onLoadedData(List<T> data);
}
