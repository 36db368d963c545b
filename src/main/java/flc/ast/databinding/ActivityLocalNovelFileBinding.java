/*
 * Gives the book-file list screen typed access to its file list, its title bar and its create-file
 * text. The constructor stores them exactly as passed and observes no local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the list of the phone's book files.
 */
public abstract class ActivityLocalNovelFileBinding extends ViewDataBinding {
    public final RecyclerView rvFilePath;
    public final TitleBar titleBar;
    public final TextView tvCreateFile;

    /**
     * A null argument is stored as is, with no check.
     */
    public ActivityLocalNovelFileBinding(DataBindingComponent bindingComponent, View root, RecyclerView rvFilePath, TitleBar titleBar, TextView tvCreateFile) {
        // Zero local fields, because no observable data drives this layout.
        super((Object) bindingComponent, root, 0);
        this.rvFilePath = rvFilePath;
        this.titleBar = titleBar;
        this.tvCreateFile = tvCreateFile;
    }
}
