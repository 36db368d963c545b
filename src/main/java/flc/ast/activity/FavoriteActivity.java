/*
 * Lists every stored book whose flag matches the status held in sNowStatus, in a three-column grid
 * with the last-stored book first. initData rebuilds the list from SPUtils. The "classify" key
 * holds a JSON list of Book entries, and each entry's classifyName is itself a key holding that
 * category's JSON book list; all of these are merged and then filtered. Tapping a cover opens its
 * file through BookOpener, while the edit icon opens BookEditDialog wired to BookActionHandler.
 * Static helpers let outside code reach the adapter, the delete dialog and the status dialog, and
 * any RESULT_OK returned to this screen reloads the list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ReadAdapter;
import flc.ast.databinding.ActivityUnclassifiedBinding;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.StatusDialog;
import app.net.BookActionHandler;
import app.book.model.Book;
import reader.BookOpener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最喜欢
 */
public class FavoriteActivity extends BaseAc<ActivityUnclassifiedBinding> {

    /**
     * Created anew on each edit-icon tap, so it refers only to the most recent dialog.
     */
    private BookEditDialog mBookEditDialog;
    private ReadAdapter mReadListAdapter;
    /**
     * Assigned in this class only through setDeleteDialog.
     */
    private BookDeleteDialog mDeleteDialog;
    /**
     * Filtered books currently shown, in reversed storage order; this is the list handed to the
     * adapter.
     */
    private List<Book> mBookBeans;
    /**
     * Every book of every listed category, rebuilt by initData before filtering.
     */
    private List<Book> mAllBookBeans;
    /**
     * Status the screen filters on, compared with each Book.flag; it must be set before initData
     * runs, since the filter calls equals on it.
     */
    public static String sNowStatus;
    /**
     * Flag the book had when the status dialog opened, or an empty string if it had none.
     */
    private String oldRead;


    @Override
    public int onCreate() {
        return R.layout.activity_unclassified;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.relativeLayout);
        mBookBeans = new ArrayList<>();
        mAllBookBeans = new ArrayList<>();

        // Titles exist for only three status values; any other value leaves the layout's own title
        // text in place.
        if ("我喜欢的".equals(sNowStatus)) {
            mDataBinding.topInclude.tvTitle.setText(R.string.my_like);
        } else if ("正在看的".equals(sNowStatus)) {
            mDataBinding.topInclude.tvTitle.setText(R.string.now_looking);
        } else if ("准备看的".equals(sNowStatus)) {
            mDataBinding.topInclude.tvTitle.setText(R.string.no_look);
        }
        mDataBinding.topInclude.ivTitleRight.setVisibility(View.GONE);

        //二级
        mReadListAdapter = new ReadAdapter();
        mDataBinding.secondRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.secondRecyclerView.setAdapter(mReadListAdapter);
        mReadListAdapter.setOnItemClickListener(this);

        //退出
        mDataBinding.topInclude.ivTitleBack.setOnClickListener(this);
        // Registering ivEdit as a child view sends its taps to the same callback as whole-item
        // taps, and onItemClickCallback tells them apart by view id.
        mReadListAdapter.addChildClickViewIds(R.id.ivEdit);
        mReadListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        //我喜欢的
        mBookBeans.clear();
        // Both lists are cleared because initData runs again after each RESULT_OK; without this,
        // entries would be duplicated on every reload.
        mAllBookBeans.clear();
        // A null or empty category list skips the merge entirely, leaving mAllBookBeans empty and
        // showing the placeholder image.
        List<Book> listAll = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<Book>>() {
        }.getType());
        if (listAll != null && listAll.size() != 0) {
            for (int i = 0; i < listAll.size(); i++) {
                // Each category's name is read as its own key; for example, entries named A and B
                // lead to reading keys A and B and appending both lists.
                List<Book> ListSingle = GsonUtils.fromJson(SPUtils.getInstance().getString(listAll.get(i).classifyName), new TypeToken<List<Book>>() {

                }.getType());
                if (ListSingle != null && ListSingle.size() != 0) {
                    mAllBookBeans.addAll(ListSingle);
                }
            }
        }
        // Keeps only books whose flag equals sNowStatus exactly; a book with a null flag never
        // matches.
        for (int i = 0; i < mAllBookBeans.size(); i++) {
            if (sNowStatus.equals(mAllBookBeans.get(i).flag)) {
                mBookBeans.add(mAllBookBeans.get(i));
            }
        }
        if (mBookBeans != null && mBookBeans.size() != 0) {
            Log.d("test", "我喜欢的数据");
            mDataBinding.secondRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.imageView.setVisibility(View.GONE);
            // Reversing before setList puts the last-stored match first; for example, stored A, B,
            // C shows as C, B, A.
            Collections.reverse(mBookBeans);  //倒叙显示
            mReadListAdapter.setList(mBookBeans);
            mReadListAdapter.notifyDataSetChanged();

        } else {
            Log.d("test", "没有我喜欢的数据");
            // With no matches the grid is hidden and imageView is shown instead, while the adapter
            // keeps whatever list it had before.
            mDataBinding.secondRecyclerView.setVisibility(View.GONE);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                // RESULT_OK lets the caller refresh its own data after this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's reversed list, so bean is the book as displayed, not
        // mAllBookBeans at that index.
        Book bean = mReadListAdapter.getItem(position);
        if (view.getId() == R.id.ivEdit) {
            mBookEditDialog = new BookEditDialog(this, "editBookStatus");
            mBookEditDialog.setListener(new BookActionHandler(this, position, bean, 2));
            mBookEditDialog.show();
        } else {
            // Any tap other than on ivEdit opens the book's stored file path with BookOpener.
            BookOpener.open(mContext, FileUtils.getFileByPath(mReadListAdapter.getItem(position).bookFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code triggers a reload, provided the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * Static entry point that lets outside code open the status dialog on a given activity for a
     * chosen book.
     */
    public static void classifyBook(FavoriteActivity activity, Book bean) {
        activity.showClassifyDialog(bean);
    }

    private void showClassifyDialog(Book bean) {
        // oldRead is reset first so that a book without a flag does not inherit the previous
        // book's value.
        oldRead = "";
        StatusDialog mClassifyDialog = new StatusDialog(mContext, getString(R.string.dialog_title_status));
        Log.d("test", "最喜欢数据的底部弹窗初始化数据: " + bean.flag);
        if (bean.flag != null) {
            mClassifyDialog.mClassifyName = bean.flag;  //初始化分类名字
            oldRead = bean.flag;
        }
        // The callback gets this activity and the book whose status is being changed.
        mClassifyDialog.setListener(new FavoriteCategoryCallback(this, bean));
        mClassifyDialog.show();
    }

    /**
     * These static accessors give outside classes the private adapter and delete dialog of a given
     * activity instance.
     */
    public static ReadAdapter getReadListAdapter(FavoriteActivity activity) {
        return activity.mReadListAdapter;
    }

    public static BookDeleteDialog getDeleteDialog(FavoriteActivity activity) {
        return activity.mDeleteDialog;
    }

    public static void setDeleteDialog(FavoriteActivity activity, BookDeleteDialog dialog) {
        activity.mDeleteDialog = dialog;
    }

}
