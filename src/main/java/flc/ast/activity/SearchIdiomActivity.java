/*
 * Idiom search screen with two four-column grids: a hot-idiom list filled at start from the first
 * database page, and a result list driven by a keyword. Tapping the search icon hides the hot list
 * and shows a progress dialog. It then points IdiomDicAdapter at the new keyword so it reloads
 * from its first page, and starts a background thread that waits 1.5 seconds before posting a
 * UiRunnable back to the main thread. A tap on either grid opens IdiomDetailActivity for the
 * tapped idiom.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.IdiomDicAdapter;
import flc.ast.adapter.IdiomSearchAdapter;
import flc.ast.databinding.ActivitySearchIdiomBinding;

public class SearchIdiomActivity extends BaseAc<ActivitySearchIdiomBinding> {

    public IdiomSearchAdapter mIdiomAdapter;

    private IdiomDicAdapter mIdiomDicAdapter;

    /**
     * Must run on a worker thread, because the sleep would block the main thread. After waking,
     * even when interrupted, it hands a ui.UiRunnable for this activity to the main thread.
     */
    private void searchAfterDelay() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        runOnUiThread(new ui.UiRunnable(this, 7));
    }

    @Override
    public void initData() {
        // Loads the first page (0) with up to 1000 idioms in one request.
        IdiomDbHelper.getByPage(0, 1000, new listener.HotIdiomCallback(this, 17));
    }

    @Override
    public void initView() {
        getStartEvent1(this.mDataBinding.event1Container);
        getStartEvent5(this.mDataBinding.event5Container);
        this.mDataBinding.ivIntroduce.setOnClickListener(this);
        // Both grids report item taps to this activity, which tells them apart in
        // onItemClickCallback.
        this.mDataBinding.rvHotIdiom.setLayoutManager(new GridLayoutManager(this, 4));
        IdiomSearchAdapter idiomSearchAdapter = new IdiomSearchAdapter();
        this.mIdiomAdapter = idiomSearchAdapter;
        this.mDataBinding.rvHotIdiom.setAdapter(idiomSearchAdapter);
        this.mIdiomAdapter.setOnItemClickListener(this);
        this.mDataBinding.ivSearchIdiom.setOnClickListener(this);
        this.mDataBinding.rvSearchRet.setLayoutManager(new GridLayoutManager(this, 4));
        IdiomDicAdapter idiomDicAdapter = new IdiomDicAdapter();
        this.mIdiomDicAdapter = idiomDicAdapter;
        this.mDataBinding.rvSearchRet.setAdapter(idiomDicAdapter);
        this.mIdiomDicAdapter.setOnItemClickListener(this);
        this.mDataBinding.etSearchIdiom.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_idiom;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Dispatch is by adapter type: the hot grid uses IdiomSearchAdapter, and any other adapter
        // is treated as the result grid.
        if (adapter instanceof IdiomSearchAdapter) {
            IdiomDetailActivity.start(this.mContext, (Idiom) this.mIdiomAdapter.getItem(position));
        } else {
            IdiomDetailActivity.start(this.mContext, this.mIdiomDicAdapter.getItem(position));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivSearchIdiom) {
            // Only an empty field is rejected; text made only of spaces still starts a search.
            if (TextUtils.isEmpty(this.mDataBinding.etSearchIdiom.getText().toString())) {
                ToastUtils.showShort("请输入您需要查找成语的关键字哦");
                return;
            }
            showDialog("正在查询中...");
            this.mDataBinding.llHotIdiom.setVisibility(View.GONE);
            IdiomDicAdapter idiomDicAdapter = this.mIdiomDicAdapter;
            String keyword = this.mDataBinding.etSearchIdiom.getText().toString();
            String oldKeyword = idiomDicAdapter.keyWord;
            // Reloads only when the keyword changed. The first search always reloads because
            // keyWord starts null. Repeating the same word keeps the current results, yet the
            // dialog and the delayed runnable still run. Clearing the items first keeps old
            // results from mixing with the new first page.
            if (oldKeyword == null || (oldKeyword != keyword && !oldKeyword.equals(keyword))) {
                idiomDicAdapter.keyWord = keyword;
                idiomDicAdapter.setNewInstance(null);
                idiomDicAdapter.reqFirstPageData(null);
            }
            new Thread(() -> searchAfterDelay()).start();
        } else if (id == R.id.ivIntroduce) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }
}
