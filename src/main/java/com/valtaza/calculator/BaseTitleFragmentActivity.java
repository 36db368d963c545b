/*
 * Base for pages that show one fragment under a shared title bar. initView sets the title, hides
 * the right icon and routes back-icon clicks to finish. It then adds the fragment from
 * getFragment() into the content frame. initData does nothing.
 */
package com.valtaza.calculator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * A page with the shared top bar, titled by getTitleText(), over the fragment of getFragment().
 */
public abstract class BaseTitleFragmentActivity extends BaseNoModelActivity<ViewDataBinding> {

    @NonNull
    public abstract Fragment getFragment();

    public abstract String getTitleText();

    @Override
    public int onCreate() {
        return R.layout.activity_title_fragment;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getTitleText());
        findViewById(R.id.ivTitleBack).setOnClickListener(this);
        findViewById(R.id.ivTitleRight).setVisibility(View.GONE);
        // The commit is not run at once; the fragment attaches after initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, getFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon is handled; any other click is ignored.
        if (v.getId() == R.id.ivTitleBack) finish();
    }
}
