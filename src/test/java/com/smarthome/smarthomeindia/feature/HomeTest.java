/*
 * Covers sign-in and HomeActivity: the stored User and skipping the form at the next launch, the
 * five buttons that open screens, the power button's commands, and logging out.
 */
package com.smarthome.smarthomeindia.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BoardTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Robolectric hands back and removes the next Intent the activity started, so each call sees
     * the following start in order.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signInStoresUserAndSkipsFormNextTime() {
        // This test does not call signIn, so MainActivity shows its form and the fields can be
        // typed into.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.username, "ravi");
        type(main, R.id.email, "ravi@example.com");
        type(main, R.id.password, "pw");
        type(main, R.id.serial_no, "SN-7");
        type(main, R.id.contact, "12345");
        type(main, R.id.date, "2026-01-02");
        type(main, R.id.address, "Pune");
        // The click runs userLogin, which stores the User, starts HomeActivity and finishes the
        // form.
        main.findViewById(R.id.login).performClick();

        User user = prefs().getUser();
        assertEquals("ravi", user.getUsername());
        assertEquals("ravi@example.com", user.getEmail());
        // Only a salted hash of the password is stored, never the password itself.
        assertNotNull(user.getPassword());
        assertNotEquals("pw", user.getPassword());
        assertEquals("SN-7", user.getSerialNo());
        assertEquals("12345", user.getContact());
        assertEquals("2026-01-02", user.getDate());
        assertEquals("Pune", user.getAddress());
        assertEquals(HomeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A second launch finds the stored sign-in and goes to HomeActivity before any layout is
        // set.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeButtonsOpenEachScreen() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.bulb, R.id.fan, R.id.status, R.id.timer, R.id.profile};
        Class<?>[] screens = {BulbActivity.class, FanActivity.class, InfoActivity.class,
                TimerActivity.class, ProfileActivity.class};
        // Buttons and screens are paired by index; each started Intent is then used to build and
        // set up its screen, so every screen's onCreate also runs with the signed-in user.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted(home);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void powerAlternatesBetweenOnAndOff() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first press sends "/Y" and the second "/y"; a third press is not checked.
        home.findViewById(R.id.power).performClick();
        home.findViewById(R.id.power).performClick();
        assertSent("/Y", "/y");
    }

    @Test
    public void logoutForgetsUserAndReturnsToLauncher() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.logout);

        assertFalse(prefs().isLoggedIn());
        // The next start is read from the application's shadow, not from the activity's.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
