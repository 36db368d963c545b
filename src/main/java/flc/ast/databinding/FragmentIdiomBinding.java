/*
 * Abstract binding that holds an image view, a TabLayout, a text view and a ViewPager in final
 * fields. It passes the root to ViewDataBinding with a local field count of 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentIdiomBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final TextView textView;
    public final ViewPager viewPager;

    public FragmentIdiomBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, TabLayout tabLayout, TextView textView, ViewPager viewPager) {
        // 0 local fields, so no observable field is registered for change callbacks.
        super((Object) _bindingComponent, _root, 0);
        // Each field is assigned once here and cannot be reassigned, because it is final.
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }
}
