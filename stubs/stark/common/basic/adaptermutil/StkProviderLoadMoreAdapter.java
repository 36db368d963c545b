package stark.common.basic.adaptermutil;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in for the maker's framework (stark.common, not served): a provider adapter that loads its
 * data page by page through reqLoadData. reqFirstPageData starts over from the first page; the
 * load-more row at the end asks for the next page when it comes into view, until a page comes
 * back shorter than the page size.
 */
public abstract class StkProviderLoadMoreAdapter<T> extends StkProviderMultiAdapter<T> {
    private static final int LOAD_MORE_TYPE = -1001;
    private final BaseLoadMoreModule loadMoreModule = new BaseLoadMoreModule();
    private StkLoadMoreModel loadMoreModel;
    /** Counts first-page requests, so that the pages of an earlier request are dropped. */
    private int generation;

    public StkProviderLoadMoreAdapter(int defItemType) {
        super(defItemType);
    }

    public void onConfig(StkLoadMoreModel.LoadConfig config) {
    }

    public abstract void reqLoadData(int page, int pageSize, StkLoadDataCallback<T> callback);

    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    /** Loads the first page anew; listener (may be null) gets it too. */
    public void reqFirstPageData(StkLoadDataCallback<T> listener) {
        if (loadMoreModel == null) {
            StkLoadMoreModel.LoadConfig config = new StkLoadMoreModel.LoadConfig();
            onConfig(config);
            loadMoreModel = new StkLoadMoreModel(config);
        }
        int request = ++generation;
        loadMoreModule.setLoadMoreStatus(LoadMoreStatus.Loading);
        reqLoadData(loadMoreModel.firstPage(), loadMoreModel.getPageSize(), data -> {
            if (request != generation) return;
            if (data != null) setList(data);
            onPageLoaded(data);
            if (listener != null) listener.onLoadedData(data);
        });
    }

    private void reqNextPageData() {
        int request = generation;
        loadMoreModule.setLoadMoreStatus(LoadMoreStatus.Loading);
        reqLoadData(loadMoreModel.nextPage(), loadMoreModel.getPageSize(), data -> {
            if (request != generation) return;
            if (data != null) getData().addAll(data);
            onPageLoaded(data);
        });
    }

    private void onPageLoaded(List<T> data) {
        if (data == null) {
            loadMoreModule.setLoadMoreStatus(LoadMoreStatus.Fail);
        } else {
            loadMoreModule.setLoadMoreStatus(data.size() < loadMoreModel.getPageSize() ? LoadMoreStatus.End : LoadMoreStatus.Complete);
        }
        notifyDataSetChanged();
    }

    /** The number of data items, without the load-more row. */
    public int getRealDataCount() {
        return getData().size();
    }

    @Override
    public void addData(T item) {
        getData().add(item);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getData().isEmpty() ? 0 : getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getData().size() ? LOAD_MORE_TYPE : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_TYPE) return new BaseViewHolder(loadMoreModule.getLoadMoreView().getRootView(parent));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != LOAD_MORE_TYPE) {
            super.onBindViewHolder(holder, position);
            return;
        }
        loadMoreModule.getLoadMoreView().convert(holder, position, loadMoreModule.getLoadMoreStatus());
        if (loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.Complete && loadMoreModel != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.Complete) reqNextPageData();
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == LOAD_MORE_TYPE ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
