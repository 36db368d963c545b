/*
 * Holds the views of the book editor screen as final fields, which the constructor sets once from
 * the views its generated subclass passes in. The two event containers are the views that
 * BaseAc.getStartEvent1 and getStartEvent5 hand to EventStatProxy.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the book editor of a category: name, cover, file, category, save and delete.
 */
public abstract class ActivityBookManagerBinding extends ViewDataBinding {
    public final EditText etBookName;
    public final ImageView ivBack;
    public final ImageView ivDelBook;
    public final RoundImageView ivBookCover;
    public final TextView tvTitle;
    public final TextView tvBookFile;
    public final LinearLayout llDelBook;
    public final StkRelativeLayout flChooseClassify;
    public final StkRelativeLayout rlBookChoose;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final TextView tvClassifyName;
    public final TextView tvEditSave;
    public final TextView tvSaveBook;

    /**
     * Parameters are matched to fields only by position. Swapping two of the same type, such as
     * the TextViews, would compile and silently wire the wrong views.
     */
    public ActivityBookManagerBinding(DataBindingComponent bindingComponent, View root, EditText etBookName, ImageView ivBack, ImageView ivDelBook, RoundImageView ivBookCover, TextView tvTitle, TextView tvBookFile, LinearLayout llDelBook, StkRelativeLayout flChooseClassify, StkRelativeLayout rlBookChoose, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView tvClassifyName, TextView tvEditSave, TextView tvSaveBook) {
        // The last argument is the data binding library's count of observed local fields; this
        // binding observes none.
        super((Object) bindingComponent, root, 0);
        this.etBookName = etBookName;
        this.ivBack = ivBack;
        this.ivDelBook = ivDelBook;
        this.ivBookCover = ivBookCover;
        this.tvTitle = tvTitle;
        this.tvBookFile = tvBookFile;
        this.llDelBook = llDelBook;
        this.flChooseClassify = flChooseClassify;
        this.rlBookChoose = rlBookChoose;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.tvClassifyName = tvClassifyName;
        this.tvEditSave = tvEditSave;
        this.tvSaveBook = tvSaveBook;
    }
}
