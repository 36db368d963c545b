/*
 * Runs the tool tab's jobs under Robolectric by clicking the screens' own views and reading back
 * their text or saved files. tap clicks ids in order and then drains the main looper, and text
 * reads a TextView. A screen that a tap starts is caught with getNextStartedActivity and then
 * built from that intent. The QR test does this to reach the result screen, whose PNG is saved
 * into a temporary folder named by the picture.store property.
 */
package flc.ast.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valtaza.calculator.unit.UnitConvertActivity;
import com.valtaza.calculator.unit.UnitConvertFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.CalculatorActivity;
import flc.ast.activity.CodeResultActivity;
import flc.ast.activity.CreateCodeActivity;
import unittype.UnitType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static flc.ast.Background.toast;
import static flc.ast.Background.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The tool tab's jobs, run as a user runs them: taps on the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Clicks every id in the given order before draining the main looper once, so work a click
     * posts runs only after the last click of the call; an id missing from the layout gives a
     * NullPointerException.
     */
    private static void tap(android.app.Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void toolTabOpensTheCalculator() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.ivCalculator);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void calculatorWorksMultiplicationFirstAndShowsDivisionByZeroAsError() {
        CalculatorActivity cal = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Worked case: 12.5+7×2 is 12.5+14 = 26.5 when multiplication goes first, while plain
        // left-to-right order would give 19.5×2 = 39.
        tap(cal, R.id.btnNum1, R.id.btnNum2, R.id.btnPoint, R.id.btnNum5, R.id.btnAdd, R.id.btnNum7, R.id.btnMulti,
                R.id.btnNum2, R.id.equal_btn);
        assertEquals("12.5+7×2", text(cal, R.id.tvFunc));
        assertEquals("=26.5", text(cal, R.id.equalExpressionView));
        // 8÷0 must put the error string in the result view rather than any number.
        tap(cal, R.id.btnNum8, R.id.btnDivide, R.id.btnNum0, R.id.equal_btn);
        assertEquals(cal.getString(R.string.cal_error), text(cal, R.id.equalExpressionView));
        // a malformed expression (ends in an operator) takes the same path; the next one starts clean,
        // delete drops a digit and a second operator replaces the first
        tap(cal, R.id.btnNum3, R.id.btnSub, R.id.equal_btn);
        assertEquals(cal.getString(R.string.cal_error), text(cal, R.id.equalExpressionView));
        // 9, delete, 6 leaves 6 and the × replaces the −, so the expression is 6×4 = 24; a kept 9
        // would give 96×4 = 384.
        tap(cal, R.id.btnNum9, R.id.btnDel, R.id.btnNum6, R.id.btnSub, R.id.btnMulti, R.id.btnNum4, R.id.equal_btn);
        assertEquals("=24", text(cal, R.id.equalExpressionView));
    }

    @Test
    public void unitConverterTurnsOneKilometreIntoMetresAndATappedUnitBecomesTheBase() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("flc.ast", UnitConvertActivity.class.getName())
                .putExtra("type", UnitType.LENGTH);
        UnitConvertActivity activity = Robolectric.buildActivity(UnitConvertActivity.class, intent).setup().get();
        // Assumes the converter is the first fragment the activity's manager holds; its public
        // fields are read directly.
        UnitConvertFragment fragment = (UnitConvertFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("千米", fragment.mBaseUnitBean.unit.name);
        assertEquals("1000", fragment.mAdapter.getItem(1).value);
        // Lets the RecyclerView lay out its rows; before that findViewHolderForAdapterPosition
        // gives null and the click below would throw.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.mDataBinding.rvUnit.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((TextView) activity.findViewById(R.id.edtBaseValue)).setText("2500");
        assertEquals("米 m", text(activity, R.id.tvBaseUnit));
        assertEquals("2.5", fragment.mAdapter.getItem(0).value);
    }

    @Test
    public void qrCodeIsSavedAsAPngThatDecodesToItsText() throws Exception {
        File store = tmp.newFolder("pictures");
        System.setProperty("picture.store", store.getPath());
        CreateCodeActivity create = Robolectric.buildActivity(CreateCodeActivity.class).setup().get();
        // With the text box still empty, a tap must start no screen.
        tap(create, R.id.makeCodeTextView);
        assertEquals(null, shadowOf(create).getNextStartedActivity());
        // Too much text for one code: the user is told, and no result screen opens.
        ((TextView) create.findViewById(R.id.codeEditText)).setText("a".repeat(3000));
        tap(create, R.id.makeCodeTextView);
        waitFor(() -> "生成失败，请换一段内容".equals(toast()));
        assertEquals(null, shadowOf(create).getNextStartedActivity());
        ((TextView) create.findViewById(R.id.codeEditText)).setText("Hello 二维码");
        tap(create, R.id.makeCodeTextView);
        Intent next = null;
        // Polls for up to 300 × 100 ms = 30 s, draining the main looper each time, because the
        // result screen starts only after asynchronous work; a null intent then fails the next
        // assert.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(create).getNextStartedActivity();
        }
        assertNotNull(next);
        CodeResultActivity result = Robolectric.buildActivity(CodeResultActivity.class, next).setup().get();
        tap(result, R.id.ivSave);
        // The fresh folder must hold exactly one file, written during the tap's drain.
        File[] saved = store.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // RGBLuminanceSource takes the ARGB ints from getPixels; the reader must recover the exact
        // text, non-ASCII part included.
        RGBLuminanceSource source = new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels);
        assertEquals("Hello 二维码", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        // A store that can't be written to: the failure is told and the screen stays.
        System.setProperty("picture.store", tmp.newFile("full").getPath());
        result = Robolectric.buildActivity(CodeResultActivity.class, next).setup().get();
        tap(result, R.id.ivSave);
        // Checked right after the tap with no polling, so the failure toast must appear within
        // that drain.
        assertEquals(result.getString(R.string.save_failed), toast());
        assertFalse(result.isFinishing());
    }
}
