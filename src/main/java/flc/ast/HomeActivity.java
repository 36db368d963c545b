/*
 * Shows five tab pages, each above its own bottom-bar tab. All pages are added to flContainer once
 * and hidden. Switching pages only hides the old one and shows the new one, so each page keeps its
 * state. mCurrent holds the page on show and is the one piece of state that initView, the clicks
 * and selectPage share.
 */
package flc.ast;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.WriterFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.idiom.IdiomFragment;

/**
 * The home screen: the app's tab pages above a bottom bar that switches between them.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Paired with mTitles by index; both arrays must keep the same length, since initView reads
     * mTitles[i] for every page.
     */
    private final Fragment[] mPages = {new HomeFragment(), new CartoonFragment(), new IdiomFragment(), new WriterFragment(), new ToolFragment()};
    private final int[] mTitles = {R.string.tab_home, R.string.cartoon, R.string.idiom_tab, R.string.tab_writer, R.string.tool};
    /**
     * -1 means no page is shown yet, so the first selectPage has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            // The tab's index is kept as its tag and read back in onClickCallback to pick the
            // page.
            tab.setTag(i);
            tab.setOnClickListener(this);
            mDataBinding.llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            transaction.add(R.id.flContainer, mPages[i]).hide(mPages[i]);
        }
        // commitNow runs the adds at once, so the fragments exist before initData shows the first
        // one.
        transaction.commitNow();
    }

    @Override
    public void initData() {
        if (mPages.length > 0) selectPage(0);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getTag() instanceof Integer) selectPage((Integer) v.getTag());
    }

    private void selectPage(int index) {
        // A tap on the tab already shown does nothing.
        if (index == mCurrent) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) transaction.hide(mPages[mCurrent]);
        transaction.show(mPages[index]).commitNow();
        // Every tab is recoloured, and only the chosen index gets the selected colour.
        for (int i = 0; i < mDataBinding.llTabs.getChildCount(); i++) {
            ((TextView) mDataBinding.llTabs.getChildAt(i)).setTextColor(getColor(i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        mCurrent = index;
    }
}
