/*
 * Shows local files as novel rows, each with the file name, a readable size and a display path.
 * convert delegates to the static bindFileInfo, which fills every field from the File alone.
 */
package flc.ast.adapter;

import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemLocalNovelBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class LocalNovelAdapter extends BaseDBRVAdapter {
    public LocalNovelAdapter() {
        super(R.layout.item_local_novel, 0);
    }

    public static void bindFileInfo(BaseDataBindingHolder holder, File item) {
        ItemLocalNovelBinding dataBinding = (ItemLocalNovelBinding) holder.getDataBinding();
        dataBinding.tvNovelName.setText(item.getName());
        // ConvertUtils picks the unit from the byte count, so the size is shown in whichever unit
        // fits it.
        String fileSize = ConvertUtils.byte2FitMemorySize(item.length());
        dataBinding.tvNovelSize.setText(fileSize);
        // Every occurrence of the external storage root path is replaced by the label 存储空间; for
        // example, <root>/Books/a.txt is shown as 存储空间/Books/a.txt.
        String path = item.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "存储空间");
        dataBinding.tvNovelPath.setText(path);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, Object obj) {
        bindFileInfo(holder, (File) obj);
    }
}
