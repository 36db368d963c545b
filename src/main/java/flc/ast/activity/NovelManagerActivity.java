/*
 * Screen that either adds a novel entry or edits an existing one. All entries are kept as one JSON
 * array under the SharedPreferences key "novel". Edit mode is chosen when the static
 * sDetailNovelList is non-null: initData fills the title, author and cover from the entry at
 * sCurrentPosition, and saving writes the edited fields back into that list before the whole list
 * is stored. Otherwise the page adds a new entry, which needs a title, an author and a picked
 * cover, and appends it to the stored array. Both successful saves report RESULT_OK and close the
 * page.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import bean.NovelBean;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityNovelManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

public class NovelManagerActivity extends BaseAc<ActivityNovelManagerBinding> {

    /**
     * Index into sDetailNovelList of the entry being edited; it is read only when that list is
     * non-null, and it must be a valid index or get() throws.
     */
    public static int sCurrentPosition;

    /**
     * Static list that switches the page into edit mode; because it is static, whatever it holds
     * is also seen by every later instance of this activity.
     */
    public static List<bean.NovelBean> sDetailNovelList;

    /**
     * Cover for a new entry; saving a new novel is refused while this is null, and edit mode never
     * reads it, so an edited entry keeps its existing cover.
     */
    String mPhotoCover;

    /**
     * Working list for add mode: it starts empty, receives the stored entries, then the new one,
     * and is written back whole.
     */
    private List<bean.NovelBean> novelBeans = new ArrayList<>();

    /**
     * Copies the selected entry's author and title into the form, and has Glide load whatever
     * cover reference the entry stores into the add image.
     */
    private void getModifyNovelData() {
        this.mDataBinding.etAuthor.setText(sDetailNovelList.get(sCurrentPosition).author);
        this.mDataBinding.etTitle.setText(sDetailNovelList.get(sCurrentPosition).title);
        Glide.with(this.mDataBinding.ivAdd.getContext()).load(sDetailNovelList.get(sCurrentPosition).cover).into(this.mDataBinding.ivAdd);
    }

    @Override
    public void initData() {
        // This null check decides the mode for the whole page, including which branch onClick
        // takes on save.
        if (sDetailNovelList != null) {
            getModifyNovelData();
            this.mDataBinding.tvPageTitle.setText(R.string.novel_modify);
        } else {
            this.mDataBinding.tvPageTitle.setText(R.string.read_local_book);
        }
    }

    @Override
    public void initView() {
        this.mDataBinding.ivIntroduce.setOnClickListener(this);
        this.mDataBinding.ivCount.setOnClickListener(this);
        this.mDataBinding.ivAdd.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_novel_manager;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Returns RESULT_OK even though nothing was saved.
        if (id == R.id.ivIntroduce) {
            setResult(RESULT_OK);
            onBackPressed();
            return;
        }
        switch (id) {
            case R.id.ivAdd:
                // Picking a cover goes through a permission request for album access, with
                // AlbumPermissionCallback bound to this activity receiving the result.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.brand_album_photo_permission)).callback(new AlbumPermissionCallback(this)).request();
                return;
            case R.id.ivCount:
                if (sDetailNovelList != null) {
                    // Validation checks the title first, then the author, so only the first
                    // missing field is reported; both are trimmed, so input made only of spaces
                    // counts as empty.
                    if (this.mDataBinding.etTitle.getText().toString().trim().equals("")) {
                        ToastUtils.showShort(R.string.novel_name_no_null);
                        return;
                    } else if (this.mDataBinding.etAuthor.getText().toString().trim().equals("")) {
                        ToastUtils.showShort(R.string.novel_author_no_null);
                        return;
                    } else {
                        // Edits the entry in place and then serializes the entire list, not only
                        // this entry, over the "novel" key; the time is refreshed in the
                        // 19-character pattern that NovelAdapter later cuts down to 16.
                        sDetailNovelList.get(sCurrentPosition).title = this.mDataBinding.etTitle.getText().toString().trim();
                        sDetailNovelList.get(sCurrentPosition).author = this.mDataBinding.etAuthor.getText().toString().trim();
                        sDetailNovelList.get(sCurrentPosition).time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        SPUtils.getInstance().put("novel", GsonUtils.toJson(sDetailNovelList));
                        setResult(RESULT_OK);
                        onBackPressed();
                        return;
                    }
                } else if (this.mDataBinding.etTitle.getText().toString().trim().equals("")) {
                    ToastUtils.showShort(R.string.novel_name_no_null);
                    return;
                } else if (this.mDataBinding.etAuthor.getText().toString().trim().equals("")) {
                    ToastUtils.showShort(R.string.novel_author_no_null);
                    return;
                } else if (this.mPhotoCover == null) {
                    ToastUtils.showShort(R.string.novel_cover_no_null);
                    return;
                } else {
                    // Reads the currently stored array so the new entry is appended rather than
                    // replacing it; when fromJson returns null, the working list stays empty.
                    List<bean.NovelBean> list = (List) GsonUtils.fromJson(SPUtils.getInstance().getString("novel"), new TypeToken<List<bean.NovelBean>>() {}.getType());
                    if (list != null) {
                        this.novelBeans.addAll(list);
                    }
                    List<bean.NovelBean> list2 = this.novelBeans;
                    NovelBean novelBean = new NovelBean();
                    String title = this.mDataBinding.etTitle.getText().toString().trim();
                    String author = this.mDataBinding.etAuthor.getText().toString();
                    novelBean.cover = this.mPhotoCover;
                    novelBean.title = title;
                    novelBean.author = author;
                    novelBean.time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    list2.add(novelBean);
                    // Replaces the stored array with the old entries plus the new one; for
                    // example, two saved novels become three.
                    SPUtils.getInstance().put("novel", GsonUtils.toJson(this.novelBeans));
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            default:
                super.onClick(view);
                return;
        }
    }
}
