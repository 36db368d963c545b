package io;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for OkHttp internals as the merged code knows them (stripped package; OkHttp keeps these members private): the called members only. */
public class Closeables {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
