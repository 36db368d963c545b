/*
 * Screen that lists saved books grouped by classify. Tab names come from a JSON list stored in
 * SPUtils under "classify", and an "all" tab is placed at position 0. Each classify's books are
 * stored as JSON under the classify's own name. Choosing a tab stores its position in
 * mNowClassify, and getRefreshClassifyDetail reloads and reverses that tab's books into
 * BookListAdapter. The edit icon opens BookEditDialog with a BookActionHandler, and any other tap
 * opens the book file through BookOpener. Static accessors let other classes reach this activity's
 * private state.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.model.Book;
import app.net.BookActionHandler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BookListAdapter;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.databinding.ActivityUnclassifiedBinding;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.StatusDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reader.BookOpener;

public class BookClassifyActivity extends BaseAc<ActivityUnclassifiedBinding> {

    /**
     * Classifies as stored, without the "all" entry, so index i belongs to tab i + 1.
     */
    private List<Book> mClassifyBeans;
    /**
     * Books of the current tab; replaced, or cleared and refilled, on each refresh.
     */
    private List<Book> mClassifyDetailBeans;
    private HomeClassifyAdapter mHomeClassifyAdapter;
    private BookListAdapter mBookListAdapter;

    /**
     * Selected tab position; 0 is the merged "all" tab.
     */
    private int mNowClassify;
    private BookEditDialog mBookEditDialog;
    private BookDeleteDialog mDeleteDialog;

    /**
     * Read-status flag of the book whose status dialog is open, or "" when that book has none.
     */
    private String oldRead;

    /**
     * Static accessors expose private members to any class holding an instance.
     */
    public static BookListAdapter getBookListAdapter(BookClassifyActivity activity) {
        return activity.mBookListAdapter;
    }

    public static BookDeleteDialog getDeleteDialog(BookClassifyActivity activity) {
        return activity.mDeleteDialog;
    }

    public static int getNowClassify(BookClassifyActivity activity) {
        return activity.mNowClassify;
    }

    public static void setDeleteDialog(BookClassifyActivity activity, BookDeleteDialog dialog) {
        activity.mDeleteDialog = dialog;
    }

    public static void refreshClassifyDetail(BookClassifyActivity activity, int value) {
        activity.getRefreshClassifyDetail(value);
    }

    public static void showStatusDialog(BookClassifyActivity activity, Book book) {
        activity.showClassifyDialog(book);
    }


    private void getRefreshClassifyDetail(int pos) {
        Log.d("test", "dangqian fenlei  " + pos);

        Log.d("test", "dangqianmingzi: " + mHomeClassifyAdapter.getItem(pos).classifyName);


        if (pos != 0) {
            // Tab positions are shifted by one: with classifies [Novel, Poetry] the tabs are [all,
            // Novel, Poetry], so pos 2 reads the key mClassifyBeans.get(1), "Poetry".
            Type type = new TypeToken<List<Book>>() {
            }.getType();

           String classifyS = SPUtils.getInstance().getString(mClassifyBeans.get(pos  - 1).classifyName);
            // When the stored text yields no list, this field becomes null and the check below
            // shows the empty image.
            mClassifyDetailBeans = GsonUtils.fromJson(classifyS, type);
        } else {

            // Reuses the list when it has items; clearing it stops repeated refreshes of the "all"
            // tab from stacking up copies.
            if (mClassifyDetailBeans == null || mClassifyDetailBeans.size() == 0) {
                mClassifyDetailBeans = new ArrayList<>();
            } else {
                mClassifyDetailBeans.clear();
            }

            Log.d("test", "类别: " + mClassifyBeans.size());
            // Position 0 shows the books of every classify together.
            for (int i = 0; i < mClassifyBeans.size(); i++) {
                Type type = new TypeToken<List<Book>>() {
                }.getType();
                List<Book> classifyBooks = new ArrayList<>();

                String classifyData = SPUtils.getInstance().getString(mClassifyBeans.get(i).classifyName);
                Log.d("test", "getRefreshClassifyDetail: " + mClassifyBeans.get(i).classifyName);
                classifyBooks = GsonUtils.fromJson(classifyData, type);
                // Missing or empty classifies are skipped.
                if (classifyBooks != null&& classifyBooks.size() != 0) {
                    mClassifyDetailBeans.addAll(classifyBooks);
                }


            }

        }
        if (mClassifyDetailBeans != null && mClassifyDetailBeans.size() !=0) {
            Log.d("test", "有这个类别的数据");
            // Reverses in place, so the last stored book comes first: classifies [A, B] and [C]
            // merge to [A, B, C] and show as [C, B, A].
            Collections.reverse(mClassifyDetailBeans);
           mBookListAdapter.setList(mClassifyDetailBeans);
            mBookListAdapter.notifyDataSetChanged();
            mDataBinding.imageView.setVisibility(View.GONE);
            mDataBinding.secondRecyclerView.setVisibility(View.VISIBLE);
        } else {
            Log.d("test", "没有这个类别的数据");
            mDataBinding.imageView.setVisibility(View.VISIBLE);
            mDataBinding.secondRecyclerView.setVisibility(View.GONE);
        }


    }


    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK when the user goes back.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }


    @Override
    public int onCreate() {
        return 2131492965;
    }


    /**
     * Receive the result from a previous call to
     * {@link #startActivityForResult(Intent, int)}.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the current tab from preferences; other results leave the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            getRefreshClassifyDetail(mNowClassify);
        }


    }

    @Override
    public void initView() {

        getStartEvent5(mDataBinding.relativeLayout);

        mDataBinding.topInclude.tvTitle.setText(2131820769);


        mDataBinding.topInclude.ivTitleRight.setVisibility(View.GONE);

        mDataBinding.recyclerView.setVisibility(View.VISIBLE);


        // initData adds to these lists and uses both adapters, so they must be created before it
        // runs.
        mClassifyBeans = new ArrayList<>();
        mClassifyDetailBeans = new ArrayList<>();
        mHomeClassifyAdapter = new HomeClassifyAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // Both adapters report to this activity; onItemClickCallback tells them apart by adapter
        // type.
        mHomeClassifyAdapter.setOnItemClickListener(this);

        mBookListAdapter = new BookListAdapter();

        mDataBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mBookListAdapter.setOnItemClickListener(this);

        // Registering ivEdit routes taps on the edit icon through the child-click listener with
        // that view.
        mBookListAdapter.addChildClickViewIds(R.id.ivEdit);
        mBookListAdapter.setOnItemChildClickListener(this);
        mDataBinding.topInclude.ivTitleBack.setOnClickListener(this);


    }

    @Override
    public void initData() {
        String classify = SPUtils.getInstance().getString("classify");
        List<Book> books = GsonUtils.fromJson(classify, new TypeToken<List<Book>>() {
        }.getType());
        if (books != null && books.size() != 0) {

            mClassifyBeans.addAll(books);


        }

        // Copies the list and prepends an "all" entry, so each tab sits one place after its
        // classify in mClassifyBeans.
        List<Book> halfClassify = new ArrayList<>(mClassifyBeans);


        // The "all" entry has no stored books of its own; getRefreshClassifyDetail merges every
        // classify for position 0.
        halfClassify.add(0, new Book(getString(2131820581)));


        mHomeClassifyAdapter.setList(halfClassify);

        mDataBinding.recyclerView.setAdapter(mHomeClassifyAdapter);

        // Selection is tracked by classify name, not by position.
        mHomeClassifyAdapter.selectedItem = halfClassify.get(0).classifyName;

        mNowClassify = 0;
        mBookListAdapter.selected = false;
        mDataBinding.secondRecyclerView.setAdapter(mBookListAdapter);


        getRefreshClassifyDetail(mNowClassify);
    }


    @Override
    public void onClick(@NonNull View v) {


        if (v.getId() == R.id.ivTitleBack) {
            // The back arrow also returns RESULT_OK, as onBackPressed does.
            setResult(RESULT_OK);
            finish();

        } else {
            super.onClick(v);
        }


    }


    /**
     * The shown tabs first get the normal text and background colours, both resolved through
     * getResources().
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


        if (adapter instanceof HomeClassifyAdapter) {


            // Only the tab views currently laid out are reset here; notifyDataSetChanged below
            // rebinds every tab against the new selectedItem.
            for (int i = 0; i < mDataBinding.recyclerView.getChildCount(); i++) {

                View childView = mDataBinding.recyclerView.getChildAt(i);
                if (childView instanceof TextView) {
                    TextView textView = (TextView) childView;
                    textView.setTextColor(getResources().getColor(2131099881));
                    textView.setBackgroundColor(getResources().getColor(2131099879));
                }

            }


            Log.d("test", "dangqain" + mHomeClassifyAdapter.getItem(position).classifyName);

            mHomeClassifyAdapter.selectedItem = mHomeClassifyAdapter.getItem(position).classifyName;


            Log.d("test", "onItemClickCallback: " + mHomeClassifyAdapter.getItem(position).classifyName);


            mHomeClassifyAdapter.notifyDataSetChanged();

            // The position is stored before the refresh, so onActivityResult later reloads the
            // same tab.
            mNowClassify = position;

            getRefreshClassifyDetail(mNowClassify);
        } else if (adapter instanceof BookListAdapter) {
            Book book = mBookListAdapter.getItem(position);
            // The edit icon opens the edit dialog; any other tap on a book opens its file.
            if (view.getId() == R.id.ivEdit) {
                mBookEditDialog = new BookEditDialog(mContext, "editBook");
                // The handler gets the book and its list position.
                mBookEditDialog.setListener(new BookActionHandler(this, book, position));
                mBookEditDialog.show();
            } else {
                BookOpener.open(mContext, FileUtils.getFileByPath(mBookListAdapter.getItem(position).bookFile));
            }
        }


    }


    private void showClassifyDialog(Book book) {

        // Reset first, so a book without a flag does not inherit the previous book's value.
        oldRead="";
        StatusDialog mClassifyDialog = new StatusDialog(mContext, getString(2131821583));




        // A null or empty flag leaves the dialog without a preselected status.
        if (book.flag != null&&!book.flag.equals("")) {
            Log.d("test", "首页适配器的底部状态弹窗初始化 " + book.flag);
            mClassifyDialog.mClassifyName = book.flag;
            oldRead = book.flag;
        }

        // ReadStatusSelectCallback receives the status chosen for this book.
        mClassifyDialog.setListener(new ReadStatusSelectCallback(this, book));

        mClassifyDialog.show();

    }

}
