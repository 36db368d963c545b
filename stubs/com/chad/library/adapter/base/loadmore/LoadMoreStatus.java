package com.chad.library.adapter.base.loadmore;

/** Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): the states of a list's load-more row. */
public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
