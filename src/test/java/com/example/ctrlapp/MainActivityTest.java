/*
 * Checks that MainActivity opens on the Home fragment and that the two bottom navigation items
 * swap between Home and Settings. The fragment on screen is read from the navigation host's child
 * fragment manager.
 */
package com.example.ctrlapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.ctrlapp.ui.HomeFragment;
import com.example.ctrlapp.ui.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The navigation host makes the current destination its child manager's primary navigation
     * fragment, so this returns the fragment on screen.
     */
    private static Fragment shownFragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsOnHomeAndBottomNavigationSwitchesScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // Exactly two menu items, Home and Settings.
        assertEquals(2, navView.getMenu().size());
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.btn_start_service));

        activity.findViewById(R.id.navigation_settings).performClick();
        // Idling runs the queued fragment transaction before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
        assertEquals(R.id.navigation_settings, navView.getSelectedItemId());

        activity.findViewById(R.id.navigation_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        // Tears the activity down so the view model, and the server it owns, are cleared.
        controller.pause().stop().destroy();
    }
}
