package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): the load-more row at a list's end, showing its state. */
public abstract class BaseLoadMoreView {
    public abstract View getRootView(ViewGroup parent);

    public abstract void convert(BaseViewHolder holder, int position, LoadMoreStatus status);
}
