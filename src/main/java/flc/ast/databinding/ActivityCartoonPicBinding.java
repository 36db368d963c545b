/*
 * Abstract binding base that keeps final references to a GPUImageView, an included
 * IncludeTopBinding and a SeekBar, all passed once to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityCartoonPicBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final GPUImageView gpuImageView;
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;
    @androidx.annotation.NonNull
    
    public final SeekBar seekBar;

    public ActivityCartoonPicBinding(DataBindingComponent _bindingComponent, View _root
        , GPUImageView gpuImageView
        , IncludeTopBinding includeTop
        , SeekBar seekBar
    ) {
        // One observed local field is reserved, used by the subclass for the included binding at
        // id 0.
        super((Object) _bindingComponent, _root, 1);
        this.gpuImageView = gpuImageView;
        this.includeTop = includeTop;
        this.seekBar = seekBar;
    }
}
