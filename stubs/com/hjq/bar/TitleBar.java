/*
 * In this stub the title is the view's contentDescription as read at construction, not the
 * library's title attribute, and the back text unwraps the context to an Activity and calls
 * onBackPressed.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for hjq's TitleBar (not served): a back button that closes its screen and a title, the
 * layout's contentDescription.
 */
public class TitleBar extends LinearLayout {
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(32, 0, 32, 0);
        back.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).onBackPressed();
        });
        addView(back);
        TextView title = new TextView(context);
        title.setText(getContentDescription());
        title.setTextSize(18);
        addView(title);
    }
}
