package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ItemFrameStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Frame picker that marks the row equal to selectBean as selected.
 */
public class FrameAdapter extends BaseDBRVAdapter<StickerBean, ItemFrameStyleBinding> {

    public StickerBean selectBean;

    public FrameAdapter() {
        super(R.layout.item_frame_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, StickerBean stickerBean) {
        super.convert(baseDataBindingHolder, stickerBean);
        ItemFrameStyleBinding itemFrameStyleBinding = (ItemFrameStyleBinding) baseDataBindingHolder.getDataBinding();
        itemFrameStyleBinding.imageView.setImageResource(stickerBean.getIcon());
        // selectBean must be set before any row binds, since equals is called on it.
        if (this.selectBean.equals(stickerBean)) {
            itemFrameStyleBinding.relativeLayout.setSelected(true);
        } else {
            // Both branches set the state, so a reused row never keeps an old selection.
            itemFrameStyleBinding.relativeLayout.setSelected(false);
        }
    }
}
