/*
 * Shows the collected idioms in a three-column grid, with an edit toggle that switches every item
 * into a deletion mode. The adapter is seeded with the collected ids from CollectManager and asked
 * for its first page. The fragment then registers as a CollectListener, so each collect or
 * uncollect adds or removes the item and updates the empty view. Deleting goes through a confirm
 * dialog that only calls unCollect; the grid changes through the listener callback. The listener
 * is removed again in onDestroyView.
 */
package flc.ast.fragment.idiom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.idiom.lib.model.CollectListener;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.R;
import flc.ast.activity.IdiomDetailActivity;
import flc.ast.adapter.IdiomCollectAdapter;
import flc.ast.databinding.FragmentIdiomCollectBinding;
import flc.ast.dialog.BookDeleteDialog;
import flc.ast.dialog.DeleteListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class IdiomCollectFragment extends BaseNoModelFragment<FragmentIdiomCollectBinding> implements CollectListener {

    private CollectManager mCollectManager;
    private IdiomCollectAdapter mCollectAdapter;
    private BookDeleteDialog mDeleteDialog;
    /**
     * True means edit mode is off. Each tap on the edit icon flips it.
     */
    private boolean mClickEdit = true;


    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_collect;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        StatusBarUtils.setStatusBarTranslate(getActivity(), android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mCollectManager = CollectManager.getInstance();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.rvCollect.setLayoutManager(layoutManager);
        mCollectAdapter = new IdiomCollectAdapter();
        mCollectAdapter.addChildClickViewIds(R.id.iv_del);
        mCollectAdapter.setOnItemChildClickListener(this);
        mCollectAdapter.setOnItemClickListener(this);
        mDataBinding.rvCollect.setAdapter(mCollectAdapter);
        // The ids must be in place before reqFirstPageData, which loads the first page.
        mCollectAdapter.idList = mCollectManager.getCollectIdiomIds();
        mCollectAdapter.reqFirstPageData(null);

        // The empty view is only shown here at start; after that, onCollectChanged keeps it in
        // step with the item count.
        if (!mCollectManager.hasCollectIdioms()) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }

        mDataBinding.ivBack.setOnClickListener(view -> {
            getActivity().finish();
        });

        mDataBinding.ivEdit.setOnClickListener(this);

        // Registered after the first load, so later collect changes reach this grid.
        mCollectManager.addCollectListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit) {
            // Both branches set the icon's selected state and the provider's isEdit flag to the
            // same value, then redraw all items so each one picks up the mode.
            if (mClickEdit) {
                mClickEdit = false;
                mDataBinding.ivEdit.setSelected(true);
                mCollectAdapter.itemProvider.isEdit = true;
                mCollectAdapter.notifyDataSetChanged();
            } else {
                mClickEdit = true;
                mDataBinding.ivEdit.setSelected(false);
                mCollectAdapter.itemProvider.isEdit = false;
                mCollectAdapter.notifyDataSetChanged();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addCollectListener in initView, so no callbacks arrive after the view is
        // gone.
        mCollectManager.delCollectListener(this);
    }

    @Override
    public void onCollectChanged(boolean isCollect, Idiom idiom) {
        if (isCollect) {
            mCollectAdapter.addData(idiom);
        } else {
            mCollectAdapter.remove(idiom);
        }
        // Shows the empty view once the count falls to zero, and hides it again as soon as an
        // idiom is added.
        if (mCollectAdapter.getRealDataCount() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is kept, and the item is looked up again at that position when the deletion
        // is confirmed.
        if (view.getId() == R.id.iv_del) {
            mDeleteDialog = new BookDeleteDialog(mContext);
            mDeleteDialog.setmHint("确定删除“" + mCollectAdapter.getItem(position).getWord() + "”\n这个收藏的成语");
            mDeleteDialog.setListener(new DeleteListener() {
                @Override
                public void onConfirm() {
                    // the collect listener removes the item from the adapter
                    CollectManager.getInstance().unCollect(mCollectAdapter.getItem(position));
                }
            });
            mDeleteDialog.show();
        } else {
            IdiomDetailActivity.start(getContext(), (Idiom) adapter.getItem(position));
        }
    }
}
