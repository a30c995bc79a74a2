/*
 * Checks MainActivity under Robolectric: once the home data has loaded, the visible fragment is
 * HomeHomeFragment, and each bottom tab click switches the visible fragment to its matching class.
 * The shown helper scans the support fragment manager for the visible fragment. After each click
 * the main looper is drained so that the fragment transaction is applied before the check.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eltalor.h5shouyougame.ui.activity.MainActivity;
import com.eltalor.h5shouyougame.ui.fragment.HomeGameFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeMyFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Restores TestSupport's shared state before every test so that changes from earlier tests
        // do not carry over.
        TestSupport.reset();
    }

    /**
     * Returns the first fragment whose isVisible is true, or null when none is. A null result
     * fails the isInstance and instanceof checks.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the decor view shows more than 10 texts before asserting, so the check does
        // not race the asynchronous load of the home page.
        waitFor(() -> TestSupport.texts(activity.getWindow().getDecorView()).size() > 10);
        assertTrue(shown(activity) instanceof HomeHomeFragment);

        // tabs and fragments are parallel arrays: index i pairs a tab button with the fragment
        // class it must show. Ending on the home tab also checks switching back.
        int[] tabs = {R.id.btn_tab_game, R.id.btn_tab_shop, R.id.btn_tab_my, R.id.btn_tab_home};
        Class<?>[] fragments = {HomeGameFragment.class, HomeShopFragment.class, HomeMyFragment.class, HomeHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs queued main-looper work so the tab's fragment transaction is applied before
            // shown() inspects it.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(shown(activity)));
        }
    }
}
