/*
 * Keeps the bookshelf's two lists in shared preferences as Gson JSON and mirrors them in two
 * RecyclerViews. initData seeds the defaults, reads the category list and calls loadClassify,
 * which reads the selected category's books from the key named after that category. Every screen
 * opened from here uses request code 600, and onActivityResult reruns initData, so whatever those
 * screens changed is reloaded. The public static helpers give other classes access to a given
 * fragment's private lists, adapters, selection and delete dialog.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.book.model.Book;
import app.net.BookActionHandler;
import flc.ast.R;
import flc.ast.activity.BookClassifyActivity;
import flc.ast.activity.FavoriteActivity;
import flc.ast.activity.ImportBookActivity;
import flc.ast.activity.NoClassifyActivity;
import flc.ast.adapter.BookListAdapter;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.StatusDialog;
import reader.BookOpener;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * The bookshelf tab: the categories stored under "classify", the books of the selected one (stored
 * under the category's name), and the way to the read-status, unclassified, category and import
 * screens.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Both lists are the instances handed to the adapters; loadClassify and initData clear and
     * refill them in place rather than replacing them.
     */
    private List<Book> mClassifyList = new ArrayList<>();
    private List<Book> mBookList = new ArrayList<>();
    private HomeClassifyAdapter mHomeClassifyAdapter;
    private BookListAdapter mBookListAdapter;
    /**
     * Survives reloads, so returning from another screen keeps the same category selected while it
     * still exists.
     */
    private int mSelectedIndex;
    private BookDeleteDialog mDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        mHomeClassifyAdapter = new HomeClassifyAdapter();
        mDataBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvClassify.setAdapter(mHomeClassifyAdapter);
        mHomeClassifyAdapter.setOnItemClickListener(this);

        mBookListAdapter = new BookListAdapter();
        mDataBinding.rvBook.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mDataBinding.rvBook.setAdapter(mBookListAdapter);
        mBookListAdapter.setOnItemClickListener(this);
        // Registers ivEdit as the only clickable child of a book row, so taps on it are reported
        // apart from taps on the row itself.
        mBookListAdapter.addChildClickViewIds(R.id.ivEdit);
        mBookListAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvImport.setOnClickListener(this);
        mDataBinding.tvMyLike.setOnClickListener(this);
        mDataBinding.tvNowLooking.setOnClickListener(this);
        mDataBinding.tvNoLook.setOnClickListener(this);
        mDataBinding.tvNoClassify.setOnClickListener(this);
        mDataBinding.tvBookClassify.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The read states StatusDialog offers and the categories ClassifyDialog offers are written
        // once, on the first start.
        if (SPUtils.getInstance().getString("readStatus").isEmpty()) {
            // Runs only while the key is missing or empty, since SPUtils returns an empty string
            // for a missing key; the three status names come from string resources.
            SPUtils.getInstance().put("readStatus", GsonUtils.toJson(Arrays.asList(getString(R.string.my_like),
                    getString(R.string.now_looking), getString(R.string.no_look))));
        }
        if (SPUtils.getInstance().getString("classify").isEmpty()) {
            List<Book> classify = new ArrayList<>();
            // Each default category becomes a Book holding only its name, the same shape the
            // category list is read back as.
            for (String name : getResources().getStringArray(R.array.default_classify)) classify.add(new Book(name));
            SPUtils.getInstance().put("classify", GsonUtils.toJson(classify));
        }
        mClassifyList.clear();
        List<Book> classify = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<Book>>() {
        }.getType());
        // Gson gives null for empty text, and the category list then stays empty.
        if (classify != null) mClassifyList.addAll(classify);
        mHomeClassifyAdapter.setList(mClassifyList);
        // Clamps the kept selection to the current list: with index 3 and two categories it
        // becomes min(3, 1) = 1; with no categories it becomes 0, which loadClassify treats as
        // nothing to show.
        loadClassify(this, Math.min(mSelectedIndex, Math.max(mClassifyList.size() - 1, 0)));
    }

    /**
     * Selects category index and shows its books, as stored.
     */
    public static void loadClassify(HomeFragment fragment, int index) {
        fragment.mSelectedIndex = index;
        fragment.mBookList.clear();
        // An index at or past the end, such as 0 on an empty list, leaves the book list empty and
        // keeps the previous highlight name in the adapter.
        if (index < fragment.mClassifyList.size()) {
            String name = fragment.mClassifyList.get(index).classifyName;
            // The adapter highlights by name, not position; notifyDataSetChanged below redraws the
            // category row so the new highlight shows.
            fragment.mHomeClassifyAdapter.selectedItem = name;
            List<Book> books = GsonUtils.fromJson(SPUtils.getInstance().getString(name), new TypeToken<List<Book>>() {
            }.getType());
            if (books != null) fragment.mBookList.addAll(books);
        }
        fragment.mHomeClassifyAdapter.notifyDataSetChanged();
        fragment.mBookListAdapter.setList(fragment.mBookList);
        // Swaps between the empty-state image and the list.
        boolean empty = fragment.mBookList.isEmpty();
        fragment.mDataBinding.ivEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.mDataBinding.rvBook.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvImport) {
            // Parameters reach these screens through their public static fields, set right before
            // each launch; the unclassified screen gets a Book named by the no_classify string.
            ImportBookActivity.sAddType = true;
            startActivityForResult(new Intent(mContext, ImportBookActivity.class), 600);
        } else if (v == mDataBinding.tvNoClassify) {
            NoClassifyActivity.sBookBean = new Book(getString(R.string.no_classify));
            startActivityForResult(new Intent(mContext, NoClassifyActivity.class), 600);
        } else if (v == mDataBinding.tvBookClassify) {
            startActivityForResult(new Intent(mContext, BookClassifyActivity.class), 600);
        } else {
            // The three other registered views (my-like, now-looking, not-read) land here; the
            // tapped view's own label becomes the status given to the favorite screen, so these
            // views must stay TextViews.
            FavoriteActivity.sNowStatus = ((android.widget.TextView) v).getText().toString();
            startActivityForResult(new Intent(mContext, FavoriteActivity.class), 600);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Category taps reselect in place; book-row taps split on the tapped view's id.
        if (adapter == mHomeClassifyAdapter) {
            loadClassify(this, position);
        } else if (view.getId() == R.id.ivEdit) {
            BookEditDialog dialog = new BookEditDialog(mContext, "editBook");
            // The handler gets this fragment, the row position and its Book, with kind 4, and
            // receives the dialog's choices.
            dialog.setListener(new BookActionHandler(this, position, mBookListAdapter.getItem(position), 4));
            dialog.show();
        } else {
            // A plain row tap opens the book's stored file path in the reader.
            BookOpener.open(mContext, FileUtils.getFileByPath(mBookListAdapter.getItem(position).bookFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, including a cancelled return.
        initData();
    }

    /** The read-status sheet of the book's row (BookEditDialog's book option). */
    public static void classifyBook(HomeFragment fragment, Book book) {
        StatusDialog dialog = new StatusDialog(fragment.mContext, fragment.getString(R.string.dialog_title_status));
        // The book's flag is the dialog's starting choice; ReadStatePickerCallback receives the
        // result for this book.
        dialog.mClassifyName = book.flag;
        dialog.setListener(new ReadStatePickerCallback(fragment, book));
        dialog.show();
    }

    /**
     * The delete dialog is stored per fragment, and this getter with setDeleteDialog lets code
     * outside the fragment read and replace it.
     */
    public static BookDeleteDialog getDeleteDialog(HomeFragment fragment) {
        return fragment.mDeleteDialog;
    }

    public static void setDeleteDialog(HomeFragment fragment, BookDeleteDialog dialog) {
        fragment.mDeleteDialog = dialog;
    }

    public static BookListAdapter getBookListAdapter(HomeFragment fragment) {
        return fragment.mBookListAdapter;
    }

    /**
     * Returns the same adapter as getBookListAdapter.
     */
    public static BookListAdapter getBookAdapter(HomeFragment fragment) {
        return fragment.mBookListAdapter;
    }

    public static List<Book> getBookList(HomeFragment fragment) {
        return fragment.mBookList;
    }

    public static List<Book> getClassifyList(HomeFragment fragment) {
        return fragment.mClassifyList;
    }

    public static int getSelectedIndex(HomeFragment fragment) {
        return fragment.mSelectedIndex;
    }
}
