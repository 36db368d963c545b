/*
 * Keeps typed references to the category editor's views so screen code can read the name field and
 * reach the cover, back, remove, update, modify and confirm views directly. The one constructor
 * stores each passed view in a final field and reports no observed local fields to the data
 * binding base.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import stark.common.basic.view.RoundImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the category editor: name, cover, rename and remove.
 */
public abstract class ActivityClassifyManageBinding extends ViewDataBinding {
    public final EditText editClassifyName;
    public final RoundImageView ivClassifyImage;
    /**
     * Although its name starts with ll, this back control is an ImageView.
     */
    public final ImageView llBack;
    public final ImageView ivRemove;
    public final TextView tvTitle;
    public final TextView tvUpdate;
    public final LinearLayout llModify;
    public final TextView tvOk;

    /**
     * Parameters of the same type (two ImageViews, three TextViews) are told apart only by
     * position, so callers must keep this order.
     */
    public ActivityClassifyManageBinding(DataBindingComponent bindingComponent, View root, EditText editClassifyName, RoundImageView ivClassifyImage, ImageView llBack, ImageView ivRemove, TextView tvTitle, TextView tvUpdate, LinearLayout llModify, TextView tvOk) {
        super((Object) bindingComponent, root, 0);
        this.editClassifyName = editClassifyName;
        this.ivClassifyImage = ivClassifyImage;
        this.llBack = llBack;
        this.ivRemove = ivRemove;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.llModify = llModify;
        this.tvOk = tvOk;
    }
}
