/*
 * Shows a local file row with its name, a readable size, and its absolute path. In the path, the
 * external storage root is replaced by a localized phone-memory label.
 */
package flc.ast.adapter;

import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemLocalFileBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class LocalFileAdapter extends BaseDBRVAdapter<File, ItemLocalFileBinding> {
    public LocalFileAdapter() {
        super(R.layout.item_local_file, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, File file) {
        ItemLocalFileBinding itemLocalFileBinding = (ItemLocalFileBinding) baseDataBindingHolder.getDataBinding();
        itemLocalFileBinding.secondTextView.setText(file.getName());
        itemLocalFileBinding.thirdTextView.setText(ConvertUtils.byte2FitMemorySize(file.length()));
        // For example, a file under the storage root at Download/a.txt shows as the label followed
        // by /Download/a.txt. Paths outside that root are shown unchanged.
        itemLocalFileBinding.firstTextView.setText(file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), getContext().getString(R.string.local_phone_memory)));
    }
}
