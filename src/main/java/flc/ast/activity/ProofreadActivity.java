/*
 * Shows the static proofreadContent string in an editable field. The copy button puts the field's
 * current text on the clipboard and shows a toast. The second image button sets RESULT_OK before
 * going back, while the title back button goes back without setting a result. The field's typeface
 * comes from FontCache when it is already cached; otherwise a FontLoadCallback is started with the
 * text view.
 */
package flc.ast.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ClipboardUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityProofreadBinding;

import font.FontCache;
import font.FontLoadCallback;
import stark.common.basic.utils.RxUtil;

public class ProofreadActivity extends BaseAc<ActivityProofreadBinding> {

    public static String proofreadContent;

    @Override
    public int onCreate() {
        return R.layout.activity_proofread;
    }

    @Override
    public void initData() {
        // Wrapped in an array because FontLoadCallback takes an array of text views.
        TextView[] textViewArr = {mDataBinding.editText};
        // Use the cached typeface if present, otherwise load it in the background
        if (!TextUtils.isEmpty("fonts/light.ttf")) {
            Typeface typeface = (Typeface) FontCache.typefaceMap.get("fonts/light.ttf");
            if (typeface != null) {
                textViewArr[0].setTypeface(typeface);
            } else {
                RxUtil.create(new FontLoadCallback(textViewArr));
            }
        }
        // A null proofreadContent shows an empty field.
        mDataBinding.editText.setText(proofreadContent);
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rootLayout);
        mDataBinding.includeTop.ivTitleBack.setOnClickListener(this);
        mDataBinding.includeTop.tvTitle.setText(R.string.check_up);
        mDataBinding.includeTop.ivTitleRight.setVisibility(View.GONE);
        mDataBinding.imageViewFirst.setOnClickListener(this);
        mDataBinding.imageViewSecond.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivTitleBack) {
            onBackPressed();
        } else if (id == R.id.imageViewSecond) {
            // Only this button reports RESULT_OK to the caller; leaving by the title back button
            // returns no result.
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.imageViewFirst:
                // Copies what is in the field now, so the user's edits are included rather than
                // the original proofreadContent.
                ClipboardUtils.copyText(mDataBinding.editText.getText().toString());
                Toast.makeText(mContext, getString(R.string.copy_text_success), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
