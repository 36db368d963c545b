/*
 * Shows sticker items through a multi-provider list. It registers an empty placeholder provider
 * and a StickerItemProvider built with the value 0.
 */
package flc.ast.adapter;

import flc.ast.bean.StickerBean;

import provider.StickerItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new StickerItemProvider(0));
    }
}
