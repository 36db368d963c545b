/*
 * Binds each sticker row by setting its image from the StickerBean's drawable resource id.
 */
package provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.StickerBean;

/** A row of the sticker list: the sticker's picture. */
public class StickerItemProvider extends BaseItemProvider {
    public final int kind;

    public StickerItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pic_sticker;
    }

    /**
     * Items must be StickerBean, or the cast fails; kind does not affect binding.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ((ImageView) helper.getView(R.id.ivStickerItem)).setImageResource(((StickerBean) item).getStickerIcon());
    }
}
