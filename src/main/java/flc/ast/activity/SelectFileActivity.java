/*
 * Lists book files found through the media store and returns the one the user taps. initView
 * builds the vertical list and its adapter. initData starts the lookup, whose callback fills the
 * adapter. A tap puts the file's path under "filePath" in the result intent, sets RESULT_OK and
 * closes the screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.valtaza.novelreader.book.utils.media.MediaStoreHelper;

import flc.ast.R;
import flc.ast.adapter.LocalFileAdapter;
import flc.ast.databinding.ActivityImportFileBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.utils.StatusBarUtils;

public class SelectFileActivity extends BaseTitleBarActivity<ActivityImportFileBinding> {

    private LocalFileAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_import_file;
    }

    @NonNull
    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }

    /**
     * This relies on mAdapter already existing, which initView sets up. setNewInstance replaces
     * the adapter's list with the one given.
     */
    private void updateAdapterData(List<File> bookFiles) {
        mAdapter.setNewInstance(bookFiles);
    }

    @Override
    public void initData() {
        MediaStoreHelper.getAllBookFile(this, bookFiles -> updateAdapterData(bookFiles));
    }

    @Override
    public void initView() {
        super.initView();
        // 沉浸式
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new LocalFileAdapter();
        // The activity itself is the item click listener, so taps come back through
        // onItemClickCallback.
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the list most recently passed to updateAdapterData.
        File localFile = mAdapter.getItem(position);
        // 返回所选文件的路径并结束该页面
        Intent intent = new Intent();
        intent.putExtra("filePath", localFile.getPath());
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
