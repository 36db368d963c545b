/*
 * Drives the bookshelf screens under Robolectric: each test seeds SPUtils preferences with
 * Gson-encoded lists, then asserts on what the screens show or write back. The category list lives
 * under the key "classify", and each category's books live under that category's own name as key.
 * setUp empties the store before every test. Helpers build the home activity and find its
 * bookshelf fragment, seed and read back stored lists, write text files to external storage and
 * read chip colours after a layout pass. Static fields such as sAddType or sBookBean are set
 * before an activity is built, and the edit-sheet taps reuse WriterFragmentTest's public option
 * helpers.
 */
package flc.ast.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.book.model.Book;
import flc.ast.HomeActivity;
import flc.ast.R;
import bean.BookBean;
import flc.ast.activity.BookClassifyActivity;
import flc.ast.activity.BookManagerActivity;
import flc.ast.activity.ClassifyListActivity;
import flc.ast.activity.ClassifyManageActivity;
import flc.ast.activity.FavoriteActivity;
import flc.ast.activity.ImportBookActivity;
import flc.ast.activity.NoClassifyActivity;
import flc.ast.activity.SelectFileActivity;
import flc.ast.adapter.BookListAdapter;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.adapter.ReadAdapter;
import flc.ast.dialog.ClassifyDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.WriterFragmentTest;
import flc.ast.fragment.ReadStatePickerCallback;

/**
 * The bookshelf's jobs: its tab, import, read status, opening a book, edit, delete, the
 * unclassified and category screens, the phone's book files.
 */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    /**
     * Utils.init gives the utility library its application context and has to come before
     * SPUtils.getInstance. Clearing the default preference file means every test starts with no
     * categories, books or read states. The first-start test depends on that to see the defaults
     * being written.
     */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, so posted UI work has finished before
     * the next assertion reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the text as UTF-8 under external storage. Parent folders are created first, so nested
     * names such as "Download/story.txt" work, and an existing file is truncated and rewritten.
     */
    private static File textFile(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Stores the books as one JSON array under the category's name, the same layout stored() reads
     * back. Calling it with no books stores an empty array.
     */
    private static void store(String classify, Book... books) {
        SPUtils.getInstance().put(classify, GsonUtils.toJson(Arrays.asList(books)));
    }

    /**
     * A key that was never written comes back from SPUtils as an empty string, and Gson turns
     * empty input into null. The fallback therefore makes an unseeded category read as an empty
     * list, so tests can call isEmpty() on it.
     */
    private static List<Book> stored(String classify) {
        List<Book> list = GsonUtils.fromJson(SPUtils.getInstance().getString(classify), new TypeToken<List<Book>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * setup() takes HomeActivity through create, start, resume and visible, so its tab fragments
     * are attached by the time the fragment manager is searched. If no bookshelf fragment is
     * attached, the test fails here instead of with a later null.
     */
    private static HomeFragment shelf() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no bookshelf tab");
    }

    /**
     * Only the name, category and file differ between test books; the cover and the last two
     * constructor arguments are the same for every book.
     */
    private static Book book(String name, String classify, String file) {
        return new Book(name, classify, "/cover.png", file, "2026/12/12", "");
    }

    /**
     * Two categories are stored, and only the second, "古代", has a book. The shelf starts on chip
     * 0, so its book list is empty and chip 0 carries the theme colour until chip 1 is tapped.
     */
    @Test
    public void shelfShowsCategoriesAndTheSelectedOnesBooks() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"), new Book("古代"))));
        store("古代", book("红楼", "古代", "/a.txt"));
        HomeFragment shelf = shelf();
        HomeClassifyAdapter classify = (HomeClassifyAdapter) shelf.mDataBinding.rvClassify.getAdapter();
        assertEquals(2, classify.getItemCount());
        assertEquals(0, HomeFragment.getBookListAdapter(shelf).getItemCount());
        assertEquals(ColorUtils.getColor(R.color.app_theme_color), chipColor(shelf.mDataBinding.rvClassify, 0));
        // The fragment's own item callback is called with the chip list and position 1, as a tap
        // on the second chip would be. It should load "古代"'s book and move the highlight.
        shelf.onItemClickCallback(classify, shelf.mDataBinding.rvClassify, 1);
        assertEquals("红楼", HomeFragment.getBookListAdapter(shelf).getItem(0).bookName);
        // Only the chosen chip stays highlighted.
        assertEquals(ColorUtils.getColor(R.color.classify_text_normal), chipColor(shelf.mDataBinding.rvClassify, 0));
        assertEquals(ColorUtils.getColor(R.color.app_theme_color), chipColor(shelf.mDataBinding.rvClassify, 1));
    }

    /** The text colour of a chip in the list, after a layout pass. */
    public static int chipColor(androidx.recyclerview.widget.RecyclerView chips, int position) {
        // measure(0, 0) passes UNSPECIFIED specs and the fixed 1080×200 layout then makes the
        // RecyclerView bind view holders. Without that pass, findViewHolderForAdapterPosition
        // returns null. The item view itself is cast to TextView, so a chip's root view must be a
        // TextView.
        chips.measure(0, 0);
        chips.layout(0, 0, 1080, 200);
        return ((TextView) chips.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    @Test
    public void firstStartWritesTheReadStatesAndDefaultCategories() {
        shelf();
        // The store is empty, so opening the shelf must write both defaults: three read states
        // under "readStatus" and five categories. Only the size is checked, so decoding against
        // the raw List.class is enough.
        assertEquals(3, GsonUtils.<List<String>>fromJson(SPUtils.getInstance().getString("readStatus"), List.class).size());
        assertEquals(5, stored("classify").size());
    }

    @Test
    public void importKeepsTheCategorysBooksAndRefusesAMissingName() {
        store("现代", book("旧书", "现代", "/old.txt"));
        // The static flag selects adding instead of editing. It is set before the activity is
        // built, so the screen comes up in add mode.
        ImportBookActivity.sAddType = true;
        ImportBookActivity activity = Robolectric.buildActivity(ImportBookActivity.class).setup().get();
        // Picker results are fed straight in: request code 200 carries the cover under "path" and
        // 300 carries the book file under "filePath", as the picker screens would return them.
        activity.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("path", "/pics/cover.png"));
        activity.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("filePath", "/books/new.txt"));
        ImportBookActivity.setClassifyName(activity, "现代");
        // A category, cover and file are set but no name. Saving must refuse: the category still
        // holds only the old book and the screen stays open.
        activity.mDataBinding.saveButton.performClick();
        assertEquals(1, stored("现代").size());
        assertFalse(activity.isFinishing());

        // Once a name is given, the same save appends the new book after the existing one, not in
        // front of it, records the picked cover and file, and closes the screen.
        activity.mDataBinding.nameEdit.setText("新书");
        activity.mDataBinding.saveButton.performClick();
        List<Book> books = stored("现代");
        assertEquals(Arrays.asList("旧书", "新书"), Arrays.asList(books.get(0).bookName, books.get(1).bookName));
        assertEquals("/pics/cover.png", books.get(1).bookPic);
        assertEquals("/books/new.txt", books.get(1).bookFile);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importsCategoryChooserHighlightsOnlyTheChosenCategory() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"), new Book("古代"))));
        ImportBookActivity.sAddType = true;
        // With the classify text preset to "现代", the chooser dialog opened by classifyButton must
        // highlight that chip, position 0. Tapping position 1 must switch the chosen name to "古代"
        // and drop chip 0's highlight.
        ImportBookActivity activity = Robolectric.buildActivity(ImportBookActivity.class).setup().get();
        activity.mDataBinding.classifyText.setText("现代");
        activity.mDataBinding.classifyButton.performClick();
        androidx.recyclerview.widget.RecyclerView grid = ((ClassifyDialog) ShadowDialog.getLatestDialog()).mDataBinding.recyclerView;
        assertEquals(ColorUtils.getColor(R.color.app_theme_color), chipColor(grid, 0));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("古代", ImportBookActivity.getClassifyName(activity));
        assertEquals(ColorUtils.getColor(R.color.classify_text_normal), chipColor(grid, 0));
    }

    @Test
    public void editMovesABookToAnotherCategory() {
        Book old = book("书", "现代", "/a.txt");
        store("现代", old);
        // In edit mode the screen works on sBookBean, here the book as read back from the "现代"
        // list. Saving it under "古代" must take it out of the old list and store it in the new one
        // with its classifyName updated.
        ImportBookActivity.sAddType = false;
        ImportBookActivity.sBookBean = stored("现代").get(0);
        ImportBookActivity activity = Robolectric.buildActivity(ImportBookActivity.class).setup().get();
        ImportBookActivity.setClassifyName(activity, "古代");
        activity.mDataBinding.saveButton.performClick();
        assertTrue(stored("现代").isEmpty());
        assertEquals("古代", stored("古代").get(0).classifyName);
    }

    @Test
    public void aChosenStatusReplacesEveryOldCopyAndListsTheBookUnderIt() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"))));
        // Two identical copies of "书" precede "别的". Picking a status for the first copy must
        // replace every copy: [书, 书, 别的] drops both copies to leave [别的], then the flagged book is
        // appended, giving two books with "书" at index 1.
        store("现代", book("书", "现代", "/a.txt"), book("书", "现代", "/a.txt"), book("别的", "现代", "/b.txt"));
        HomeFragment shelf = shelf();
        new ReadStatePickerCallback(shelf, stored("现代").get(0)).onDialogDismiss("我喜欢的");
        List<Book> books = stored("现代");
        assertEquals(2, books.size());
        assertEquals("我喜欢的", books.get(1).flag);

        // FavoriteActivity lists the books whose flag matches the static sNowStatus. With one
        // flagged book, its list has exactly one row.
        FavoriteActivity.sNowStatus = "我喜欢的";
        FavoriteActivity favorite = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ReadAdapter adapter = FavoriteActivity.getReadListAdapter(favorite);
        assertEquals(1, adapter.getItemCount());
        assertEquals("书", adapter.getItem(0).bookName);

        // Its sheet: the option that would do nothing here is hidden; 删除 takes the book off the list.
        favorite.onItemClickCallback(adapter, editIcon(), 0);
        // options() only finds views that are shown. An empty result for "重命名" therefore means the
        // sheet hides rename on this list.
        assertTrue(WriterFragmentTest.options("重命名").isEmpty());
        WriterFragmentTest.tapOption("删除");
        // ivTitleRight in the newest dialog confirms the removal. The book stays at index 1 of its
        // category, and only its flag is cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTitleRight).performClick();
        assertEquals("", stored("现代").get(1).flag);
    }

    /** The row's edit icon, as the lists' click callback gets it. */
    private static android.view.View editIcon() {
        // A bare view whose id is ivEdit. Passing it to a list's item callback, instead of the
        // list itself, makes the tap count as a tap on the row's edit icon and opens the edit
        // sheet. Passing the list opens the book, as the reader test does.
        android.view.View icon = new android.view.View(RuntimeEnvironment.getApplication());
        icon.setId(R.id.ivEdit);
        return icon;
    }

    @Test
    public void aTappedBookOpensInTheReaderWithItsText() throws Exception {
        // A real file on external storage is needed because the reader loads and shows the book's
        // text. Only the path is stored with the book.
        File file = textFile("novel.txt", "第一章 开始");
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"))));
        store("现代", book("小说", "现代", file.getPath()));
        HomeFragment shelf = shelf();
        BookListAdapter books = HomeFragment.getBookListAdapter(shelf);
        shelf.onItemClickCallback(books, shelf.mDataBinding.rvBook, 0);
        // The tapped row's start request is taken from the shadow activity and used as the intent
        // that builds ReadActivity, so the reader gets exactly what the shelf sent.
        Intent reader = shadowOf(shelf.getActivity()).getNextStartedActivity();
        Activity read = Robolectric.buildActivity(com.valtaza.novelreader.read.ReadActivity.class, reader).setup().get();
        assertTrue(texts(read.getWindow().getDecorView()).contains("第一章 开始"));
    }

    /**
     * Walks the view tree depth-first and joins every TextView's text, adding a newline after each
     * child. A view that is neither a TextView nor a ViewGroup adds nothing, so contains()
     * searches all the text on screen.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void aConfirmedDeleteRemovesTheBookFromTheShelf() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"))));
        store("现代", book("甲", "现代", "/a.txt"), book("乙", "现代", "/b.txt"));
        HomeFragment shelf = shelf();
        // Opens the first book's edit sheet (甲), takes 删除 and confirms. Both the store and the
        // shelf's adapter must drop to the one remaining book, 乙, which shows that the list is
        // refreshed as well as the store.
        shelf.onItemClickCallback(HomeFragment.getBookListAdapter(shelf), editIcon(), 0);
        assertTrue(WriterFragmentTest.options("重命名").isEmpty());
        WriterFragmentTest.tapOption("删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivTitleRight).performClick();
        assertEquals("乙", stored("现代").get(0).bookName);
        assertEquals(1, HomeFragment.getBookListAdapter(shelf).getItemCount());
    }

    @Test
    public void unclassifiedScreenListsTheUnclassifiedCategorysBooks() {
        store("未分类", book("散书", "未分类", "/a.txt"));
        // The screen reads the category from the static sBookBean, and that name picks the store
        // key whose books it lists.
        NoClassifyActivity.sBookBean = new Book("未分类");
        NoClassifyActivity activity = Robolectric.buildActivity(NoClassifyActivity.class).setup().get();
        assertEquals("散书", NoClassifyActivity.getBookListAdapter(activity).getItem(0).bookName);
    }

    @Test
    public void categoryScreenHasATabForEveryCategory() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new Book("现代"), new Book("未分类"))));
        store("未分类", book("散书", "未分类", "/a.txt"));
        // Two categories are stored, yet the tab list must hold three entries, one more than the
        // stored categories. The list shown first must be the "未分类" books.
        BookClassifyActivity activity = Robolectric.buildActivity(BookClassifyActivity.class).setup().get();
        assertEquals(3, activity.mDataBinding.recyclerView.getAdapter().getItemCount());
        assertEquals("散书", BookClassifyActivity.getBookListAdapter(activity).getItem(0).bookName);
    }

    @Test
    public void fileListShowsThePhonesTextFilesAndReturnsTheChosenPath() throws Exception {
        // Both files sit in Download, but only the .txt file may be listed. The .jpg must be
        // filtered out, leaving one row.
        File file = textFile("Download/story.txt", "x");
        textFile("Download/photo.jpg", "y");
        SelectFileActivity activity = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        // The file list fills in asynchronously. The loop sleeps 50 ms and runs the main looper up
        // to 600 times, about 30 seconds, until the first rows arrive, then checks the final
        // count.
        for (int i = 0; i < 600 && activity.mDataBinding.recyclerView.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, activity.mDataBinding.recyclerView.getAdapter().getItemCount());
        // Tapping row 0 through the screen's own callback must set a result intent carrying the
        // chosen file's path under "filePath".
        activity.onItemClickCallback((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) activity.mDataBinding.recyclerView.getAdapter(), activity.mDataBinding.recyclerView, 0);
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("filePath"));
    }

    @Test
    public void olderScreensMakeACategoryAndAddABookThatItsListShows() {
        ClassifyManageActivity.sAddType = true;
        ClassifyManageActivity manage = Robolectric.buildActivity(ClassifyManageActivity.class).setup().get();
        // On this screen request code 300 carries the category cover under "path". The book editor
        // below uses 300 for the book file under "bookPath", so the codes belong to each screen.
        manage.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("path", "/pics/c.png"));
        manage.mDataBinding.editClassifyName.setText("科幻");
        manage.mDataBinding.tvOk.performClick();
        assertEquals("科幻", stored("classify").get(0).classifyName);

        // The category just saved is read back as the older BookBean type from the same "classify"
        // key and handed to the book editor and the list screen as their static sBookBean.
        BookBean category = categories().get(0);
        BookManagerActivity.sAddType = true;
        BookManagerActivity.sBookBean = category;
        BookManagerActivity editor = Robolectric.buildActivity(BookManagerActivity.class).setup().get();
        editor.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("path", "/pics/b.png"));
        editor.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("bookPath", "/books/b.txt"));
        editor.mDataBinding.etBookName.setText("三体");
        editor.mDataBinding.tvSaveBook.performClick();

        ClassifyListActivity.sBookBean = category;
        ClassifyListActivity list = Robolectric.buildActivity(ClassifyListActivity.class).setup().get();
        assertEquals("三体", ClassifyListActivity.getBookListAdapter(list).getItem(0).bookName);
        list.onItemClickCallback(ClassifyListActivity.getBookListAdapter(list), editIcon(), 0);
        // Renaming through the list's edit sheet must update the row the list shows, not only the
        // store.
        WriterFragmentTest.tapOption("重命名");
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.mDataBinding.etName.setText("球状闪电");
        rename.mDataBinding.ivConfirm.performClick();
        assertEquals("球状闪电", ClassifyListActivity.getBookListAdapter(list).getItem(0).bookName);
    }

    /**
     * Reads "classify" as BookBean, the type the older screens use. Unlike stored(), there is no
     * fallback, so a missing key gives null.
     */
    private static List<BookBean> categories() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<BookBean>>() {
        }.getType());
    }

    @Test
    public void olderScreensAddABookToTheCategoryPickedInItsChooser() {
        // Two categories are stored, and "历史" already holds one book. The editor is opened for
        // "科幻", but the chooser picks "历史" before saving.
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new BookBean("/c.png", "科幻", null, null, null, "d"),
                new BookBean("/h.png", "历史", null, null, null, "d"))));
        store("历史", book("史记", "历史", "/s.txt"));
        BookManagerActivity.sAddType = true;
        BookManagerActivity.sBookBean = categories().get(0);
        BookManagerActivity editor = Robolectric.buildActivity(BookManagerActivity.class).setup().get();
        editor.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("path", "/pics/b.png"));
        editor.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("bookPath", "/books/b.txt"));
        editor.mDataBinding.etBookName.setText("资治通鉴");
        editor.mDataBinding.flChooseClassify.performClick();
        // Pending main-thread work runs first so the chooser is up when tapOption searches the
        // newest dialog.
        idle();
        WriterFragmentTest.tapOption("历史");
        editor.mDataBinding.tvSaveBook.performClick();
        // The new book must be appended after the existing "史记", at index 1, with its classifyName
        // set to the chosen category, while "科幻" stays empty.
        assertEquals("资治通鉴", stored("历史").get(1).bookName);
        assertEquals("历史", stored("历史").get(1).classifyName);
        assertTrue(stored("科幻").isEmpty());
    }

    @Test
    public void olderScreensKeepACategorysNameWithANewCoverAndTrimARename() {
        SPUtils.getInstance().put("classify", GsonUtils.toJson(Arrays.asList(new BookBean("/c.png", "科幻", null, null, null, "d"))));
        store("科幻", book("三体", "科幻", "/a.txt"));
        ClassifyManageActivity.sAddType = false;
        ClassifyManageActivity.sBookBean = categories().get(0);
        ClassifyManageActivity manage = Robolectric.buildActivity(ClassifyManageActivity.class).setup().get();
        manage.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("path", "/pics/new.png"));
        // An update with only a new cover (request code 300, "path") must keep the category's
        // name, so its books stay under the same key.
        manage.mDataBinding.tvUpdate.performClick();
        assertEquals("/pics/new.png", categories().get(0).classifyCover);
        assertEquals("三体", stored("科幻").get(0).bookName);

        // The category is read again so that the second edit starts from the stored state with the
        // new cover.
        ClassifyManageActivity.sBookBean = categories().get(0);
        manage = Robolectric.buildActivity(ClassifyManageActivity.class).setup().get();
        // The trailing space must be trimmed: the category becomes "太空", and its books move to the
        // "太空" key.
        manage.mDataBinding.editClassifyName.setText("太空 ");
        manage.mDataBinding.tvUpdate.performClick();
        assertEquals("太空", categories().get(0).classifyName);
        assertEquals("三体", stored("太空").get(0).bookName);
    }

    @Test
    public void readerRefusesAMissingFile() {
        // A path that does not exist must give null from the parser rather than an empty book.
        assertNull(reader.LocalBookParser.parseFile(new File("/no/such/book.txt")));
    }
}
