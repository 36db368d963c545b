package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x (not served): the view above the content while refreshing. */
public interface RefreshHeader {
    View getView();

    /** Shows whether a refresh runs. */
    void onRefreshing(boolean refreshing);
}
