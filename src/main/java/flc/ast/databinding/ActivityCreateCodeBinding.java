/*
 * Abstract binding base that keeps final references to an EditText, an included IncludeTopBinding,
 * an ImageView and a RelativeLayout, all handed in once by the constructor; subclasses decide how
 * the views are found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateCodeBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final EditText editText;
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;
    @androidx.annotation.NonNull
    
    public final ImageView imageView;
    @androidx.annotation.NonNull
    
    public final RelativeLayout relativeLayout;

    public ActivityCreateCodeBinding(DataBindingComponent _bindingComponent, View _root
        , EditText editText
        , IncludeTopBinding includeTop
        , ImageView imageView
        , RelativeLayout relativeLayout
    ) {
        // One observed local field is reserved, which the subclass uses at id 0 for the included
        // binding.
        super((Object) _bindingComponent, _root, 1);
        this.editText = editText;
        this.includeTop = includeTop;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
    }
}
