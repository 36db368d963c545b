/*
 * Collects files through a recursive walk from the shared storage root and hands the whole list to
 * the callback in one call.
 */
package com.valtaza.novelreader.book.utils.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Finds the phone's book files: every .txt file under the shared storage, looked up off the main
 * thread and handed back on it.
 */
public class MediaStoreHelper {

    public interface MediaPathCallback {
        void mediaBack(List<File> mediaList);
    }

    public static void getAllBookFile(Context context, MediaPathCallback callback) {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                List<File> files = new ArrayList<>();
                collect(Environment.getExternalStorageDirectory(), files);
                emitter.onNext(files);
            }

            @Override
            public void accept(List<File> files) {
                callback.mediaBack(files);
            }
        });
    }

    private static void collect(File dir, List<File> out) {
        // listFiles gives null for an unreadable path or a non-directory, and such a branch is
        // skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders whose names start with a dot, and those named Android, are not entered.
                if (!child.getName().startsWith(".") && !child.getName().equals("Android")) collect(child, out);
            } else if (child.getName().toLowerCase().endsWith(".txt")) {
                out.add(child);
            }
        }
    }
}
