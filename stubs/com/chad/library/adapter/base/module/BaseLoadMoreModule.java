/*
 * In this stub the default row shows only an ellipsis while Loading and is blank otherwise, unlike
 * the library's default view, which has its own fail and end layouts.
 */
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): the load-more state of an adapter and the row that shows it. */
public class BaseLoadMoreModule {
    private BaseLoadMoreView loadMoreView = new BaseLoadMoreView() {
        @Override
        public View getRootView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            return view;
        }

        @Override
        public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
            ((TextView) holder.itemView).setText(status == LoadMoreStatus.Loading ? "…" : "");
        }
    };
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;

    public void setLoadMoreView(BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(LoadMoreStatus status) {
        loadMoreStatus = status;
    }
}
