/*
 * Hosts GeneralCalFragment in fl_content, themed by a ThemeMode passed as the "theme_mode" extra.
 * start builds the launch intent. initView reads the theme and sets the system bars, then adds the
 * fragment only when the container is empty and sets up the title bar. The back arrow's final
 * listener is a ViewClickDispatcher.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ViewClickDispatcher;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCalculatorBinding;
import flc.ast.fragment.GeneralCalFragment;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.StatusBarUtils;

public class CalculatorActivity extends BaseAc<ActivityCalculatorBinding> {

    /**
     * Stays LIGHT when the intent is null; a missing extra is also turned into LIGHT.
     */
    private ThemeMode mThemeMode = ThemeMode.LIGHT;

    public static void start(Context context, ThemeMode themeMode) {
        Intent starter = new Intent(context, CalculatorActivity.class);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task of its own, and starting an activity
            // from it without this flag throws.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("theme_mode", themeMode);
        context.startActivity(starter);
    }

    private void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, which the check below
            // turns into LIGHT.
            mThemeMode = (ThemeMode) intent.getSerializableExtra("theme_mode");
            if (mThemeMode == null) {
                mThemeMode = ThemeMode.LIGHT;
            }
        }

        if (mThemeMode == ThemeMode.LIGHT) {
            // LIGHT asks for a light status bar, every other theme for a light navigation bar.
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Reads the extra first, so the fragment gets the theme the caller passed.
        initMyData();
        addFragment(GeneralCalFragment.newInstance(mThemeMode));
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.tvTitle.setText(2131820702);
        mDataBinding.includeTop.ivTitleRight.setVisibility(View.GONE);
        // This replaces the listener set on the same view above, so back-arrow clicks reach the
        // ViewClickDispatcher, not this activity's onClick.
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(new ViewClickDispatcher(this, 3));
    }

    @Override
    public void onClick(View v) {
        // Closes the screen when this activity is the back arrow's listener; other views go to
        // BaseAc.
        if (v.getId() == R.id.ivTitleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    private void addFragment(Fragment fragment) {
        // After a recreation the restored fragment already fills the container, so none is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) return;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(R.id.fl_content, fragment);
        // The transaction commits asynchronously, so the fragment is attached on a later pass of
        // the main thread.
        beginTransaction.commit();
    }

    @Override
    public int onCreate() {
        return 2131492915;
    }
}
