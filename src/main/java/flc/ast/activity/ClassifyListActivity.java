/*
 * Shows the books stored under one category and leads to the screens that add books, edit the
 * category or read a book. The category comes from the static sBookBean, which a caller must set
 * before starting this screen. Its classifyName is both the title and the SharedPreferences key
 * whose JSON list of BookBean entries getNowBookData loads, sorts and hands to the adapter. Add
 * and edit actions start other activities for a result. onActivityResult then either reloads the
 * list or, after a category edit, passes RESULT_OK back and closes.
 */
package flc.ast.activity;

import sorter.BookTimeComparator;

import callback.BookEditListener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.valtaza.novelreader.read.ReadActivity;
import com.valtaza.novelreader.read.bean.CollBookBean;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BookListAdapter;
import flc.ast.databinding.ActivityClassifyListBinding;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.BookEditDialog;
import flc.ast.dialog.RenameDialog;

import bean.BookBean;

import listener.BackClickListener;

import reader.LocalBookParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ClassifyListActivity extends BaseAc<ActivityClassifyListBinding> {
    
    private List<BookBean> mBookBeans;
    private BookListAdapter mBookListAdapter;
    /**
     * These request codes tell the three kinds of child screen apart in onActivityResult, so each
     * must stay distinct.
     */
    private int ENTER_ADD_BOOK_CODE = 400;
    private int ENTER_MODIFY_CLASSIFY_CODE = 440;
    private int ENTER_MODIFY_BOOK_CODE = 444;
    /**
     * Static so that the launching screen can set the category before starting this one; initData
     * dereferences it, so a null value fails there.
     */
    public static BookBean sBookBean;
    private BookDeleteDialog mDeleteDialog;
    private RenameDialog mRenameDialog;

    private BookEditDialog mBookEditDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_classify_list;
    }

    /**
     * Also called from onActivityResult after a book is added or modified, so the title and list
     * are re-read from storage each time.
     */
    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(sBookBean.classifyName);
        getNowBookData();
    }

    @Override
    public void initView() {
        // Created before the adapter is wired, because getNowBookData clears and refills this
        // list.
        mBookBeans = new ArrayList<>();

        mDataBinding.rvListHistoryRecord.setLayoutManager(new LinearLayoutManager(this));
        mBookListAdapter = new BookListAdapter();
        mDataBinding.rvListHistoryRecord.setAdapter(mBookListAdapter);
        mBookListAdapter.setOnItemClickListener(this);
        // Registering ivEdit makes taps on that icon arrive in onItemClickCallback as child
        // clicks, with the icon as the view.
        mBookListAdapter.addChildClickViewIds(R.id.ivEdit);
        mBookListAdapter.setOnItemChildClickListener(this);

        getStartEvent5(mDataBinding.llBack);
        mDataBinding.ivAdd1.setOnClickListener(this);
        mDataBinding.ivAdd2.setOnClickListener(this);
        mDataBinding.ivModify1.setOnClickListener(this);
        mDataBinding.ivModify2.setOnClickListener(this);

        mDataBinding.tvTitle.setOnClickListener(new BackClickListener(this, 4));
    }

    /**
     * A missing key or an empty JSON array leads to the empty layout, where ivAdd2 is the add
     * button. It returns before mBookBeans is refilled or the adapter is updated.
     */
    private void getNowBookData() {
        mBookBeans.clear();
        List<BookBean> init = GsonUtils.fromJson(SPUtils.getInstance().getString(sBookBean.classifyName), new TypeToken<List<BookBean>>() {}.getType());
        if (init==null || init.size() == 0){
            mDataBinding.rvListHistoryRecord.setVisibility(View.GONE);
            mDataBinding.ivAdd2.setVisibility(View.VISIBLE);
            mDataBinding.ivAdd1.setVisibility(View.GONE);
            mDataBinding.ivModify1.setVisibility(View.GONE);
            mDataBinding.llNoBook.setVisibility(View.VISIBLE);
            return;
        }
        // When books are present, the list layout and ivAdd1 replace the empty-state views; both
        // add buttons lead to the same action.
        mDataBinding.llNoBook.setVisibility(View.GONE);
        mDataBinding.ivAdd2.setVisibility(View.GONE);
        mDataBinding.ivAdd1.setVisibility(View.VISIBLE);
        mDataBinding.ivModify1.setVisibility(View.VISIBLE);
        mDataBinding.rvListHistoryRecord.setVisibility(View.VISIBLE);
        if (!sBookBean.classifyName.equals("现代")&&!sBookBean.classifyName.equals("古代")&&!sBookBean.classifyName.equals("都市")&&!sBookBean.classifyName.equals("校园")){
            mDataBinding.ivModify1.setVisibility(View.VISIBLE);
        }
        mBookBeans.addAll(init);
        getSortShotBefore(mBookBeans);
        mBookListAdapter.setList(mBookBeans);
    }

    private void getSortShotBefore(List<BookBean> dataList) {
        // Sorts in place, so mBookBeans itself is reordered before it is handed to the adapter;
        // BookTimeComparator with argument 1 decides the order.
        Collections.sort(dataList, new BookTimeComparator(1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the child screen, leaves the list as it was.
        if (resultCode == RESULT_OK){
            if (requestCode==ENTER_ADD_BOOK_CODE){
                //书籍管理
                initData();
            }else if (requestCode==ENTER_MODIFY_CLASSIFY_CODE){
                // A category edit can rename the key this screen reads from. Instead of reloading,
                // the screen reports success to its own caller and closes.
                setResult(RESULT_OK);
                onBackPressed();
            }else if (requestCode==ENTER_MODIFY_BOOK_CODE){
                initData();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivModify1:
            case R.id.ivModify2:
                // sAddType false puts ClassifyManageActivity in edit mode for the category in its
                // static sBookBean; both statics must be set before the start call.
                ClassifyManageActivity.sAddType=false;
                ClassifyManageActivity.sBookBean=sBookBean;
                startActivityForResult(new Intent(mContext,ClassifyManageActivity.class),ENTER_MODIFY_CLASSIFY_CODE);
                break;
            case R.id.ivAdd1:
            case R.id.ivAdd2:
                // The started screen reads these statics, so they are set before launching it.
                BookManagerActivity.sAddType=true;
                BookManagerActivity.sBookBean=sBookBean;
                startActivityForResult(new Intent(mContext,BookManagerActivity.class),ENTER_ADD_BOOK_CODE);
                break;
        }
    }

    /**
     * The same callback handles two cases: the ivEdit child click opens the edit dialog, and any
     * other click opens the reader.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            default:
                if (view.getId()==R.id.ivEdit){
                    mBookEditDialog=new BookEditDialog(this, null);
                    mBookEditDialog.setListener(new BookEditListener(position, 2,ClassifyListActivity.this));
                    mBookEditDialog.show();
                }else {
                    // The tapped item's bookFile path is turned into a File and parsed; when
                    // parsing yields null, the tap does nothing.
                    final CollBookBean collBook = LocalBookParser.parseFile(FileUtils.getFileByPath(mBookListAdapter.getItem(position).bookFile));
                    if (collBook == null) return;
                    ReadActivity.start(mContext, collBook, true);
                }
                break;
        }
    }

    /**
     * Gives code that holds only the activity reference access to the private adapter.
     */
    public static BookListAdapter getBookListAdapter(ClassifyListActivity activity) {
        return activity.mBookListAdapter;
    }

    public static Date stringToDate(String str, String pattern){
        // Because a ParsePosition is passed, SimpleDateFormat returns null instead of throwing
        // when the text does not match the pattern. Text after a successful match is ignored.
        ParsePosition pp=new ParsePosition(0);
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        Date date=sdf.parse(str, pp);
        return date;
    }
}
