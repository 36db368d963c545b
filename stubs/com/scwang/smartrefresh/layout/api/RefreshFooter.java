package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x (not served): the view below the content while loading more. */
public interface RefreshFooter {
    View getView();

    /** Shows whether more is loading, and whether there is no more to load. */
    void onLoading(boolean loading, boolean noMoreData);
}
