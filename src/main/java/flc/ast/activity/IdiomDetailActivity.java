/*
 * Hosts IdiomDetailFragment for one idiom carried in the launch intent, and makes the status bar
 * translucent with the light style. start() stores the idiom as a Serializable extra under "data",
 * and getFragment reads it back from the same key.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.fragment.idiom.IdiomDetailFragment;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class IdiomDetailActivity extends BaseIdiomSubPageActivity {

    public static void start(Context context, Idiom idiom) {
        Intent intent = IntentUtil.getIntent(context, IdiomDetailActivity.class);
        // The cast needs Idiom to be Serializable; otherwise a ClassCastException is thrown here.
        intent.putExtra("data", (java.io.Serializable) idiom);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The same flag is also passed in LocalNovelFileActivity.
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initData() {
    }

    @Override
    public Fragment getFragment() {
        Idiom data = null;
        Intent intent = getIntent();
        // If the intent or the extra is missing, the fragment is created with null.
        if (intent != null) {
            data = (Idiom) intent.getSerializableExtra("data");
        }
        return IdiomDetailFragment.newInstance(data);
    }
    
}
