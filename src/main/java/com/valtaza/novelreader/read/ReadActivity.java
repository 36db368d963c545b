/*
 * Opens a book's text in a plain reading screen. start() packs the book's title and path and the
 * collected flag into the launch intent. onCreate() builds the layout in code: a title line above
 * a ScrollView that holds the whole file, read at once as UTF-8. A file that cannot be read gives
 * an empty page rather than an error.
 */
package com.valtaza.novelreader.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtaza.novelreader.read.bean.CollBookBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The reader: the book's title above its whole text, scrolled.
 */
public class ReadActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_COLLECTED = "isCollected";

    public static void start(Context context, CollBookBean collBook, boolean isCollected) {
        Intent intent = new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_TITLE, collBook.title)
                .putExtra(EXTRA_PATH, collBook.path)
                .putExtra(EXTRA_COLLECTED, isCollected);
        // Launching from a Context that is not an Activity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no current task to start into.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(20);
        // setPadding takes raw pixels and setTextSize takes sp, so the gaps do not scale with the
        // text size.
        title.setPadding(32, 32, 32, 16);
        page.addView(title);
        ScrollView scroll = new ScrollView(this);
        TextView text = new TextView(this);
        text.setTextSize(16);
        text.setPadding(32, 0, 32, 32);
        text.setText(readText(getIntent().getStringExtra(EXTRA_PATH)));
        scroll.addView(text);
        // A height of 0 with weight 1 makes the scroll view take all the height left under the
        // title.
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }

    /**
     * A null path makes Paths.get throw a RuntimeException, and a missing or unreadable file
     * throws an IOException; both end as "".
     */
    private static String readText(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
