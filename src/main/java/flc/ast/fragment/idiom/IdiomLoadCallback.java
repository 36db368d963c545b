/*
 * Runs when IdiomFragment's idiom query returns and turns its result into the fragment's tabbed
 * pages, writing straight into the fragment's mIdiomList, mFragments and binding.
 */
package flc.ast.fragment.idiom;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

/**
 * Receives the idioms of IdiomFragment and builds its pages: one TabFragment per tab title, in
 * the ViewPager, with the TabLayout's tabs showing the titles.
 */
public final class IdiomLoadCallback implements IdiomDbHelper.Callback {
    private final IdiomFragment fragment;

    public IdiomLoadCallback(IdiomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<Idiom> idioms) {
        // The result can arrive after the fragment has left its activity or lost its view; then,
        // or on a null result, nothing is touched.
        if (!fragment.isAdded() || fragment.mDataBinding == null || idioms == null) return;
        fragment.mIdiomList.clear();
        fragment.mIdiomList.addAll(idioms);
        fragment.mFragments.clear();
        for (int i = 0; i < fragment.mTitles.length; i++) {
            // Each tab's page is built from the same full idiom list, and the page count always
            // equals mTitles.length.
            fragment.mFragments.add(TabFragment.newInstance(idioms));
        }
        fragment.mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(fragment.getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragment.mFragments.get(position);
            }

            @Override
            public int getCount() {
                return fragment.mFragments.size();
            }
        });
        // An offscreen limit equal to the page count keeps every page alive once created.
        fragment.mDataBinding.viewPager.setOffscreenPageLimit(fragment.mFragments.size());
        TabLayout tabLayout = fragment.mDataBinding.tabLayout;
        tabLayout.setupWithViewPager(fragment.mDataBinding.viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // setupWithViewPager makes one tab per page but gives them no titles, since
            // getPageTitle is not overridden; each tab then gets the fragment's view for its
            // index.
            tabLayout.getTabAt(i).setCustomView(fragment.getTabView(i));
        }
    }
}
