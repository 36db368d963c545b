/*
 * Shows the books stored under one category, the one named by the static sBookBean's classifyName,
 * as a vertical list with the last-stored book first. initData reads that category's JSON list
 * from SPUtils and either fills the adapter or shows the empty-state image. Tapping a row opens
 * its file through BookOpener, and the edit icon opens BookEditDialog wired to BookActionHandler.
 * Static helpers give outside code the adapter, the book list, the delete dialog and the status
 * dialog. Any RESULT_OK returned here reloads the list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BookListAdapter;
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
 * 未分类
 */
public class NoClassifyActivity extends BaseAc<ActivityUnclassifiedBinding> {

    /**
     * Books currently displayed, in reversed storage order; getBookBeans hands out this same list
     * object.
     */
    private List<Book> mBookBeans;
    private BookEditDialog mBookEditDialog;
    private BookDeleteDialog mDeleteDialog;
    private BookListAdapter mBookListAdapter;
    /**
     * Selects which category is shown; it must be set before initData reads its classifyName.
     */
    public static Book sBookBean;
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

        mDataBinding.topInclude.tvTitle.setText(R.string.no_classify);
        mDataBinding.topInclude.ivTitleRight.setVisibility(View.GONE);
        //二级
        mBookListAdapter = new BookListAdapter();
        mBookListAdapter.selected = false;
        mDataBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDataBinding.secondRecyclerView.setAdapter(mBookListAdapter);
        mBookListAdapter.setOnItemClickListener(this);

        //退出
        mDataBinding.topInclude.ivTitleBack.setOnClickListener(this);
        // ivEdit taps reach onItemClickCallback along with whole-row taps, and are told apart
        // there by view id.
        mBookListAdapter.addChildClickViewIds(R.id.ivEdit);
        mBookListAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void initData() {
        //分类数据
        mBookBeans.clear();

        // Only the single key named by sBookBean.classifyName is read.
        List<Book> listAll = GsonUtils.fromJson(SPUtils.getInstance().getString(sBookBean.classifyName), new TypeToken<List<Book>>() {
        }.getType());
        // Empty or missing data hides the list and returns early; the adapter keeps its previous
        // items but stays hidden.
        if (listAll == null || listAll.size() == 0) {
            mDataBinding.secondRecyclerView.setVisibility(View.GONE);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
            return;
        }

        mDataBinding.secondRecyclerView.setVisibility(View.VISIBLE);
        mDataBinding.imageView.setVisibility(View.GONE);
        mBookBeans.addAll(listAll);
        // Reversing before setList puts the last-stored book on top; for example, stored A, B, C
        // shows as C, B, A.
        Collections.reverse(mBookBeans);  //倒叙显示

        //设置数据
        mBookListAdapter.setList(mBookBeans);
        mBookListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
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
        // position indexes the reversed list the adapter shows.
        Book bean = mBookListAdapter.getItem(position);
        if (view.getId() == R.id.ivEdit) {
            mBookEditDialog = new BookEditDialog(this, "editBook");
            mBookEditDialog.setListener(new BookActionHandler(this, position, bean, 3));
            mBookEditDialog.show();
        } else {
            // Any tap other than on ivEdit opens that row's stored file path.
            BookOpener.open(mContext, FileUtils.getFileByPath(mBookListAdapter.getItem(position).bookFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code triggers a reload when RESULT_OK comes back.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Lets outside code open the status dialog on this activity for a chosen book.
     */
    public static void classifyBook(NoClassifyActivity activity, Book bean) {
        activity.showClassifyDialog(bean);
    }

    private void showClassifyDialog(Book bean) {
        // Reset first so a book without a flag starts with an empty oldRead rather than the
        // previous book's value.
        oldRead = "";
        StatusDialog mClassifyDialog = new StatusDialog(mContext, getString(R.string.dialog_title_status));
        Log.d("test", "最喜欢数据的底部弹窗初始化数据: " + bean.flag);
        if (bean.flag != null) {
            mClassifyDialog.mClassifyName = bean.flag;  //初始化分类名字
            oldRead = bean.flag;
        }
        mClassifyDialog.setListener(new NoClassifyCategoryCallback(this, bean));
        mClassifyDialog.show();
    }

    public static BookListAdapter getBookListAdapter(NoClassifyActivity activity) {
        return activity.mBookListAdapter;
    }

    public static BookDeleteDialog getDeleteDialog(NoClassifyActivity activity) {
        return activity.mDeleteDialog;
    }

    public static void setDeleteDialog(NoClassifyActivity activity, BookDeleteDialog dialog) {
        activity.mDeleteDialog = dialog;
    }

    /**
     * Returns mBookBeans itself, raw-typed and without copying.
     */
    public static List getBookBeans(NoClassifyActivity activity) {
        return activity.mBookBeans;
    }

}
