/*
 * Exposes the views of a screen where a book is named and given a cover, a file and a category: a
 * name field, a cover image, back and save icons, file and category rows, and four texts. The
 * constructor stores each view as given and registers no observed local fields, so nothing in this
 * binding triggers a rebind by itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.xiaofeidev.round.RoundImageView;

/**
 * Base binding of the import/edit book screen.
 */
public abstract class ActivityImportBookBinding extends ViewDataBinding {
    public final EditText nameEdit;
    /**
     * This round image view comes from the xiaofeidev round library, not the stark RoundImageView
     * used by the category and novel editor bindings.
     */
    public final RoundImageView coverImage;
    public final ImageView backImage;
    public final ImageView saveButton;
    public final RelativeLayout fileButton;
    public final RelativeLayout classifyButton;
    public final TextView titleText;
    public final TextView fileNameText;
    public final TextView classifyText;
    public final TextView tvCoverName;

    /**
     * The four TextViews and the two RelativeLayouts are matched by position only.
     */
    public ActivityImportBookBinding(DataBindingComponent bindingComponent, View root, EditText nameEdit,
            RoundImageView coverImage, ImageView backImage, ImageView saveButton, RelativeLayout fileButton,
            RelativeLayout classifyButton, TextView titleText, TextView fileNameText, TextView classifyText,
            TextView tvCoverName) {
        super((Object) bindingComponent, root, 0);
        this.nameEdit = nameEdit;
        this.coverImage = coverImage;
        this.backImage = backImage;
        this.saveButton = saveButton;
        this.fileButton = fileButton;
        this.classifyButton = classifyButton;
        this.titleText = titleText;
        this.fileNameText = fileNameText;
        this.classifyText = classifyText;
        this.tvCoverName = tvCoverName;
    }
}
