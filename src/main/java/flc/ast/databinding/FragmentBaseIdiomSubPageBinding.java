/*
 * Holds the views of an idiom sub-page shell: three StkFrameLayouts, a back icon, two event
 * containers and a title. A subclass finds them and passes them to the constructor, which stores
 * each one as given and declares no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkFrameLayout;

/**
 * Binding base of the idiom sub-page shell: back icon and title, and the frames for the top part,
 * the bottom part and the button row.
 */
public abstract class FragmentBaseIdiomSubPageBinding extends ViewDataBinding {

    public final StkFrameLayout flBottom;
    public final StkFrameLayout flButtons;
    public final StkFrameLayout flTop;
    public final ImageView ivBack;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final TextView tvTitle;

    /**
     * The three StkFrameLayouts come first, in bottom, buttons, top order. A subclass that passed
     * them top first would swap flTop and flBottom without a compile error.
     */
    public FragmentBaseIdiomSubPageBinding(DataBindingComponent _bindingComponent, View _root, StkFrameLayout flBottom, StkFrameLayout flButtons, StkFrameLayout flTop, ImageView ivBack, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.flBottom = flBottom;
        this.flButtons = flButtons;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.tvTitle = tvTitle;
    }
}
