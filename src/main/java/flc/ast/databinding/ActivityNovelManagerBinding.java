/*
 * Stores the views a novel editing screen reads and wires: two text fields, three icons including
 * a round cover image, and a page title. A subclass supplies them, and the constructor keeps them
 * unchanged and declares no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;

/**
 * Binding base of the novel add/modify screen: author, title, back, cover, save, page title.
 */
public abstract class ActivityNovelManagerBinding extends ViewDataBinding {

    /**
     * Author uses the stark StkEditText, while the title below is a plain EditText.
     */
    public final StkEditText etAuthor;
    public final EditText etTitle;
    public final ImageView ivIntroduce;
    public final RoundImageView ivAdd;
    public final ImageView ivCount;
    public final TextView tvPageTitle;

    /**
     * Argument order decides which ImageView becomes ivIntroduce and which becomes ivCount. Both
     * have the same type, so the compiler cannot catch a swap.
     */
    public ActivityNovelManagerBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etAuthor, EditText etTitle, ImageView ivIntroduce, RoundImageView ivAdd, ImageView ivCount, TextView tvPageTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.etAuthor = etAuthor;
        this.etTitle = etTitle;
        this.ivIntroduce = ivIntroduce;
        this.ivAdd = ivAdd;
        this.ivCount = ivCount;
        this.tvPageTitle = tvPageTitle;
    }
}
