/*
 * Builds the timer, status and profile screens after the BoardTest sign-in and compares each
 * screen's whole text, so unset values show their defaults: "OFF" for a bulb state or timer, "0"
 * for a fan.
 */
package com.smarthome.smarthomeindia.feature;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends BoardTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Every screen checked here writes its text into a view with the id textView1.
     */
    private static String shown(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void timerScreenListsBulbTimers() {
        prefs().setBulb2Timer("3 hours");
        // Only bulb 2's timer is set, so the other three read "OFF".
        assertEquals("BULB-1 OFF\nBULB-2 3 hours\nBULB-3 OFF\nBULB-4 OFF\n", shown(TimerActivity.class));
    }

    @Test
    public void statusScreenListsBulbsAndFans() {
        prefs().setBulb1("ON");
        prefs().setFan3("2");
        assertEquals("BULB-1 ON\nBULB-2 OFF\nBULB-3 OFF\nBULB-4 OFF\n"
                + "FAN-1 0\nFAN-2 0\nFAN-3 2\nFAN-4 0\n", shown(InfoActivity.class));
    }

    @Test
    public void profileScreenShowsUserWithoutPassword() {
        // These are the values that signIn stores; its password "secret" does not appear in the
        // text.
        assertEquals("Username: asha\nEmail: asha@example.com\nContact: 9876543210\n"
                + "Address: 12 MG Road\nSerial No: SN-42\nDate: 2026-12-12\n", shown(ProfileActivity.class));
    }
}
