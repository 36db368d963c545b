/*
 * Adds a book to, or edits a book in, a classify's book list kept as JSON in SPUtils under the
 * classify name. The caller sets the static sAddType, sBookBean and sClassifyName before starting
 * it, and sBookBean is read in both modes. Clicks on the cover, classify, file, save and delete
 * views go to onClickCallback, and picked cover and file paths come back through onActivityResult.
 * saveBook or ModifyBook then rewrites the stored lists and finishes with RESULT_OK.
 */
package flc.ast.activity;

import bean.BookBean;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityBookManagerBinding;
import flc.ast.dialog.BookClassifyListDialog;
import flc.ast.dialog.BookDeleteDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class BookManagerActivity extends BaseAc<ActivityBookManagerBinding> {

    /**
     * Set by the caller before launching; in edit mode it seeds the shown classify name.
     */
    public static String sClassifyName;
    /**
     * The book being edited, or in add mode the source of the cover and default classify; being
     * static, it is shared by every instance.
     */
    public static BookBean sBookBean;

    private String mFileName;

    private BookDeleteDialog mDeleteDialog;

    private BookClassifyListDialog mClassifyListDialog;

    private List<BookBean> mBookBeans;

    private String mBookCover;
    private String mClassifyName;
    private String mBookPath;

    /**
     * True opens the screen in add mode, false in edit mode.
     */
    public static boolean sAddType;

    private String mClassifyCover;

    /**
     * Request code whose result carries the chosen book file path.
     */
    private final int ENTER_ADD_BOOK_CODE = 300;

    @Override
    public int onCreate() {
        return R.layout.activity_book_manager;
    }

    /**
     * Needs initView to have run first, since it fills the mBookBeans list created there; in both
     * modes it loads the list stored under sBookBean.classifyName, so sBookBean must not be null.
     */
    @Override
    public void initData() {
        // sBookBean is read in both modes. In add mode it only supplies the cover and, unless
        // another classify is picked, the classify name for the new book.
        if (sAddType) {
            mDataBinding.tvEditSave.setVisibility(View.GONE);
            mDataBinding.tvTitle.setText(R.string.add_book);
            mDataBinding.llDelBook.setVisibility(View.GONE);
            mDataBinding.tvSaveBook.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvEditSave.setVisibility(View.VISIBLE);
            mDataBinding.tvSaveBook.setVisibility(View.GONE);
            mDataBinding.llDelBook.setVisibility(View.VISIBLE);
            mDataBinding.tvTitle.setText(R.string.edit_book);
            mDataBinding.etBookName.setText(sBookBean.bookName);
            mDataBinding.tvBookFile.setText(FileUtils.getFileName(sBookBean.bookFile));
            mClassifyCover = sBookBean.classifyCover;
            mClassifyName = sClassifyName;
            mBookCover = sBookBean.bookPic;
            mBookPath = sBookBean.bookFile;
            mDataBinding.tvClassifyName.setText(mClassifyName);
            Glide.with(this).load(sBookBean.bookPic).into(mDataBinding.ivBookCover);
        }
        List<BookBean> bookBeans = GsonUtils.fromJson(SPUtils.getInstance().getString(sBookBean.classifyName), new TypeToken<List<BookBean>>() {
        }.getType());
        if (bookBeans != null) {
            mBookBeans.addAll(bookBeans);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // Created here so that initData's addAll has a list to fill.
        mBookBeans = new ArrayList<>();

        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // These views route through onClickCallback, which switches on the view id.
        mDataBinding.ivBookCover.setOnClickListener(this);
        mDataBinding.flChooseClassify.setOnClickListener(this);
        mDataBinding.tvSaveBook.setOnClickListener(this);
        mDataBinding.rlBookChoose.setOnClickListener(this);
        mDataBinding.ivDelBook.setOnClickListener(this);
        mDataBinding.tvEditSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBookCover:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.storage_tip))
                    .callback(new ImagePermissionCallback(this))
                    .request();
                break;
            case R.id.flChooseClassify:
                mClassifyListDialog = new BookClassifyListDialog(this);
                // The picked classify replaces mClassifyName, which saveBook and ModifyBook use as
                // the key of the target list.
                mClassifyListDialog.setListener(classifyName -> {
                    mDataBinding.tvClassifyName.setText(classifyName);
                    mClassifyName = classifyName;
                });
                mClassifyListDialog.show();
                break;
            case R.id.tvSaveBook:
                saveBook();
                break;
            case R.id.rlBookChoose:
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.storage_add_tip))
                    .callback(new ManageStoragePermissionCallback(this))
                    .request();
                break;
            case R.id.ivDelBook:
                mDeleteDialog = new BookDeleteDialog(this);
                mDeleteDialog.setmHint(getString(R.string.del_book_tip));
                mDeleteDialog.setListener(() -> {
                    // Removes the first entry equal to sBookBean from the list loaded in initData
                    // and rewrites that classify's key; this path finishes without setting a
                    // result.
                    mBookBeans.remove(sBookBean);
                    SPUtils.getInstance().put(sBookBean.classifyName, GsonUtils.toJson(mBookBeans));
                    finish();
                });
                mDeleteDialog.show();
                break;
            case R.id.tvEditSave:
                // Same checks in the same order as saveBook: cover, then file, then a non-blank
                // name; the first missing one shows its toast and nothing is saved.
                if (mBookCover == null) {
                    ToastUtils.showShort(R.string.choose_book_tip);
                } else {
                    if (mBookPath == null) {
                        ToastUtils.showShort(R.string.choose_book_tip2);
                    } else {
                        if (mDataBinding.etBookName.getText().toString().trim().equals("")) {
                            ToastUtils.showShort(R.string.book_name_tip);
                        } else {
                            ModifyBook();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 returns the chosen book file under 'bookPath', and only its file name
        // is shown.
        if (resultCode == RESULT_OK && requestCode == ENTER_ADD_BOOK_CODE) {
            mBookPath = data.getStringExtra("bookPath");
            mFileName = FileUtils.getFileName(mBookPath);
            mDataBinding.tvBookFile.setText(mFileName);
        }
        // Request code 200 returns the chosen cover under 'path', and Glide shows it at once.
        if (resultCode == RESULT_OK && requestCode == 200) {
            mBookCover = data.getStringExtra("path");
            Glide.with(this).load(mBookCover).into(mDataBinding.ivBookCover);
        }
    }

    /**
     * Removes the edited book from the list of sBookBean's classify, then builds a new BookBean
     * from the current fields with a fresh timestamp. That entry goes either into another
     * classify's list or back into the same one. Because the book is re-added at the end, editing
     * B in [A, B, C] stores [A, C, B'], with B' timed now.
     */
    private void ModifyBook() {
        String classifyName = sBookBean.classifyName;
        // Stepping i back after a removal re-checks the element that shifted into slot i, so every
        // equal entry is removed, not only the first.
        for (int i = 0; i < mBookBeans.size(); i++) {
            if (mBookBeans.get(i).equals(sBookBean)) {
                mBookBeans.remove(i);
                i--;
            }
        }
        // Classify changed: the new entry goes into the target classify's list, and the old
        // classify's list is saved without the book.
        if (!classifyName.equals(mClassifyName)) {
            Log.e("BookManagerActivity", "不等于");
            List<BookBean> bookBeans = GsonUtils.fromJson(SPUtils.getInstance().getString(mClassifyName), new TypeToken<List<BookBean>>() {
            }.getType());
            // A missing or empty target list is replaced by a new list holding only this book.
            if (bookBeans == null || bookBeans.size() == 0) {
                List<BookBean> beans = new ArrayList<>();
                beans.add(
                    new BookBean(mClassifyCover, mClassifyName, mBookCover, mBookPath, mDataBinding.etBookName.getText().toString().trim(),
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(beans));
            } else {
                bookBeans.add(
                    new BookBean(mClassifyCover, mClassifyName, mBookCover, mBookPath, mDataBinding.etBookName.getText().toString().trim(),
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(bookBeans));
            }
            SPUtils.getInstance().put(classifyName, GsonUtils.toJson(mBookBeans));
        } else {
            Log.e("BookManagerActivity", "等于");
            // Same classify: the entry is appended to the list it was removed from and stored
            // under the same key.
            mBookBeans.add(
                new BookBean(mClassifyCover, mClassifyName, mBookCover, mBookPath, mDataBinding.etBookName.getText().toString().trim(),
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
            SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(mBookBeans));
        }
        // Tells the caller that a stored list changed before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Validates cover, file and name in that order, and only then appends the new book to the
     * target classify's stored list.
     */
    private void saveBook() {
        if (mBookCover == null) {
            ToastUtils.showShort(R.string.choose_book_tip);
        } else {
            if (mBookPath == null) {
                ToastUtils.showShort(R.string.choose_book_tip2);
            } else {
                if (mDataBinding.etBookName.getText().toString().trim().equals("")) {
                    ToastUtils.showShort(R.string.book_name_tip);
                } else {
                    // A new book takes the classify picked in the classify dialog, else sBookBean's,
                    // and joins that classify's stored list; its cover comes from sBookBean.
                    if (mClassifyName == null) mClassifyName = sBookBean.classifyName;
                    List<BookBean> bookBeans = GsonUtils.fromJson(SPUtils.getInstance().getString(mClassifyName), new TypeToken<List<BookBean>>() {
                    }.getType());
                    // The list is read again for mClassifyName instead of reusing the one from
                    // initData, because the picked classify can differ from sBookBean's; a null
                    // result starts a new list.
                    mBookBeans = bookBeans != null ? bookBeans : new ArrayList<>();
                    mBookBeans.add(new BookBean(sBookBean.classifyCover, mClassifyName, mBookCover, mBookPath, mDataBinding.etBookName.getText().toString().trim(),
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                    SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(mBookBeans));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
}
