/*
 * Gives the idiom lists' load-more module its footer row: the library inflates it through
 * getRootView, then calls convert with the module's current status to set the row's single text
 * line.
 */
package view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/** The load-more row of the idiom lists: a line telling that more loads, failed, or that there is no more. */
public class IdiomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // The parent is passed only for its layout params, and attachToRoot is false because the
        // list attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_idiom_load_more, parent, false);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus status) {
        TextView textView = holder.getView(R.id.tvLoadMore);
        switch (status) {
            case Loading:
                textView.setText(R.string.idiom_loading);
                break;
            case Fail:
                textView.setText(R.string.idiom_load_fail);
                break;
            case End:
                textView.setText(R.string.idiom_load_end);
                break;
            // Any other status, such as Complete, blanks the line.
            default:
                textView.setText("");
        }
    }
}
