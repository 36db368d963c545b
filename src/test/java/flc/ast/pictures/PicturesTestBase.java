package flc.ast.pictures;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import flc.ast.Background;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Fills the stand-in picture store with plain pictures and runs the screens' background work. */
public abstract class PicturesTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File store;

    @Before
    public void fillStore() throws Exception {
        Background.countRx();
        store = tmp.newFolder("pictures");
        // The screens find the store through this property; each test points it at a fresh folder.
        System.setProperty("picture.store", store.getPath());
        Robolectric.setupContentProvider(device.PictureStoreProvider.class, "media");
        // The build doesn't merge utilcode's own init provider; its first use must be on the main thread.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The host's clock starts again with each test; the fast-click guard's last tap must too.
        java.lang.reflect.Field lastClick = stark.common.basic.utils.FastClickUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    protected String picture(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(store, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the source colours are exact; the quality argument has no effect
            // for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    protected static <T extends Activity> T launch(Class<T> cls) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls).setup().get();
        // setup() runs create, start and resume; the screen's loading work may still be pending
        // until settled.
        settle();
        return activity;
    }

    /** Lets background work and the main thread's queue finish. */
    protected static void settle() throws InterruptedException {
        // Also moves the clock on, so that the screens' fast-click guard takes the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Both checks are needed, since finished background work can post more to the main thread.
        Background.waitFor(() -> Background.pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The pictures saved into the store since the given listing. */
    protected List<Bitmap> saved(List<String> before) {
        List<Bitmap> result = new ArrayList<>();
        String[] names = store.list();
        // Sorted so that the saved pictures come back in name order, whatever order the file
        // system lists them in.
        Arrays.sort(names);
        for (String name : names) {
            if (!before.contains(name)) result.add(BitmapFactory.decodeFile(new File(store, name).getPath()));
        }
        return result;
    }

    protected List<String> listing() {
        // A copy, so the listing stays as it was when taken.
        return new ArrayList<>(Arrays.asList(store.list()));
    }

    protected static boolean near(int color, int expected) {
        // 40 per channel allows for scaling and edge smoothing; alpha is not compared.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }
}
