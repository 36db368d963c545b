package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_pic_sticker; its one view is reached by id. */
public abstract class ItemPicStickerBinding extends ViewDataBinding {
    /**
     * The caller chooses the number of local fields, unlike the other bindings here, which pass 0.
     */
    public ItemPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
