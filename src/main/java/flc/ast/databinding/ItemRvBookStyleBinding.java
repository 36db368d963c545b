/*
 * Holds five views of a book row as final fields: a RoundImageView, an StkLinearLayout, two text
 * views and an StkTextView, each assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.xiaofeidev.round.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base binding of a book row: cover, name, import date, text preview and divider.
 */
public abstract class ItemRvBookStyleBinding extends ViewDataBinding {
    public final RoundImageView cover;
    public final StkLinearLayout divider;
    public final TextView nameText;
    public final TextView dateText;
    public final StkTextView contentText;

    public ItemRvBookStyleBinding(DataBindingComponent bindingComponent, View root, RoundImageView cover,
            StkLinearLayout divider, TextView nameText, TextView dateText, StkTextView contentText) {
        // The 0 local fields mean no observable data is tracked, so nothing rebinds these views on
        // its own.
        super((Object) bindingComponent, root, 0);
        this.cover = cover;
        this.divider = divider;
        this.nameText = nameText;
        this.dateText = dateText;
        this.contentText = contentText;
    }
}
