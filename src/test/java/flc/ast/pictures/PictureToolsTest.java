/*
 * Checks the picture picker and the nine-grid, puzzle, round-corner, sticker and crop tools under
 * native graphics. It also covers failed saves, failed loads and the crop frame's geometry. Each
 * tool reads its input from a static field set before launch. Saves are found by passing a listing
 * taken before the click to saved, and pixels are compared with near. The puzzle-area check and
 * the crop-frame check run on library classes alone, without an activity.
 */
package flc.ast.pictures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;

import flc.ast.activity.PicNineGridActivity;
import flc.ast.activity.PicPuzzleActivity;
import flc.ast.activity.PicRoundActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.PicTailorActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.Background.toast;
import static org.robolectric.Shadows.shadowOf;

/** The picker and the picture tools, run on pictures put in the stand-in picture store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest extends PicturesTestBase {

    /**
     * The type is a static field, not an intent extra, so it has to be set before the activity is
     * launched.
     */
    private SelectPicActivity pick(int type) throws InterruptedException {
        SelectPicActivity.selectPicType = type;
        return launch(SelectPicActivity.class);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs. The 480 x 800 layout then creates view holders,
     * without which findViewHolderForAdapterPosition would return null.
     */
    private static void tapItem(SelectPicActivity activity, int position) {
        activity.mDataBinding.recyclerView.measure(0, 0);
        activity.mDataBinding.recyclerView.layout(0, 0, 480, 800);
        activity.mDataBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerListsTheStoreAndHandsThePictureToTheScreenOfItsType() throws Exception {
        String older = picture("a.png", Color.RED, 40, 40);
        // Setting the older file's time to 1000 ms puts it last, since the picker must list newest
        // first.
        new java.io.File(older).setLastModified(1000);
        String newer = picture("b.png", Color.BLUE, 40, 40);
        // With type 1, tapping opens PicNineGridActivity with the picked path and finishes the
        // picker.
        SelectPicActivity activity = pick(1);
        assertEquals(Arrays.asList(newer, older), Arrays.asList(SelectPicActivity.getAdapter(activity).getItem(0).getPath(),
                SelectPicActivity.getAdapter(activity).getItem(1).getPath()));
        tapItem(activity, 1);
        assertEquals(PicNineGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(older, PicNineGridActivity.picNineGridPath);
        assertTrue(activity.isFinishing());

        // With type 10, the picker returns the path as a result under "path" instead of starting a
        // screen.
        activity = pick(10);
        tapItem(activity, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(newer, shadowOf(activity).getResultIntent().getStringExtra("path"));

        // With type 2, confirming with nothing picked starts nothing. After two taps, both paths
        // go to the puzzle in the order tapped, which here is also list order.
        activity = pick(2);
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        tapItem(activity, 0);
        tapItem(activity, 1);
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        assertEquals(PicPuzzleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(newer, older), PicPuzzleActivity.picPuzzleList);
    }

    @Test
    public void nineGridSavesNineTilesOfTheCrop() throws Exception {
        PicNineGridActivity.picNineGridPath = picture("p.png", Color.GREEN, 300, 300);
        PicNineGridActivity activity = launch(PicNineGridActivity.class);
        List<String> before = listing();
        // Tapping the image saves the crop as nine tiles.
        activity.mDataBinding.imageView.performClick();
        settle();
        List<Bitmap> tiles = saved(before);
        assertEquals(9, tiles.size());
        RectF crop = activity.mDataBinding.cropImageView.getCropRect();
        assertFalse(crop.isEmpty());
        // Tile 4 is the middle one of nine; tiles 0 and 8 must have equal widths.
        assertTrue(near(tiles.get(4).getPixel(1, 1), Color.GREEN));
        assertEquals(tiles.get(0).getWidth(), tiles.get(8).getWidth());
    }

    @Test
    public void puzzlePutsEachPictureInItsPieceAndSaves() throws Exception {
        PicPuzzleActivity.picPuzzleList = Arrays.asList(picture("r.png", Color.RED, 100, 100), picture("b.png", Color.BLUE, 100, 100));
        PicPuzzleActivity activity = launch(PicPuzzleActivity.class);
        // One layout item is offered for each puzzle layout known for two pictures.
        assertEquals(PuzzleUtils.getPuzzleLayouts(2).size(), activity.mDataBinding.recyclerView.getAdapter().getItemCount());
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        int y = result.getHeight() / 2;
        // Pixels a tenth in from each side must be red on the left and blue on the right, so the
        // first layout must put the first picture on the left.
        assertTrue(near(result.getPixel(result.getWidth() / 10, y), Color.RED));
        assertTrue(near(result.getPixel(result.getWidth() * 9 / 10, y), Color.BLUE));
    }

    @Test
    public void puzzleLayoutsCoverThePictureOncePerPiece() {
        for (int count = 1; count <= 9; count++) {
            for (PuzzleLayout layout : PuzzleUtils.getPuzzleLayouts(count)) {
                List<float[]> areas = layout.getAreas();
                assertEquals(count, areas.size());
                double total = 0;
                for (float[] p : areas) {
                    double twice = 0;
                    // Shoelace formula over flat x,y pairs, with j trailing i by one vertex and
                    // starting at the last. For the left half (0,0),(0.5,0),(0.5,1),(0,1) the
                    // terms are 0, 0, 0.5 and 0.5, so twice is 1 and the area is 0.5.
                    for (int i = 0, j = p.length - 2; i < p.length; j = i, i += 2) twice += p[j] * p[i + 1] - p[i] * p[j + 1];
                    total += Math.abs(twice) / 2;
                }
                assertEquals(1.0, total, 1e-4);
            }
        }
    }

    @Test
    public void roundCornersFollowTheSeekBarAndAreSaved() throws Exception {
        PicRoundActivity.picRoundPath = picture("p.png", Color.BLUE, 200, 200);
        PicRoundActivity activity = launch(PicRoundActivity.class);
        activity.mDataBinding.seekBar.setProgress(60);
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        // The saved image is checked at coordinates of the view's bitmap rect: the centre must
        // stay blue, and the pixel one in from the top-left corner must not be, once rounded at
        // progress 60.
        RectF shown = activity.mDataBinding.imageViewTouch.getBitmapRect();
        assertTrue(near(result.getPixel((int) shown.centerX(), (int) shown.centerY()), Color.BLUE));
        assertFalse(near(result.getPixel((int) shown.left + 1, (int) shown.top + 1), Color.BLUE));
    }

    @Test
    public void stickersAreDrawnOntoThePicture() throws Exception {
        PicStickerActivity.picStickerPath = picture("p.png", Color.WHITE, 300, 300);
        PicStickerActivity activity = launch(PicStickerActivity.class);
        activity.mDataBinding.recyclerView.measure(0, 0);
        activity.mDataBinding.recyclerView.layout(0, 0, 480, 100);
        // Tapping the first sticker must add one sticker to the view.
        activity.mDataBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, activity.mDataBinding.stickerView.getBank().size());
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        boolean sticker = false;
        // The sticker is looked for anywhere within 10 px left or right of the centre, while the
        // corner keeps the white background.
        for (int dx = -10; dx <= 10; dx++) sticker |= near(result.getPixel(result.getWidth() / 2 + dx, result.getHeight() / 2), 0xFFE53935);
        assertTrue(sticker);
        assertTrue(near(result.getPixel(2, 2), Color.WHITE));
        // The sticker view's bank must be cleared by the save.
        assertTrue(activity.mDataBinding.stickerView.getBank().isEmpty());
    }

    @Test
    public void cropSavesTheChosenRatio() throws Exception {
        PicTailorActivity.picTailorPath = picture("p.png", Color.RED, 400, 200);
        PicTailorActivity activity = launch(PicTailorActivity.class);
        activity.mDataBinding.recyclerView.measure(0, 0);
        activity.mDataBinding.recyclerView.layout(0, 0, 480, 100);
        // Item 1's ratio must make the 400 x 200 picture save as a square, within 2 px.
        activity.mDataBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> before = listing();
        activity.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        Bitmap result = saved(before).get(0);
        assertEquals(result.getWidth(), result.getHeight(), 2);
        assertTrue(near(result.getPixel(1, 1), Color.RED));
    }

    @Test
    public void failedSavesAreTold() throws Exception {
        PicRoundActivity.picRoundPath = picture("p.png", Color.BLUE, 200, 200);
        PicNineGridActivity.picNineGridPath = PicRoundActivity.picRoundPath;
        PicRoundActivity round = launch(PicRoundActivity.class);
        PicNineGridActivity nineGrid = launch(PicNineGridActivity.class);
        // A store that can't be written to, as when the storage is full or gone.
        System.setProperty("picture.store", tmp.newFile("full").getPath());
        round.mDataBinding.includeTop.ivTitleRight.performClick();
        settle();
        assertEquals(round.getString(R.string.save_failed), toast());
        // Cleared between the two saves, so the second check can only see the nine-grid's toast.
        ShadowToast.reset();
        nineGrid.mDataBinding.imageView.performClick();
        settle();
        assertEquals(nineGrid.getString(R.string.save_failed), toast());
    }

    @Test
    public void aPictureThatCantBeLoadedClosesItsScreen() throws Exception {
        // The path is under the store but no file is written there.
        String missing = new File(store, "gone.png").getPath();
        PicTailorActivity.picTailorPath = missing;
        PicTailorActivity tailor = launch(PicTailorActivity.class);
        assertTrue(tailor.isFinishing());
        assertEquals(tailor.getString(R.string.picture_load_fail), toast());
        // One missing picture among two is enough to close the puzzle screen.
        PicPuzzleActivity.picPuzzleList = Arrays.asList(picture("r.png", Color.RED, 100, 100), missing);
        assertTrue(launch(PicPuzzleActivity.class).isFinishing());
    }

    @Test
    public void cropFrameKeepsItsRatioInsideTheImage() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setRatioCropRect(new RectF(0, 0, 400, 200), 0.5f);
        assertEquals(new RectF(150, 0, 250, 200), view.getCropRect());
        view.setRatioCropRect(new RectF(0, 0, 400, 200), -1f);
        assertEquals(new RectF(0, 0, 400, 200), view.getCropRect());
    }
}
