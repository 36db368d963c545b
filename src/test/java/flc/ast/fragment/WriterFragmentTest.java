/*
 * Drives the writer tab from the home screen: listing stored novels, adding one through
 * NovelManagerActivity, opening it in DetailNovelActivity, and renaming or deleting it from the
 * edit sheet. Novels live as a JSON array under the preference key "novel". store() writes that
 * array by hand, stored() reads it back as NovelBean, and clean() wipes preferences and the static
 * sDetailNovelList before each test. Screens are chained by taking the started intent from the
 * shadow activity and building the next activity with it, and answer() feeds a result back to the
 * screen that started it. options() and tapOption() are public so the bookshelf tests can use the
 * same edit sheet.
 */
package flc.ast.fragment;

import static flc.ast.Background.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import bean.NovelBean;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.DetailNovelActivity;
import flc.ast.activity.NovelManagerActivity;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.RenameDialog;

/** The writer tab's jobs, as a user runs them from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WriterFragmentTest {

    /**
     * Kept so tests can read the intents the home screen starts and feed results back to it.
     */
    private HomeActivity home;

    /**
     * Takes the values in threes: title, author, time. For example, ("Old", "A", t) becomes
     * [{"title":"Old","author":"A","cover":"c","time":t}]. The count must be a multiple of three,
     * and the values are pasted in unescaped, so they must not contain quotes or backslashes.
     */
    private static void store(String... titleAuthorTime) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < titleAuthorTime.length; i += 3) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(titleAuthorTime[i]).append("\",\"author\":\"")
                    .append(titleAuthorTime[i + 1]).append("\",\"cover\":\"c\",\"time\":\"").append(titleAuthorTime[i + 2]).append("\"}");
        }
        SPUtils.getInstance().put("novel", json.append("]").toString());
    }

    /**
     * Returns null when nothing was ever stored, which the empty-add test asserts.
     */
    private static List<NovelBean> stored() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString("novel"), new TypeToken<List<NovelBean>>() {}.getType());
    }

    @Before
    public void clean() {
        // clear(true) commits at once, so the wipe is done before the screens read preferences.
        SPUtils.getInstance().clear(true);
        // The static list is reset so a list kept by an earlier test cannot leak into this one.
        NovelManagerActivity.sDetailNovelList = null;
    }

    private WriterFragment writer() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WriterFragment fragment = null;
        // If several writer fragments were attached, the last one found is kept, and the result is
        // null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WriterFragment) fragment = (WriterFragment) f;
        }
        idle();
        return fragment;
    }

    /** The edit sheet's shown options with this label. */
    public static java.util.ArrayList<View> options(String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches text case-insensitively by substring and skips views that are
        // not visible. An empty result therefore means the option is absent or hidden.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Taps the edit sheet's one shown option with this label. */
    public static void tapOption(String label) {
        java.util.ArrayList<View> found = options(label);
        // Exactly one shown match is required. The label doubles as the failure message, so a
        // missing or duplicated option names itself.
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(WriterFragment fragment, int position) {
        RecyclerView rv = fragment.mDataBinding.rvNovel;
        // Exact 1080×1920 specs and a layout bind the visible rows. A row beyond that area would
        // have no holder and fail with a null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowTitle(WriterFragment fragment, int position) {
        return ((TextView) row(fragment, position).findViewById(R.id.tvNovelTitle)).getText().toString();
    }

    /** Feeds the activity's last started intent a result, as the screen it started would. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // getNextStartedActivity consumes the start request, and receiveResult delivers the result
        // to onActivityResult under that request's code.
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle();
    }

    @Test
    public void listsStoredNovelsNewestFirstOrShowsEmptyView() {
        WriterFragment fragment = writer();
        // With no stored novels, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, fragment.mDataBinding.llEmpty.getVisibility());
        assertEquals(View.GONE, fragment.mDataBinding.rvNovel.getVisibility());

        store("Old", "A", "2020-01-01 10:00:00", "New", "B", "2021-05-06 07:08:09", "Mid", "C", "2020-06-01 00:00:00");
        // initData reloads from the store, and the rows must sort by time, latest first. The novel
        // stored second has the latest time and comes first, ahead of the one stored third. Its
        // time shows without the seconds.
        fragment.initData();
        assertEquals(View.GONE, fragment.mDataBinding.llEmpty.getVisibility());
        assertEquals(3, fragment.mDataBinding.rvNovel.getAdapter().getItemCount());
        assertEquals("New", rowTitle(fragment, 0));
        assertEquals("Mid", rowTitle(fragment, 1));
        assertEquals("2021-05-06 07:08", ((TextView) row(fragment, 0).findViewById(R.id.tvNovelTime)).getText().toString());
    }

    @Test
    public void addsANovelWithTitleAuthorAndPickedCover() throws Exception {
        WriterFragment fragment = writer();
        fragment.mDataBinding.llAddNovel.performClick();
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertEquals(NovelManagerActivity.class.getName(), intent.getComponent().getClassName());
        NovelManagerActivity manager = Robolectric.buildActivity(NovelManagerActivity.class, intent).setup().get();

        manager.mDataBinding.etTitle.setText("My Novel");
        manager.mDataBinding.etAuthor.setText("Me");
        // The read permissions are granted before the cover button is tapped, so it can go
        // straight to an ACTION_GET_CONTENT picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        manager.mDataBinding.ivAdd.performClick();
        Intent pick = shadowOf(manager).peekNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is a real 4×4 PNG, so the screen gets an image it can load from the
        // returned uri.
        File picture = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(manager, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        manager.mDataBinding.ivCount.performClick();

        assertTrue(manager.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        // The picked cover is stored as the uri's string form.
        assertEquals(Uri.fromFile(picture).toString(), stored().get(0).cover);
        // Answering the home screen's own request is what makes the tab reload and show the new
        // title.
        answer(home, Activity.RESULT_OK, null);
        assertEquals("My Novel", rowTitle(fragment, 0));
    }

    @Test
    public void addRefusesEmptyTitleAuthorOrCoverWithItsMessage() {
        // Each save reports only the first missing field, checked in the order title, author,
        // cover. The screen stays open and nothing is stored, so stored() is null.
        NovelManagerActivity manager = Robolectric.buildActivity(NovelManagerActivity.class).setup().get();
        manager.mDataBinding.ivCount.performClick();
        idle();
        assertEquals(manager.getString(R.string.novel_name_no_null), toast());
        manager.mDataBinding.etTitle.setText("T");
        manager.mDataBinding.ivCount.performClick();
        idle();
        assertEquals(manager.getString(R.string.novel_author_no_null), toast());
        manager.mDataBinding.etAuthor.setText("A");
        manager.mDataBinding.ivCount.performClick();
        idle();
        assertEquals(manager.getString(R.string.novel_cover_no_null), toast());
        assertFalse(manager.isFinishing());
        assertNull(stored());
    }

    @Test
    public void opensANovelThenModifiesAndDeletesIt() {
        store("Old", "A", "2020-01-01 10:00:00", "New", "B", "2021-05-06 07:08:09");
        WriterFragment fragment = writer();
        // Row 1 is the older novel because the list puts the latest first. The detail screen shows
        // its title and author.
        row(fragment, 1).performClick();
        DetailNovelActivity detail = Robolectric.buildActivity(DetailNovelActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Old", detail.mDataBinding.tvTitle.getText().toString());
        assertEquals("A", detail.mDataBinding.tvNovelAuthor.getText().toString());

        detail.mDataBinding.ivModify.performClick();
        NovelManagerActivity manager = Robolectric.buildActivity(NovelManagerActivity.class, shadowOf(detail).peekNextStartedActivity()).setup().get();
        assertEquals("Old", manager.mDataBinding.etTitle.getText().toString());
        manager.mDataBinding.etTitle.setText("Older");
        manager.mDataBinding.ivCount.performClick();
        // The edit rewrites the entry in place, at its stored index 1 rather than its list
        // position. Answering the detail screen with RESULT_OK then closes it.
        assertEquals("Older", stored().get(1).title);
        answer(detail, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());

        // This detail screen is built without an intent. After the confirmed delete, the one
        // remaining entry is "New", which shows the novel opened above was the one removed.
        detail = Robolectric.buildActivity(DetailNovelActivity.class).setup().get();
        detail.mDataBinding.ivRemove.performClick();
        BookDeleteDialog dialog = (BookDeleteDialog) ShadowDialog.getLatestDialog();
        dialog.mDataBinding.confirmView.performClick();
        assertEquals(1, stored().size());
        assertEquals("New", stored().get(0).title);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void editMenuOpensDetailRenamesAndDeletes() {
        store("Old", "A", "2020-01-01 10:00:00", "New", "B", "2021-05-06 07:08:09");
        WriterFragment fragment = writer();

        row(fragment, 0).findViewById(R.id.iv_edit).performClick();
        BookEditDialog sheet = (BookEditDialog) ShadowDialog.getLatestDialog();
        // The writer's edit sheet hides the book options view, and its edit entry opens the
        // novel's detail screen.
        assertEquals(View.GONE, sheet.mDataBinding.bookOptionView.getVisibility());
        sheet.mDataBinding.editView.performClick();
        assertEquals(DetailNovelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        row(fragment, 0).findViewById(R.id.iv_edit).performClick();
        tapOption("重命名");
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens filled with the tapped row's title. Confirming must change both
        // the store and the shown row.
        assertEquals("New", rename.mDataBinding.etName.getText().toString());
        rename.mDataBinding.etName.setText("Renamed");
        rename.mDataBinding.ivConfirm.performClick();
        assertEquals("Renamed", stored().get(0).title);
        assertEquals("Renamed", rowTitle(fragment, 0));

        // Deleting row 1 removes the older novel, leaving the renamed one as the only row.
        row(fragment, 1).findViewById(R.id.iv_edit).performClick();
        tapOption("删除");
        ((BookDeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.confirmView.performClick();
        assertEquals(1, stored().size());
        assertEquals("Renamed", rowTitle(fragment, 0));
    }
}
