/*
 * Screen that shows an article generated from the static sTheme and sMaxLength. initData fills the
 * title, subtitle and content labels. It then builds a topic from three string resources with the
 * theme and length between them, and passes it to ArticleGenModule with an ActionDispatcher
 * callback. The back arrow closes the screen, and a click on the view with id 2131296875 copies
 * titleView's text to the clipboard and shows a toast.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.callback.ActionDispatcher;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.articlegen.lib.ArticleGenModule;
import com.valtaza.bitai.lib.model.AiChatDialog;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityArticleDetailBinding;

public class ArticleDetailActivity extends BaseAc<ActivityArticleDetailBinding> {

    /**
     * Static inputs read by initData; nothing in this class sets them.
     */
    public static String sTheme;
    public static int sMaxLength;

    private AiChatDialog chatDialog = new AiChatDialog();

    @Override
    public int onCreate() {
        return 2131492910;
    }

    @Override
    public void initView() {
        // Both title-bar icons use this activity as listener; onClick handles the back arrow and
        // passes every other view to BaseAc.
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);

        mDataBinding.includeTop.ivTitleRight.setImageDrawable(getDrawable(2131231052));
        mDataBinding.includeTop.ivTitleRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.includeTop.tvTitle.setText(2131820578);
        mDataBinding.subtitleView.setText(getString(2131821362) + sTheme);
        mDataBinding.contentView.setText(getString(2131820735) + sMaxLength);

        // The topic joins fixed text around the theme and length, so a null sTheme appears as the
        // text "null".
        String topic = getString(2131821069) + sTheme + getString(2131821070) + sMaxLength + getString(2131821071);
        if (TextUtils.isEmpty(topic)) {
            ToastUtils.showShort(2131820575);
            return;
        }
        final ActionDispatcher callback = new ActionDispatcher(this, 25);
        ArticleGenModule.articleGenApi().genArticle(this, topic, sMaxLength, callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == 2131296875) {
            // Copies the title label's text, not the generated content.
            ClipboardUtils.copyText(mDataBinding.titleView.getText().toString());
            Toast.makeText(mContext, getString(2131820914), Toast.LENGTH_SHORT).show();
        }
    }
}
