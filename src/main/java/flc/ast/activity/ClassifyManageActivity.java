/*
 * Creates a new book category or edits an existing one; categories are kept as a JSON list of
 * BookBean under the "classify" SharedPreferences key. The caller chooses the mode with the static
 * sAddType and, for editing, supplies the category in sBookBean. initView must run before
 * initData, because initData fills mInitBookList with the stored categories. A cover path arrives
 * through onActivityResult into mPhotoPath, and the name comes from the text field. Saving checks
 * the name for duplicates, then either appends a new entry or rewrites the edited one and moves
 * its books to the new name's key.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityClassifyManageBinding;
import flc.ast.dialog.BookDeleteDialog;

import bean.BookBean;

import listener.BackClickListener;
import handler.ClassifyDeleteListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

public class ClassifyManageActivity extends BaseAc<ActivityClassifyManageBinding> {

    /**
     * Scratch list rebuilt on each create, holding the stored categories plus the new one.
     */
    private List<BookBean> mBookBeanList;
    public static BookBean sBookBean;
    public static boolean sAddType;
    /**
     * The name when editing began. It is also the SharedPreferences key that holds this category's
     * books, so the rename logic reads from it.
     */
    private String mClassifyName;
    /**
     * In edit mode this starts as the existing cover path, or null when the category uses a
     * built-in drawable.
     */
    private String mPhotoPath;
    /**
     * Stored categories loaded once in initData; edits are applied to these entries and the whole
     * list is written back.
     */
    private List<BookBean> mInitBookList;
    /**
     * Holds the books while they move from the old name's key to the new one.
     */
    private List<BookBean> mNewBookBeans;
    /**
     * Result of the duplicate-name scan; both save paths read it.
     */
    private boolean isCreateExit;
    private BookDeleteDialog mDeleteDialog;
    private int ENTER_CHOOSE_PHOTO_CODE = 300;

    @Override
    public int onCreate() {
        return R.layout.activity_classify_manage;
    }

    @Override
    public void initData() {
        // Create mode shows just the confirm button. Edit mode shows the update and remove row and
        // pre-fills the name and cover.
        if (sAddType) {
            mDataBinding.tvTitle.setText(R.string.create_classify);
            mDataBinding.llModify.setVisibility(View.GONE);
            mDataBinding.tvOk.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvTitle.setText(R.string.modify_classify);
            mDataBinding.editClassifyName.setText(sBookBean.classifyName);
            // A null classifyCover means a bundled drawable given by coverResId. Otherwise the
            // stored path is loaded with Glide and kept in mPhotoPath, so saving without picking a
            // new photo keeps the cover.
            if (sBookBean.classifyCover == null) {
                mDataBinding.ivClassifyImage.setImageResource(sBookBean.coverResId);
            } else {
                Glide.with(this).load(sBookBean.classifyCover).into(mDataBinding.ivClassifyImage);
                mPhotoPath = sBookBean.classifyCover;
            }
            mDataBinding.llModify.setVisibility(View.VISIBLE);
            mDataBinding.tvOk.setVisibility(View.GONE);
            mClassifyName = sBookBean.classifyName;
        }
        getAllClassifyData();
    }

    /**
     * Appends rather than replaces, so it assumes one call per screen; a missing key leaves the
     * list empty.
     */
    private void getAllClassifyData() {
        List<BookBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<BookBean>>() {}.getType());
        if (list != null) {
            mInitBookList.addAll(list);
        }
    }

    @Override
    public void initView() {
        // These lists are created here because initData adds to mInitBookList.
        mNewBookBeans = new ArrayList<>();
        mDataBinding.llBack.setOnClickListener(new BackClickListener(this, 5));
        mBookBeanList = new ArrayList<>();
        mInitBookList = new ArrayList<>();
        mDataBinding.ivClassifyImage.setOnClickListener(this);
        mDataBinding.tvUpdate.setOnClickListener(this);
        mDataBinding.tvOk.setOnClickListener(this);
        mDataBinding.ivRemove.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ENTER_CHOOSE_PHOTO_CODE) {
                // The picked image path arrives in the "path" extra. It changes only the preview
                // and mPhotoPath; nothing is stored until a save button is pressed.
                mPhotoPath = data.getStringExtra("path");
                Glide.with(this).load(mPhotoPath).into(mDataBinding.ivClassifyImage);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivClassifyImage:
                // Opening the image source continues in PhotoPermissionCallback after the
                // permission request.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.tip_open_storage_permission))
                        .callback(new PhotoPermissionCallback(this))
                        .request();
                break;
            case R.id.tvUpdate:
                // If the typed name matches another stored category, the duplicate toast is shown;
                // the category's own entry is skipped, so it can keep its name with a new cover.
                List<BookBean> init = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<BookBean>>() {}.getType());
                if (init != null) {
                    isCreateExit = false;
                    for (int i = 0; i < init.size(); i++) {
                        if (!init.get(i).equals(sBookBean) && init.get(i).classifyName.equals(mDataBinding.editClassifyName.getText().toString().trim())) {
                            isCreateExit = true;
                            break;
                        }
                    }
                }
                // A second pass over the snapshot taken at start catches matches even when the
                // fresh read returned null.
                for (int i = 0; i < mInitBookList.size(); i++) {
                    if (!mInitBookList.get(i).equals(sBookBean) && mInitBookList.get(i).classifyName.equals(mDataBinding.editClassifyName.getText().toString().trim())) {
                        isCreateExit = true;
                        break;
                    }
                }

                if (isCreateExit){
                    // Centered toast
                    ToastUtils toast = ToastUtils.make();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    String hint;
                    try {
                        hint = Utils.getApp().getString(R.string.classify_had_exit);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        // If the string resource cannot be resolved, the toast shows the resource
                        // id number as text.
                        hint = String.valueOf(R.string.classify_had_exit);
                    }
                    toast.show(hint);
                    return;
                }
                // An empty field leaves the screen open with no save and no message.
                if (!TextUtils.isEmpty(mDataBinding.editClassifyName.getText().toString())) {
                    for (int i = 0; i < mInitBookList.size(); i++) {
                        // Sets the cover and trimmed name on the matching entry, then stores the
                        // entire list under "classify" again.
                        if (mInitBookList.get(i).equals(sBookBean)) {
                            mInitBookList.get(i).classifyCover = mPhotoPath;
                            mInitBookList.get(i).classifyName = mDataBinding.editClassifyName.getText().toString().trim();
                        }
                    }
                    SPUtils.getInstance().put("classify", GsonUtils.toJson(mInitBookList));

                    // Books live under a key equal to the category name, so a rename moves them:
                    // read from the old name, clear that key, then write under the new one.
                    List<BookBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString(mClassifyName), new TypeToken<List<BookBean>>() {}.getType());
                    mNewBookBeans.clear();
                    if (list != null) {
                        mNewBookBeans.addAll(list);
                    }
                    // The clear must come before the write. When the name is unchanged both keys
                    // are the same, and the later put restores the books; in the reverse order
                    // they would be erased. GsonUtils.toJson(null) stores the JSON text null,
                    // which reads back as a null list.
                    SPUtils.getInstance().put(mClassifyName, GsonUtils.toJson(null));
                    SPUtils.getInstance().put(mDataBinding.editClassifyName.getText().toString().trim(), GsonUtils.toJson(mNewBookBeans));
                    ToastUtils.showShort(R.string.modify_ok);
                    // RESULT_OK makes ClassifyListActivity close as well, since its category key
                    // may have changed.
                    setResult(RESULT_OK);
                    onBackPressed();
                }
                break;
            case R.id.ivRemove:
                mDeleteDialog = new BookDeleteDialog(this);
                mDeleteDialog.setmHint(getString(R.string.remove_classify_sure));
                mDeleteDialog.show();
                // The dialog is shown first and the listener attached after;
                // ClassifyDeleteListener carries out the removal.
                mDeleteDialog.setListener(new ClassifyDeleteListener(ClassifyManageActivity.this,16));
                break;
            case R.id.tvOk:
                // Create mode needs both a cover and a non-blank name; each missing piece shows
                // its own toast and stops the save.
                if (mPhotoPath == null) {
                    ToastUtils.showShort(R.string.input_classify_photo);
                    return;
                }
                if (mDataBinding.editClassifyName.getText().toString().trim().equals("")) {
                    ToastUtils.showShort(R.string.input_classify_name);
                    return;
                }
                mBookBeanList.clear();
                List<BookBean> historyBookBeans = GsonUtils.fromJson(SPUtils.getInstance().getString("classify"), new TypeToken<List<BookBean>>() {}.getType());
                if (historyBookBeans != null) {
                    isCreateExit = false;
                    for (int i = 0; i < historyBookBeans.size(); i++) {
                        // Unlike the update path, no entry is skipped here, since the new category
                        // is not stored yet.
                        if (historyBookBeans.get(i).classifyName.equals(mDataBinding.editClassifyName.getText().toString().trim())) {
                            isCreateExit = true;
                            break;
                        }
                    }
                }
                for (int i = 0; i < mInitBookList.size(); i++) {
                    if (mInitBookList.get(i).classifyName.equals(mDataBinding.editClassifyName.getText().toString().trim())) {
                        isCreateExit = true;
                        break;
                    }
                }

                if (isCreateExit){
                    // Centered toast
                    ToastUtils toast = ToastUtils.make();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    String hint;
                    try {
                        hint = Utils.getApp().getString(R.string.classify_had_exit);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        hint = String.valueOf(R.string.classify_had_exit);
                    }
                    toast.show(hint);
                    return;
                }
                // The new entry is appended to the freshly read list, not the start-time snapshot,
                // and that list replaces the whole "classify" value.
                mBookBeanList.addAll(historyBookBeans!=null? historyBookBeans:new ArrayList<>());
                BookBean bookBean = new BookBean();
                bookBean.classifyCover = mPhotoPath;
                bookBean.classifyName = mDataBinding.editClassifyName.getText().toString();
                // The creation time is formatted with the bookmark_format pattern from resources.
                bookBean.createDate = TimeUtils.millis2String(System.currentTimeMillis(), getString(R.string.bookmark_format));
                mBookBeanList.add(bookBean);
                SPUtils.getInstance().put("classify", GsonUtils.toJson(mBookBeanList));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
