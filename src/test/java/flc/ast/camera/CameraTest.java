/*
 * Exercises the cartoon camera and the shoot, recognise and proofread path under Robolectric's
 * native graphics. The CameraView is driven through CameraFeed calls that open the camera and hand
 * it pictures or finished clips. Each test starts a local OcrServer on a free port and points the
 * "ocr.url" system property at it, and tearDown stops it. Activities are opened through open(),
 * which also opens any cameraView the screen has. Clicks go through tap(), which waits past the
 * screens' double-tap guard. Flows continue by waiting for the next started intent and building
 * the next screen from it, with waitFor and toast taken from the shared Background helper.
 */
package flc.ast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static flc.ast.Background.toast;
import static flc.ast.Background.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraFeed;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.sun.net.httpserver.HttpServer;
import com.valtaza.imgocr.server.OcrServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import device.PictureStoreProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import flc.ast.R;
import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.ProofreadActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.VideoPreviewActivity;

/** The camera part's jobs: the cartoon camera (photo, video, its controls) and shoot → OCR → proofread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * One recognition server per test, started in setUp. The failure test stops it early to make
     * recognition fail.
     */
    private HttpServer mOcrServer;

    @Before
    public void setUp() throws Exception {
        // Camera and microphone permissions are granted to the application before any camera
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // Port 0 lets the system pick a free port, and the real port is read back from the
        // server's address to build the URL.
        mOcrServer = OcrServer.start(0);
        System.setProperty("ocr.url", "http://127.0.0.1:" + mOcrServer.getAddress().getPort() + "/ocr");
    }

    @After
    public void tearDown() {
        mOcrServer.stop(0);
    }

    @Test
    public void cartoonPhotoIsPreviewedAndSaved() throws Exception {
        CartoonCameraActivity camera = open(CartoonCameraActivity.class, null);
        tap(camera.mDataBinding.takePictureView);
        // The shutter tap comes first and the picture is fed afterwards, the order a real capture
        // would follow. Waiting for the next start catches the preview screen once the picture has
        // been handled.
        CameraFeed.picture(camera.mDataBinding.cameraView, fixture("page.jpg"));
        Intent next = waitForStart(camera);
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview takes its bitmap from the static sBitmap rather than from the intent, so a
        // positive width shows the capture reached it.
        assertTrue(PicPreviewActivity.sBitmap.getWidth() > 0);

        PicPreviewActivity preview = open(PicPreviewActivity.class, next);
        tap(preview.mDataBinding.imageViewSecond);
        assertEquals(preview.getString(R.string.save_photo_success), toast());
        // The save must add a MediaStore image entry whose DATA path points at a non-empty file.
        try (Cursor saved = preview.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(new File(saved.getString(saved.getColumnIndex(MediaStore.MediaColumns.DATA))).length() > 0);
        }
        // A store that can't be written to: the failed save is told.
        System.setProperty("picture.store", File.createTempFile("store", ".txt").getPath());
        // The property is cleared in finally, so a failed assertion cannot leave later saves
        // pointing at the unwritable store.
        try {
            tap(preview.mDataBinding.imageViewSecond);
            assertEquals(preview.getString(R.string.save_failed), toast());
        } finally {
            System.clearProperty("picture.store");
        }
    }

    @Test
    public void cartoonVideoIsTimedPlayedAndSaved() throws Exception {
        CartoonCameraActivity camera = open(CartoonCameraActivity.class, null);
        // In video mode the photo tab becomes visible so the user can switch back, and the video
        // tab is marked selected.
        tap(camera.mDataBinding.videoTabView);
        assertEquals(View.VISIBLE, camera.mDataBinding.photoTabView.getVisibility());
        assertTrue(camera.mDataBinding.videoTabView.isSelected());
        tap(camera.mDataBinding.takeVideoView);
        CameraView cameraView = camera.mDataBinding.cameraView;
        // Feeding the start of recording is what hides the bottom controls. The tap on
        // takeVideoView alone is not what the test checks.
        CameraFeed.videoStart(cameraView);
        idle();
        assertEquals(View.GONE, camera.mDataBinding.bottomControls.getVisibility());
        // Moving the main-looper clock 3100 ms drives the recording timer past three whole
        // seconds, so it must read "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03", camera.mDataBinding.timeText.getText().toString());
        tap(camera.mDataBinding.stopVideoView);
        // The recorded clip that the run hands to the camera stand-in.
        File video = new File(camera.getCacheDir(), "clip.mp4");
        // The clip holds 4096 zero bytes. The duration is registered with Robolectric's metadata
        // retriever as 5000 ms, so the preview can read a length without decoding video.
        Files.write(video.toPath(), new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        CameraFeed.videoEnd(cameraView, video);
        Intent next = waitForStart(camera);
        assertEquals(View.VISIBLE, camera.mDataBinding.bottomControls.getVisibility());
        // The end of recording brings the controls back and records the clip's path in the static
        // resultPath that the video preview uses.
        assertEquals(video.getPath(), VideoPreviewActivity.resultPath);

        VideoPreviewActivity preview = open(VideoPreviewActivity.class, next);
        // The seek bar's maximum is the clip length in milliseconds, 5000, and the total time
        // shows the same length as "00:05".
        assertEquals(5000, preview.mDataBinding.seekBar.getMax());
        assertEquals("00:05", preview.mDataBinding.tvTotalTime.getText().toString());
        preview.mDataBinding.ivPlay.performClick();
        assertTrue(preview.mDataBinding.videoView.isPlaying());
        preview.mDataBinding.ivPlay.performClick();
        assertFalse(preview.mDataBinding.videoView.isPlaying());
        // The bar counts milliseconds, and letting go of it seeks there.
        preview.mDataBinding.seekBar.setProgress(2000);
        // setProgress does not end a touch, so the listener's onStopTrackingTouch is called
        // directly to trigger the seek to 2000 ms.
        shadowOf(preview.mDataBinding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(preview.mDataBinding.seekBar);
        assertEquals(2000, preview.mDataBinding.videoView.getCurrentPosition());
        preview.mDataBinding.ivSave.performClick();
        // The clock is moved 1100 ms, and then the test waits for the success toast because the
        // copy finishes asynchronously. The stored copy keeps the clip's name and all 4096 bytes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> preview.getString(R.string.save_video_success).equals(toast()));
        assertEquals(4096, new File(PictureStoreProvider.folder(), "clip.mp4").length());
    }

    @Test
    public void cartoonCameraControlsReachTheCamera() throws Exception {
        // Before the camera opens there is no exposure to correct, so the slider stays hidden.
        CartoonCameraActivity closed = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        // This activity is only set up and never opened through open(), so CameraFeed.open is
        // never called for it.
        tap(closed.mDataBinding.brightView);
        assertEquals(View.GONE, closed.mDataBinding.exposureSlider.getVisibility());

        CartoonCameraActivity camera = open(CartoonCameraActivity.class, null);
        CameraView cameraView = camera.mDataBinding.cameraView;
        tap(camera.mDataBinding.flashView);
        // One tap on the flash control must switch the camera to torch and mark the control
        // selected, and the switch control must turn the camera to the front lens.
        assertEquals(Flash.TORCH, cameraView.getFlash());
        assertTrue(camera.mDataBinding.flashView.isSelected());
        tap(camera.mDataBinding.switchCameraView);
        assertEquals(Facing.FRONT, cameraView.getFacing());

        tap(camera.mDataBinding.brightView);
        assertEquals(View.VISIBLE, camera.mDataBinding.exposureSlider.getVisibility());
        // A touch down at x = 5 on the slider must set an exposure correction of 2, within 0.01.
        camera.mDataBinding.exposureSlider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
        assertEquals(2f, cameraView.getExposureCorrection(), 0.01f);

        tap(camera.mDataBinding.filterView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.secondRecyclerView);
        // Exact 1080×300 specs and a layout pass make the filter list bind its rows, so
        // getChildAt(1) returns the second filter's row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(1).performClick();
        idle();
        // The camera must hold the very filter object of the tapped item, and the dialog must
        // close after the choice.
        assertSame(flc.ast.dialog.FilterDialog.getAdapter((flc.ast.dialog.FilterDialog) dialog).getItem(1).filter, cameraView.getFilter());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shotPageIsRecognisedProofreadAndCopied() throws Exception {
        // sFontType true selects the recognition path. The failure test's plain case sets it false
        // and nothing is recognised.
        ShootActivity.sFontType = true;
        ShootActivity shoot = open(ShootActivity.class, null);
        tap(shoot.mDataBinding.secondImage);
        CameraFeed.picture(shoot.mDataBinding.cameraView, fixture("page.jpg"));
        Intent next = waitForStart(shoot);

        ShootResultActivity result = open(ShootResultActivity.class, next);
        tap(result.mDataBinding.firstImage);
        // While recognition runs, the crop view shows scanning and the recognise button is
        // disabled, so it cannot be started twice. Both are restored once the proofread screen has
        // been started.
        assertTrue(result.mDataBinding.cropScanView.isScaning());
        assertFalse(result.mDataBinding.firstImage.isEnabled());
        Intent proofread = waitForStart(result);
        assertFalse(result.mDataBinding.cropScanView.isScaning());
        assertTrue(result.mDataBinding.firstImage.isEnabled());
        // The recognised text reaches the proofread screen through the static proofreadContent. It
        // is also passed as the assertion message, so a failure shows what was recognised.
        assertTrue(ProofreadActivity.proofreadContent, ProofreadActivity.proofreadContent.contains("今天天气很好"));

        ActivityController<ProofreadActivity> controller = Robolectric.buildActivity(ProofreadActivity.class, proofread).setup();
        ProofreadActivity activity = controller.get();
        assertEquals(ProofreadActivity.proofreadContent, activity.mDataBinding.editText.getText().toString());
        activity.mDataBinding.editText.setText("今天天气很好!");
        // The first button copies the edited text to the clipboard, and the second closes the
        // screen with RESULT_OK.
        activity.mDataBinding.imageViewFirst.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天天气很好!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.mDataBinding.imageViewSecond.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recognitionFailuresEndInTheirMessageAndFreeTheScreen() throws Exception {
        Bitmap blank = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The page goes straight into the static tmpBitmap, skipping the camera. A plain white
        // page must end in the no-text message.
        ShootResultActivity.tmpBitmap = blank;
        ShootResultActivity.sFontType = true;
        ShootResultActivity result = open(ShootResultActivity.class, null);
        tap(result.mDataBinding.firstImage);
        waitFor(() -> !result.mDataBinding.cropScanView.isScaning());
        assertEquals("未识别到文字", toast());

        // With the server stopped, the request fails, and the screen must report a network failure
        // and stop scanning.
        mOcrServer.stop(0);
        ShootResultActivity again = reopenWith(blank.copy(Bitmap.Config.ARGB_8888, false), true);
        tap(again.mDataBinding.firstImage);
        waitFor(() -> !again.mDataBinding.cropScanView.isScaning());
        assertEquals("识别失败，请检查网络", toast());

        ConnectivityManager connectivity = (ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, recognition is refused up front with the connect message, and
        // scanning never starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShootResultActivity offline = reopenWith(blank.copy(Bitmap.Config.ARGB_8888, false), true);
        tap(offline.mDataBinding.firstImage);
        assertEquals("请先链接网络", toast());
        assertFalse(offline.mDataBinding.cropScanView.isScaning());

        // Without the OCR path nothing is recognised, and the screen can still be left.
        ShootResultActivity plain = reopenWith(blank.copy(Bitmap.Config.ARGB_8888, false), false);
        tap(plain.mDataBinding.firstImage);
        assertFalse(plain.mDataBinding.cropScanView.isScaning());
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        // Nothing may have been started by this screen, so the back press simply leaves it.
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    /**
     * Both statics are set before open() because open() builds the activity right away.
     */
    private static ShootResultActivity reopenWith(Bitmap bitmap, boolean fontType) throws InterruptedException {
        ShootResultActivity.tmpBitmap = bitmap;
        ShootResultActivity.sFontType = fontType;
        return open(ShootResultActivity.class, null);
    }

    /**
     * The first idle lets the screen's start-up work finish before CameraFeed.open, and the second
     * delivers the camera-opened callbacks. Screens without a cameraView skip the open.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        if (activity.findViewById(R.id.cameraView) != null) CameraFeed.open(activity.findViewById(R.id.cameraView));
        idle();
        return activity;
    }

    /** A tap as a user makes it: after a pause, so the screens' double-tap guard lets it through. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(520);
        view.performClick();
        idle();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals. The condition both polls for the start and keeps the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File fixture(String name) throws Exception {
        // The resource is copied from the /camera/ folder on the test classpath into the cache
        // directory under an uptime prefix. REPLACE_EXISTING covers a name that is already there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), SystemClock.uptimeMillis() + name);
        try (InputStream in = CameraTest.class.getResourceAsStream("/camera/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
