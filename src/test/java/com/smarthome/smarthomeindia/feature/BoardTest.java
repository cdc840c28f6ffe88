package com.smarthome.smarthomeindia.feature;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import device.Device;

/**
 * Starts the board stand-in on the port that the pom's proxy setting names, so every request the
 * app makes lands on loopback, and gives each test a fresh SharedPrefManager and command list.
 */
public abstract class BoardTest {

    static Device board;

    @BeforeClass
    public static void startBoard() throws Exception {
        // Fails at class start if http.proxyPort is not set, as parsing null throws.
        board = new Device(Integer.parseInt(System.getProperty("http.proxyPort")));
    }

    @AfterClass
    public static void stopBoard() {
        board.stop();
    }

    @Before
    public void resetApp() throws Exception {
        // Clearing the singleton makes the next getInstance build a new SharedPrefManager, so no
        // instance is carried from one test to the next.
        Field instance = SharedPrefManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Commands left from the previous test would otherwise be counted by assertSent.
        board.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPrefManager prefs() {
        return SharedPrefManager.getInstance(app());
    }

    static void signIn() {
        prefs().userLogin(new User("asha", "asha@example.com", "secret", "SN-42",
                "9876543210", "2026-12-12", "12 MG Road"));
    }

    /** Waits for the board to get exactly these commands, in order. */
    static void assertSent(String... commands) throws InterruptedException {
        // The wait ends as soon as the count is reached, so commands arriving later go unseen; too
        // few within 10 seconds fails as a list mismatch.
        assertEquals(Arrays.asList(commands), board.await(commands.length, 10000));
    }
}
