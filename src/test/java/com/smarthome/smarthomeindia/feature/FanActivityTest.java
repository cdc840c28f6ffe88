/*
 * Drives FanActivity through its seek bars, switches and timer buttons, checking the label text,
 * the speed stored as a string, and either the commands the board gets or the URL the timer shows
 * as a toast.
 */
package com.smarthome.smarthomeindia.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FanActivityTest extends BoardTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Builds a fresh activity on each call; since onCreate reads the stored speeds, any prefs a
     * test sets must be written before this.
     */
    private static FanActivity open() {
        return Robolectric.buildActivity(FanActivity.class).setup().get();
    }

    /**
     * The label reads either "FanN's Speed S" or "FanN is OFF", as the assertions below show.
     */
    private static String label(FanActivity fans, int id) {
        return ((TextView) fans.findViewById(id)).getText().toString();
    }

    @Test
    public void seekBarAndSwitchSendStoreAndLabel() throws Exception {
        FanActivity fans = open();
        Switch onOff = fans.findViewById(R.id.switch1);

        ((SeekBar) fans.findViewById(R.id.seekBar1)).setProgress(2);
        assertEquals("Fan1's Speed 2", label(fans, R.id.textView1));
        assertEquals("2", prefs().getFan1());

        onOff.setChecked(false);
        assertEquals("Fan1 is OFF", label(fans, R.id.textView1));
        assertEquals("0", prefs().getFan1());

        // Turning the switch back on gives speed 4, not the earlier 2; both the label and the
        // stored value read 4.
        onOff.setChecked(true);
        assertEquals("Fan1's Speed 4", label(fans, R.id.textView1));
        assertEquals("4", prefs().getFan1());
        // Three actions yield five commands; the list is compared whole, so a changed count or
        // order fails.
        assertSent("/C", "/A", "/A", "/E", "/E");
    }

    @Test
    public void timerToastsUrlForStoredStatus() {
        // Fan 2's stored "3" chooses the letter in the URL; the timer's result is checked through
        // the toast, not through the board.
        prefs().setFan2("3");
        FanActivity fans = open();

        fans.findViewById(R.id.timer_button2).performClick();
        // Index 4 gives the suffix 5, as in "/I5".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("http://192.168.14.5/I5", ShadowToast.getTextOfLatestToast());

        // Status "0" takes the letter that only the timer uses.
        fans.findViewById(R.id.timer_button1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("http://192.168.14.5/U1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreAppliesOnlyStoredSpeedsAndSendsNothing() throws Exception {
        // On restore "2" is applied but "7" is not: switch 4 stays off and its seek bar stays at
        // 0.
        prefs().setFan3("2");
        prefs().setFan4("7");
        FanActivity fans = open();

        assertTrue(((Switch) fans.findViewById(R.id.switch3)).isChecked());
        assertEquals(2, ((SeekBar) fans.findViewById(R.id.seekBar3)).getProgress());
        assertEquals("Fan3's Speed 2", label(fans, R.id.textView3));

        assertFalse(((Switch) fans.findViewById(R.id.switch4)).isChecked());
        SeekBar seekBar4 = (SeekBar) fans.findViewById(R.id.seekBar4);
        assertEquals(0, seekBar4.getProgress());
        assertEquals("Fan4 is OFF", label(fans, R.id.textView4));

        // The first command the board gets is this one: opening the screen sent nothing.
        seekBar4.setProgress(1);
        assertSent("/Q");
    }
}
