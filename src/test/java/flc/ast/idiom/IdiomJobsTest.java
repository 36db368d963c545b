/*
 * Checks the idiom features under Robolectric: the idiom tab's random grids with pull-to-refresh,
 * search with a hit and a miss, the detail screen's collect toggle, and the collected grid's
 * delete and paging. IdiomDbHelper hands back results through callbacks that may come later, so
 * each test uses waitFor to poll until an adapter or list has filled before asserting. Collect
 * state lives in the CollectManager singleton. Tests therefore read that state before acting, or
 * set it first, rather than assume a fresh store.
 */
package flc.ast.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static flc.ast.Background.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.CollectIdiomActivity;
import flc.ast.activity.IdiomDetailActivity;
import flc.ast.activity.SearchIdiomActivity;
import flc.ast.adapter.IdiomCollectAdapter;
import flc.ast.fragment.idiom.IdiomFragment;
import flc.ast.fragment.idiom.TabFragment;

@RunWith(RobolectricTestRunner.class)
public class IdiomJobsTest {

    /**
     * Returns the first idiom the keyword query yields. The callback appends into found, and
     * get(0) is reached only after waitFor sees found non-empty.
     */
    private static Idiom idiom(String word) throws InterruptedException {
        List<Idiom> found = new ArrayList<>();
        IdiomDbHelper.getByKeyWord(word, 0, 10, found::addAll);
        waitFor(() -> !found.isEmpty());
        return found.get(0);
    }

    /**
     * Merges the data of the tab's three grids, in the order one, two, three, so a test can
     * compare one count or one list across refreshes. requireView throws if the tab's view isn't
     * built yet.
     */
    private static List<Object> words(TabFragment tab) {
        List<Object> words = new ArrayList<>();
        for (int id : new int[]{R.id.rvIdiomOne, R.id.rvIdiomTwo, R.id.rvIdiomThree}) {
            words.addAll(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                    tab.requireView().findViewById(id)).getAdapter()).getData());
        }
        return words;
    }

    /**
     * The tab's first page holds 4 + 9 + 12 = 25 idioms across its three grids. A pull must keep
     * that count but change the picks.
     */
    @Test
    public void idiomTabShowsRandomGridsAndPullingRefreshesThem() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If several IdiomFragments were present the last would win. page stays null if there are
        // none.
        IdiomFragment page = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof IdiomFragment) page = (IdiomFragment) f;
        }
        // Clicks the tab whose label matches the idiom tab string, so that page is the one shown.
        for (int i = 0; i < home.mDataBinding.llTabs.getChildCount(); i++) {
            android.widget.TextView tabView = (android.widget.TextView) home.mDataBinding.llTabs.getChildAt(i);
            if (tabView.getText().toString().equals(home.getString(R.string.idiom_tab))) tabView.performClick();
        }
        // page is reassigned above and so isn't effectively final; the lambda needs this final
        // copy.
        IdiomFragment idiomPage = page;
        waitFor(() -> idiomPage.getChildFragmentManager().getFragments().size() > 0);
        assertEquals(3, page.mDataBinding.tabLayout.getTabCount());
        TabFragment tab = (TabFragment) page.getChildFragmentManager().getFragments().get(0);
        // Snapshot only once all 25 are in, or before would hold a partial fill.
        waitFor(() -> words(tab).size() == 4 + 9 + 12);
        List<Object> before = words(tab);

        // A down at y=50, a move to y=400 after 50 ms and an up after another 50 ms make a
        // 350-pixel downward drag, which the refresh layout takes as a pull.
        View refresh = tab.requireView().findViewById(R.id.srlIdiom);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // Runs the tasks queued on the main looper, so the reload started by the pull is done
        // before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4 + 9 + 12, words(tab).size());
        // List.equals compares element by element, so this passes when the new random picks differ
        // from the old in any position.
        assertNotEquals(before, words(tab));

        // A page whose view is built again, as the pager's detach and attach do, fills its grids again.
        page.getChildFragmentManager().beginTransaction().detach(tab).commitNow();
        page.getChildFragmentManager().beginTransaction().attach(tab).commitNow();
        waitFor(() -> words(tab).size() == 4 + 9 + 12);
    }

    @Test
    public void searchListsMatchingIdiomsAndAMissShowsNothing() throws InterruptedException {
        SearchIdiomActivity search = Robolectric.buildActivity(SearchIdiomActivity.class).setup().get();
        // Waits for the screen's first load, so the typed search doesn't race it.
        waitFor(() -> search.mIdiomAdapter.getData().size() > 0);

        // Setting the text alone starts nothing; the search runs on the icon click.
        search.mDataBinding.etSearchIdiom.setText("画蛇");
        search.mDataBinding.ivSearchIdiom.performClick();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> results = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) search.mDataBinding.rvSearchRet.getAdapter();
        // The results show after the search's fixed delay, and its page may come in after them.
        waitFor(() -> search.mDataBinding.llSearchRet.getVisibility() == View.VISIBLE && !results.getData().isEmpty());
        List<?> found = results.getData();
        // Exactly one idiom must match this prefix, and the other list is hidden while results
        // show.
        assertEquals(1, found.size());
        assertEquals("画蛇添足", ((Idiom) found.get(0)).getWord());
        assertEquals(View.GONE, search.mDataBinding.llHotIdiom.getVisibility());

        search.mDataBinding.etSearchIdiom.setText("没有这样的词");
        search.mDataBinding.ivSearchIdiom.performClick();
        // The dialog closing is taken as the end of the miss's search; only then is the empty
        // result list checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) search.mDataBinding.rvSearchRet.getAdapter()).getData().isEmpty());
    }

    @Test
    public void detailShowsTheIdiomAndItsButtonTogglesCollected() throws InterruptedException {
        Idiom idiom = idiom("守株待兔");
        // The singleton may keep state from earlier tests, so the expected result is the opposite
        // of whatever it is now.
        boolean wasCollected = CollectManager.getInstance().isIdiomCollect(idiom);
        // The cast picks the Serializable overload of putExtra; the screen reads the idiom from
        // the "data" extra.
        Intent intent = new Intent().putExtra("data", (java.io.Serializable) idiom);
        ActivityController<IdiomDetailActivity> detail = Robolectric.buildActivity(IdiomDetailActivity.class, intent).setup();
        // Lets queued main-thread work bind the fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = detail.get().getWindow().getDecorView();
        assertEquals("守株待兔", ((android.widget.TextView) root.findViewById(R.id.tvWord)).getText().toString());
        assertEquals(idiom.getDerivation(), ((android.widget.TextView) root.findViewById(R.id.tvDerivation)).getText().toString());

        // The screen is taken through pause, stop and destroy before the check, so the toggle is
        // read after the screen's teardown has run.
        root.findViewById(R.id.btn_idiom_next).performClick();
        detail.pause().stop().destroy();
        assertEquals(!wasCollected, CollectManager.getInstance().isIdiomCollect(idiom));
    }

    @Test
    public void collectedGridShowsCollectedIdiomsAndDeleteUncollects() throws InterruptedException {
        Idiom idiom = idiom("亡羊补牢");
        // Collected first so the grid has it to show when the screen loads.
        CollectManager.getInstance().collect(idiom);
        CollectIdiomActivity collect = Robolectric.buildActivity(CollectIdiomActivity.class).setup().get();
        Fragment page = collect.getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView grid = page.requireView().findViewById(R.id.rvCollect);
        IdiomCollectAdapter adapter = (IdiomCollectAdapter) grid.getAdapter();
        waitFor(() -> adapter.getData().contains(idiom));

        // The edit click comes before layout, so the cells bound below are bound in edit mode.
        page.requireView().findViewById(R.id.iv_edit).performClick();
        // The test has no real layout pass. Measuring and laying out at 1080 x 1920 binds the
        // visible cells, so findViewByPosition can return the idiom's cell.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View cell = grid.getLayoutManager().findViewByPosition(adapter.getData().indexOf(idiom));
        cell.findViewById(R.id.iv_del).performClick();
        // The delete asks for confirmation. The dialog's right title button confirms it, after
        // which the idiom must be gone from both the store and the adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTitleRight).performClick();

        assertFalse(CollectManager.getInstance().isIdiomCollect(idiom));
        assertFalse(adapter.getData().contains(idiom));
    }

    /**
     * The adapter is given 12 ids but its first page stops at 10. The remaining 2 must arrive only
     * when the grid is shown to its end.
     */
    @Test
    public void collectedGridLoadsItsNextPageAtTheEnd() throws InterruptedException {
        List<Idiom> first = new ArrayList<>();
        IdiomDbHelper.getByPage(0, 12, first::addAll);
        waitFor(() -> first.size() == 12);
        IdiomCollectAdapter adapter = new IdiomCollectAdapter();
        List<Integer> ids = new ArrayList<>();
        for (Idiom idiom : first) ids.add(idiom.getId());
        adapter.idList = ids;
        // Only the first page is requested here; the wait checks it holds 10 of the 12 ids.
        adapter.reqFirstPageData(null);
        waitFor(() -> adapter.getRealDataCount() == 10);

        androidx.recyclerview.widget.RecyclerView grid = new androidx.recyclerview.widget.RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(grid.getContext(), 3));
        grid.setAdapter(adapter);
        // A 5000-pixel-tall, 3-column grid shows every loaded cell, which reaches the end and
        // triggers the next page.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        waitFor(() -> adapter.getRealDataCount() == 12);
        // After paging, the data must be all 12 idioms in the same order as the page they were
        // taken from.
        assertEquals(first, adapter.getData());
    }
}
