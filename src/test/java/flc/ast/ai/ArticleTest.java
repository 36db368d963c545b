/*
 * Runs article generation from the home screen: ArticleDialog takes a theme and a length chip,
 * then starts ArticleDetailActivity, which fetches the text from the test server and copies it.
 * The server takes a free port, passed to the article module as a system property before any
 * screen is built.
 */
package flc.ast.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ColorUtils;
import com.valtaza.articlegen.lib.ArticleGenModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.book.BookshelfTest;
import flc.ast.activity.ArticleDetailActivity;
import flc.ast.dialog.ArticleDialog;
import standin.StandInServers;

/** Article generation against the stand-in article server, which the tests start. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private static StandInServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = new StandInServers(0, 0, 0);
        System.setProperty(ArticleGenModule.SERVER_PROPERTY, "http://127.0.0.1:" + servers.article.getAddress().getPort());
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Test
    public void dialogThemeAndLengthGiveAnArticleThatCopies() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArticleDialog dialog = new ArticleDialog(home);
        dialog.show();
        dialog.mDataBinding.secondImage.performClick();
        // With no theme typed, the confirm tap opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Choosing 500字 leaves only it highlighted.
        assertEquals(ColorUtils.getColor(R.color.app_theme_color), BookshelfTest.chipColor(dialog.mDataBinding.recyclerView, 0));
        // Row 0 starts highlighted, and tapping row 1 moves the highlight away from it.
        dialog.mDataBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ColorUtils.getColor(R.color.classify_text_normal), BookshelfTest.chipColor(dialog.mDataBinding.recyclerView, 0));

        dialog.mDataBinding.editText.setText("春天");
        dialog.mDataBinding.secondImage.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
        // The text arrives asynchronously, so the test waits until the title view holds some.
        flc.ast.Background.waitFor(() -> detail.mDataBinding.titleView.length() > 0);
        String article = detail.mDataBinding.titleView.getText().toString();
        // The article's length equals the 500 chosen in the dialog, and its opening repeats the
        // theme.
        assertEquals(500, article.length());
        assertTrue(article, article.startsWith("第1段：请以春天为主题"));

        // The right-hand icon of the top bar copies the whole article.
        detail.mDataBinding.includeTop.ivTitleRight.performClick();
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(article, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
