package device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's picture picker (the system gallery app answering ACTION_GET_CONTENT
 * for images): lists the picture files of a folder, the "picture.store" setting (the folder of
 * the picture store stand-in) or else the shared Pictures folder, and returns the tapped one.
 */
public class PicturePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = System.getProperty("picture.store");
        File folder = dir != null ? new File(dir) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = folder.listFiles((d, name) -> name.matches("(?i).+\\.(png|jpe?g|webp|gif|bmp)"));
        List<File> pictures = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        pictures.sort(null);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File picture : pictures) {
            TextView row = new TextView(this);
            row.setText(picture.getName());
            row.setTextSize(18);
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> {
                // Returns a file: uri, where the system picker gives a content: uri.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
                finish();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
