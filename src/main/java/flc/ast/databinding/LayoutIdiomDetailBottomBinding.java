/*
 * Keeps three text views of the detail's lower part as final fields, filled once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the lower part of the idiom detail: explanation, derivation and interpretation.
 */
public abstract class LayoutIdiomDetailBottomBinding extends ViewDataBinding {

    public final TextView tvDerivation;
    public final TextView tvExplanation;
    public final TextView tvInterpretation;

    public LayoutIdiomDetailBottomBinding(DataBindingComponent _bindingComponent, View _root, TextView tvDerivation, TextView tvExplanation, TextView tvInterpretation) {
        // Zero local fields: no observable is watched, so the texts change only when code sets
        // them on the fields directly.
        super((Object) _bindingComponent, _root, 0);
        this.tvDerivation = tvDerivation;
        this.tvExplanation = tvExplanation;
        this.tvInterpretation = tvInterpretation;
    }
}
