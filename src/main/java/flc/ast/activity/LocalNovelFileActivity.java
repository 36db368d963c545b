/*
 * Lists book files found on the device and returns the chosen file's path to the activity that
 * started this one. initView builds the list and adapter. initData then asks MediaStoreHelper for
 * all book files and gives the delivered list to the adapter, so mAdapter must exist before the
 * callback fires. A tap sends the path back under "bookPath" with RESULT_OK and closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.valtaza.novelreader.book.utils.media.MediaStoreHelper;

import flc.ast.R;
import flc.ast.adapter.LocalNovelAdapter;
import flc.ast.databinding.ActivityLocalNovelFileBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.utils.StatusBarUtils;

public class LocalNovelFileActivity extends BaseTitleBarActivity<ActivityLocalNovelFileBinding> {


    private LocalNovelAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_local_novel_file;
    }

    @Override
    public void initData() {
        MediaStoreHelper.getAllBookFile(this, new MediaStoreHelper.MediaPathCallback() {
            @Override
            public void mediaBack(List<File> mediaList) {
                // Replaces the adapter's contents with the list delivered in the callback.
                mAdapter.setList(mediaList);
            }
        });
    }

    @NonNull
    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }

    @Override
    public void initView()   {
        super.initView();
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvFilePath.setLayoutManager(linearLayoutManager);
        mAdapter = new LocalNovelAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvFilePath.setAdapter(mAdapter);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
        // The items are the File objects passed to setList, so the cast matches.
        File file = (File) mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("bookPath", file.getPath());
        // The caller reads the path from the "bookPath" extra in its onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

   
}
