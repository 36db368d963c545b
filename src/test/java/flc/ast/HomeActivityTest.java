/*
 * Builds the home screen through create, start and resume under Robolectric, then checks its
 * layout against the fragments it holds.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsTheTabBarOfItsPages() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(activity.mDataBinding.flContainer);
        // Each page fragment must have exactly one tab view.
        assertEquals(activity.getSupportFragmentManager().getFragments().size(), activity.mDataBinding.llTabs.getChildCount());
    }
}
