package com.smarthome.smarthomeindia.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BulbActivityTest extends BoardTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void switchAndTimerSendStoreAndRemember() throws Exception {
        // setup() runs onCreate, so every switch and timer button already has its listener before
        // the test touches it.
        BulbActivity bulbs = Robolectric.buildActivity(BulbActivity.class).setup().get();

        ((Switch) bulbs.findViewById(R.id.switch1)).setChecked(true);
        assertEquals("ON", prefs().getBulb1());

        bulbs.findViewById(R.id.timer_button1).performClick();
        // Index 4 picks "5"; bulb 1 is ON by now, so the letter is "a", the stored timer becomes
        // "5 hours" and the board gets "/a5".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("5 hours", prefs().getBulb1Timer());
        assertSent("/a", "/a5");
    }

    @Test
    public void restoreChecksStoredOnAndSendsNothing() throws Exception {
        // Stored before the activity is built, so onCreate checks switch 3 before attaching its
        // listener.
        prefs().setBulb3("ON");
        BulbActivity bulbs = Robolectric.buildActivity(BulbActivity.class).setup().get();

        Switch onOff = bulbs.findViewById(R.id.switch3);
        assertTrue(onOff.isChecked());

        // The first command the board gets is this one: opening the screen sent nothing.
        onOff.setChecked(false);
        assertEquals("OFF", prefs().getBulb3());
        assertSent("/f");
    }
}
