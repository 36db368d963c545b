/*
 * Checks the cartoon tab's four entries and its frame, background and filter screens under
 * Robolectric with native graphics, so saved bitmaps hold real pixels. Each screen test writes a
 * solid-colour picture and puts its path in the screen's static field before launching. It then
 * takes a listing, clicks the title bar's right button, and gets the pictures the save added by
 * passing that earlier listing to saved. The launch, settle, picture, listing, saved and near
 * helpers are inherited from PicturesTestBase.
 */
package flc.ast.pictures;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import filter.CartoonFilter;
import flc.ast.Background;
import flc.ast.HomeActivity;
import flc.ast.activity.CartoonBackgroundActivity;
import flc.ast.activity.CartoonFrameActivity;
import flc.ast.activity.CartoonPicActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.fragment.CartoonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cartoon tab and its filter, frame and background screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonTest extends PicturesTestBase {

    @Test
    public void cartoonTabOpensThePickerWithTheEntrysType() throws Exception {
        // The read permissions are granted before launch, so each entry click can be checked for
        // the picker starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        HomeActivity home = launch(HomeActivity.class);
        CartoonFragment fragment = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartoonFragment) fragment = (CartoonFragment) f;
        }
        assertNotNull(fragment);
        // Each entry must start SelectPicActivity with the type at the same index.
        // getNextStartedActivity takes one started intent per call, so each click is checked on
        // its own.
        int[] types = {9, 13, 12, 11};
        View[] entries = {fragment.mDataBinding.ivCartoon1, fragment.mDataBinding.ivCartoon2, fragment.mDataBinding.ivCartoon3, fragment.mDataBinding.ivCartoon4};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            settle();
            assertEquals(SelectPicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(types[i], SelectPicActivity.selectPicType);
        }
    }

    @Test
    public void frameIsDrawnOverThePictureAndSaved() throws Exception {
        CartoonFrameActivity.sPhotoPath = picture("p.png", Color.BLUE, 300, 300);
        CartoonFrameActivity activity = launch(CartoonFrameActivity.class);
        // The save is only meaningful once the picture has been loaded into the view.
        Background.waitFor(() -> activity.mDataBinding.photoModelView.getTfImgView().getDrawable() != null);
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        // A pixel 2 px in from the left edge at mid height must have the frame's colour, while the
        // centre keeps the picture's blue.
        assertTrue(near(result.getPixel(2, result.getHeight() / 2), 0xFFE53935));
        assertTrue(near(result.getPixel(result.getWidth() / 2, result.getHeight() / 2), Color.BLUE));
    }

    @Test
    public void backgroundSurroundsThePictureByTheChosenMargin() throws Exception {
        CartoonBackgroundActivity.sPhotoPath = picture("p.png", Color.BLUE, 300, 300);
        CartoonBackgroundActivity activity = launch(CartoonBackgroundActivity.class);
        // Both the photo and the background must be loaded, or the save could miss a layer.
        Background.waitFor(() -> activity.mDataBinding.photoImageView.getDrawable() != null && activity.mDataBinding.backgroundImageView.getDrawable() != null);
        // settle follows so the margin change has been applied before saving.
        activity.mDataBinding.seekBar.setProgress(40);
        settle();
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        // The margin is 40 dp in pixels; at a density of 1.0 that is 40, so x=20 falls in the
        // background and x=42 just inside the picture.
        int margin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        assertTrue(near(result.getPixel(margin / 2, result.getHeight() / 2), 0xFFFFCDD2));
        assertTrue(near(result.getPixel(margin + 2, result.getHeight() / 2), Color.BLUE));
    }

    @Test
    public void filterScreenShowsThePictureUnderTheCartoonFilter() throws Exception {
        // The host reports no OpenGL ES 2, which GPUImage requires; the test's device has it.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        // ConfigurationInfo packs the major version in the upper 16 bits, so this value reads as
        // ES 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        CartoonPicActivity.sPhotoPath = picture("p.png", Color.BLUE, 300, 300);
        CartoonPicActivity activity = launch(CartoonPicActivity.class);
        CartoonFilter filter = (CartoonFilter) activity.mDataBinding.gpuImageView.getFilter();
        activity.mDataBinding.seekBar.setProgress(7);
        // The filter's pixel field must equal toPixelSize for the same progress exactly, since the
        // delta is 0.
        assertEquals(CartoonPicActivity.toPixelSize(activity, 7), filter.pixel, 0f);
    }
}
