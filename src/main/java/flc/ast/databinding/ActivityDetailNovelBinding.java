/*
 * Exposes the novel detail screen's views as final fields for screen code to wire up. A subclass
 * finds the views and passes them to the constructor, which stores them as given and tells the
 * binding base that no local fields are observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding base of the novel detail screen: back, modify and remove buttons, the two event
 * containers, the author and the title.
 */
public abstract class ActivityDetailNovelBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivModify;
    public final ImageView ivRemove;
    public final StkEvent1Container llNovelTheStory;
    public final StkEvent5Container llBack;
    public final TextView tvNovelAuthor;
    public final TextView tvTitle;

    /**
     * Stores the seven views in parameter order. The three ImageViews and the two TextViews are
     * matched to fields by position only, so swapping arguments still compiles but binds the wrong
     * view.
     */
    public ActivityDetailNovelBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, ImageView ivModify, ImageView ivRemove, StkEvent1Container llNovelTheStory, StkEvent5Container llBack, TextView tvNovelAuthor, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivModify = ivModify;
        this.ivRemove = ivRemove;
        this.llNovelTheStory = llNovelTheStory;
        this.llBack = llBack;
        this.tvNovelAuthor = tvNovelAuthor;
        this.tvTitle = tvTitle;
    }
}
