package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** Stand-in for SmartRefreshLayout 1.x (not served): a text line shown while loading more, or when there is no more. */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading(boolean loading, boolean noMoreData) {
        setText(loading ? "正在加载..." : "没有更多数据了");
        setVisibility(loading || noMoreData ? VISIBLE : GONE);
    }
}
