/*
 * Adds a new book to a category or edits an existing one; the static sAddType chooses the mode,
 * and in edit mode the form is prefilled from sBookBean. Each category name is a SPUtils key
 * holding a JSON list of Book entries. addBook and ModifyBook load that list into mBookBeans
 * through getClassifyDetailData, reject a clashing name with isExistName, and write the list back.
 * The cover path arrives through onActivityResult with request 200 and the book file with request
 * 300, while static accessors expose the cover and category fields to helper classes. On success
 * the screen returns RESULT_OK and closes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import app.callback.ActionDispatcher;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityImportBookBinding;
import flc.ast.dialog.ClassifyDialog;
import app.book.model.Book;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 导入和编辑的同一界面
 */
public class ImportBookActivity extends BaseAc<ActivityImportBookBinding> {
    /**
     * Must be set before this screen starts, because initData and the save button both branch on
     * it.
     */
    public static boolean sAddType; //true为添加到书架(即导入)，false为编辑到书架
    /**
     * Working copy of one category's stored list, reloaded by getClassifyDetailData before every
     * name check or save.
     */
    private List<Book> mBookBeans;
    /**
     * Read only in edit mode; initData dereferences it there, so it must be non-null whenever
     * sAddType is false.
     */
    public static Book sBookBean; //点击的哪一项数据
    public String mFilePath; //书籍文件路径
    /**
     * Flag of the book being edited, carried over to its rewritten entry; it stays empty if no
     * stored entry matched.
     */
    private String oldRead;
    /**
     * Set only when a request-200 result arrives.
     */
    private String mCoverName; //封面名称
    private String mCoverPath; //用于保留封面路径
    private String mFileName; //文件名称
    /**
     * Stays null in add mode until a category is chosen, which blocks saving; in edit mode it is
     * preset from sBookBean.
     */
    private String mClassifyName; //所选的分类名字


    @Override
    public int onCreate() {
        return R.layout.activity_import_book;
    }

    @Override
    public void initView() {
        mBookBeans = new ArrayList<>();
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.coverImage.setOnClickListener(this);
        mDataBinding.fileButton.setOnClickListener(this);
        mDataBinding.classifyButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        if (sAddType) { //导入
            mDataBinding.titleText.setText(R.string.import_book);
        } else { //编辑
            mDataBinding.titleText.setText(R.string.modify_book);
            // Copying the cover and file paths into the fields lets a save without new picks reuse
            // the old cover and file.
            mDataBinding.nameEdit.setText(sBookBean.bookName);
            mDataBinding.fileNameText.setText(FileUtils.getFileName(sBookBean.bookFile));
            mClassifyName = sBookBean.classifyName;
            mDataBinding.classifyText.setText(sBookBean.classifyName);
            mCoverPath = sBookBean.bookPic;
            mFilePath = sBookBean.bookFile;
            Glide.with(this).load(sBookBean.bookPic).into(mDataBinding.coverImage);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.saveButton:
                if (sAddType) {
                    addBook();
                } else {
                    ModifyBook();
                }
                break;
            case R.id.coverImage:
                //打开相册权限
                jumpActivity(10);
                break;
            case R.id.fileButton:
                // Picking a book file first requests the manage-all-files permission, and
                // ImportBookPermissionCallback handles the outcome.
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("读取文件需要所有文件管理权限，请授予")
                        .callback(new ImportBookPermissionCallback(this))
                        .request();
                break;
            case R.id.classifyButton:
                showClassifyDialog();
                break;
        }
    }

    private void showClassifyDialog() {
        ClassifyDialog mClassifyDialog = new ClassifyDialog(mContext, getString(R.string.classify_title));
        // The dialog preselects the category currently shown in the form, trimmed.
        mClassifyDialog.mClassifyName = mDataBinding.classifyText.getText().toString().trim();  //初始化分类名字
        mClassifyDialog.setListener(new ActionDispatcher(this, 27));
        mClassifyDialog.show();
    }

    private void jumpActivity(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于访问相册")
                .callback(new ImportBookPicCallback(this, type))
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with code 200 is expected to carry the cover path in the path extra; the
        // name is derived from that path, for example /x/a.jpg gives a.jpg.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Log.d("test", "返回成功" + data.getStringExtra("path"));
            mCoverPath = data.getStringExtra("path");
            mCoverName = FileUtils.getFileName(mCoverPath);

            // ImportBookLoadTask is handed this activity only after both cover fields are set.
            RxUtil.create(new ImportBookLoadTask(this));
        }
        // Request 300 brings the book file in the filePath extra, and only its file name is shown.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            mFilePath = data.getStringExtra("filePath");
            mFileName = FileUtils.getFileName(mFilePath);
            mDataBinding.fileNameText.setText(mFileName);
        }
    }

    private void addBook() {
        // Checks run in the order cover, file, name, category; the first missing value shows its
        // toast and stops the save. A whitespace-only name counts as empty after trim.
        if (mCoverPath == null) {
            ToastUtils.showShort(R.string.cover_no_toast);
            return;
        }

        if (mFilePath == null) {
            ToastUtils.showShort(R.string.file_no_toast);
            return;
        }

        //验证文本框是否为空
        if (mDataBinding.nameEdit.getText().toString().trim().equals("")) {
            ToastUtils.showShort(R.string.import_name);
            return;
        }

        if (mClassifyName == null) {
            ToastUtils.showShort(R.string.classify_set);
            return;
        }

        // The target category must be loaded before the name check and the append. Otherwise
        // mBookBeans would still be empty, and the save would overwrite that category with the new
        // book alone.
        getClassifyDetailData(mClassifyName);
        // Names must be unique within a category; for example, adding B to a category holding A
        // and B stops here.
        if (isExistName(mDataBinding.nameEdit.getText().toString().trim())) {
            ToastUtils.showShort(R.string.exist_name);
            return;
        }

        // New entries get today's date as yyyy/MM/dd and an empty flag, then the whole list is
        // written back under the category name.
        mBookBeans.add(new Book(mDataBinding.nameEdit.getText().toString().trim(), mClassifyName, mCoverPath, mFilePath, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), ""));
        SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(mBookBeans));

        ToastUtils.showShort(R.string.import_success);
        setResult(RESULT_OK);
        finish();
    }

    private void ModifyBook() {
        // The old entry is removed from its original category, then an updated copy is re-added
        // either there or in the newly chosen category.
        String oldClassificationName = sBookBean.classifyName;  //获取修改前的点击分类名称
        getClassifyDetailData(oldClassificationName);
        oldRead = "";

        for (Book bean : mBookBeans) {
            // Matching relies on Book.equals; if nothing matches, nothing is removed and oldRead
            // stays empty.
            if (bean.equals(sBookBean)) {
                oldRead = sBookBean.flag;
                // Breaking right after remove ends the loop before the iterator is used again,
                // which avoids a ConcurrentModificationException.
                mBookBeans.remove(bean);
                break;
            }
        }

        //原始分类和编辑后不相同，则移动位置
        if (!oldClassificationName.equals(mClassifyName)) {
            // On a move, the book goes into the target category's list, or into a new list when
            // that list is absent or empty.
            List<Book> newClassificationList = GsonUtils.fromJson(SPUtils.getInstance().getString(mClassifyName), new TypeToken<List<Book>>() {
            }.getType());
            if (newClassificationList == null || newClassificationList.size() == 0) {
                List<Book> newClassificationListNew = new ArrayList<>();
                newClassificationListNew.add(new Book(mDataBinding.nameEdit.getText().toString().trim(), mClassifyName, mCoverPath, mFilePath, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), oldRead));
                SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(newClassificationListNew));
            } else {
                //判断新分类中名字是否存在
                boolean nameExists = false;
                // A name clash returns before the old category is saved, so neither stored list
                // changes.
                for (Book bean : newClassificationList) {
                    if (bean.bookName.equals(mDataBinding.nameEdit.getText().toString().trim())) {
                        nameExists = true;
                    }
                }
                if (nameExists) {
                    ToastUtils.showShort(R.string.exist_name);
                    return;
                } else {
                    newClassificationList.add(new Book(mDataBinding.nameEdit.getText().toString().trim(), mClassifyName, mCoverPath, mFilePath, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), oldRead));
                    SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(newClassificationList));
                }

            }
            // The old category is rewritten without the book only after the new category has been
            // saved.
            SPUtils.getInstance().put(oldClassificationName, GsonUtils.toJson(mBookBeans));

        } else {
            //判断名字是否存在
            if (isExistName(mDataBinding.nameEdit.getText().toString().trim())) {
                ToastUtils.showShort(R.string.exist_name);
                return;
            }
            // Because the edited entry was removed above, keeping its own name passes the check;
            // the updated entry is appended at the end with today's date.
            mBookBeans.add(new Book(mDataBinding.nameEdit.getText().toString().trim(), mClassifyName, mCoverPath, mFilePath, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), oldRead));
            SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(mBookBeans));
        }

        ToastUtils.showShort(R.string.moid_success);

        setResult(RESULT_OK);
        finish();

    }

    //初始化mBookBeans数据
    public void getClassifyDetailData(String nowClassifyName) {
        // Clearing first makes mBookBeans reflect only the given key; a key with no parsable list
        // leaves it empty.
        mBookBeans.clear();
        List<Book> list = GsonUtils.fromJson(SPUtils.getInstance().getString(nowClassifyName), new TypeToken<List<Book>>() {
        }.getType());
        if (list != null) mBookBeans.addAll(list);
    }

    /**
     * Compares exactly and case-sensitively, and only against the category currently loaded into
     * mBookBeans.
     */
    private boolean isExistName(String newName) {
        for (Book bean : mBookBeans) {
            if (bean.bookName.equals(newName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static accessors expose private fields of a given instance to helper classes.
     */
    public static String getCoverPath(ImportBookActivity activity) {
        return activity.mCoverPath;
    }

    public static String getCoverName(ImportBookActivity activity) {
        return activity.mCoverName;
    }

    public static String getClassifyName(ImportBookActivity activity) {
        return activity.mClassifyName;
    }

    public static void setClassifyName(ImportBookActivity activity, String classifyName) {
        activity.mClassifyName = classifyName;
    }

}
