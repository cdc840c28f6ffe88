/*
 * Keeps the signed-in user's profile and the state of four bulbs and four fans in one private
 * SharedPreferences file, reached through one shared instance. userLogin writes the profile, a
 * hashed password and starting values for every device and timer key in a single edit. Each later
 * setter overwrites one key, and each getter reads it back with a default when the key is absent.
 * isLoggedIn treats a stored username as the login flag, and logout clears the whole file, so
 * device state does not survive a logout. getInstance must run before any other method, because
 * every method reads the static context it stores.
 */
package com.smarthome.smarthomeindia.feature;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SharedPrefManager {

    /**
     * Every method opens the same preferences file by this name, so all of them see one shared set
     * of keys.
     */
    private static final String SHARED_PREF_NAME = "simplifiedcodingsharedpref";
    /**
     * Only the string values are written to storage. Renaming a constant is harmless, but changing
     * its string leaves values already saved under the old string unread.
     */
    private static final String KEY_USERNAME = "keyusername";
    private static final String KEY_SERIALNO = "keyserial";
    private static final String KEY_EMAIL = "keyemail";
    private static final String KEY_CONTACT = "keycontact";
    /**
     * Holds the output of hash, never the typed password; the stored key string is the one given
     * here.
     */
    private static final String KEY_PASSWORD = "keygender";
    private static final String KEY_DATE = "keyid";
    private static final String KEY_ADDRESS = "keyaddress";

    /**
     * Bulb states are strings; userLogin sets each to "OFF" and the getters fall back to "OFF".
     */
    private static final String KEY_BULB1 = "keybulb1";
    private static final String KEY_BULB2 = "keybulb2";
    private static final String KEY_BULB3 = "keybulb3";
    private static final String KEY_BULB4 = "keybulb4";

    /**
     * Fan states are strings too; userLogin sets each to "0" and the getters fall back to "0".
     */
    private static final String KEY_FAN1 = "keyfan1";
    private static final String KEY_FAN2 = "keyfan2";
    private static final String KEY_FAN3 = "keyfan3";
    private static final String KEY_FAN4 = "keyfan4";

    /**
     * Timer values are free-form strings; userLogin sets each to "OFF", and the getters also
     * default to "OFF".
     */
    private static final String KEY_BULB1_TIMER = "keybulb1timer";
    private static final String KEY_BULB2_TIMER = "keybulb2timer";
    private static final String KEY_BULB3_TIMER = "keybulb3timer";
    private static final String KEY_BULB4_TIMER = "keybulb4timer";

    private static final String KEY_FAN1_TIMER = "keyfan1timer";
    private static final String KEY_FAN2_TIMER = "keyfan2timer";
    private static final String KEY_FAN3_TIMER = "keyfan3timer";
    private static final String KEY_FAN4_TIMER = "keyfan4timer";

    /**
     * Set only by the constructor. Because later getInstance calls return the existing instance,
     * only the first context passed in is ever kept.
     */
    private static Context mCtx;
    private static SharedPrefManager mInstance;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so two threads arriving together on first use cannot build two instances, with
     * the second one overwriting mCtx.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * All profile fields and all 16 device keys go into one editor, so a fresh login also resets
     * every bulb, fan and timer. A null field passed to putString removes that key, so a user with
     * a null username leaves isLoggedIn returning false.
     */
    public void userLogin(User user) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USERNAME, user.getUsername());
        editor.putString(KEY_EMAIL, user.getEmail());
        // Hashing happens here, before anything is stored, and runs its 10000 iterations on the
        // caller's thread.
        editor.putString(KEY_PASSWORD, hash(user.getPassword()));
        editor.putString(KEY_CONTACT, user.getContact());
        editor.putString(KEY_ADDRESS, user.getAddress());
        editor.putString(KEY_DATE, user.getDate());
        editor.putString(KEY_SERIALNO, user.getSerialNo());

        editor.putString(KEY_BULB1, "OFF");
        editor.putString(KEY_BULB2, "OFF");
        editor.putString(KEY_BULB3, "OFF");
        editor.putString(KEY_BULB4, "OFF");

        editor.putString(KEY_FAN1, "0");
        editor.putString(KEY_FAN2, "0");
        editor.putString(KEY_FAN3, "0");
        editor.putString(KEY_FAN4, "0");

        editor.putString(KEY_BULB1_TIMER, "OFF");
        editor.putString(KEY_BULB2_TIMER, "OFF");
        editor.putString(KEY_BULB3_TIMER, "OFF");
        editor.putString(KEY_BULB4_TIMER, "OFF");

        editor.putString(KEY_FAN1_TIMER, "OFF");
        editor.putString(KEY_FAN2_TIMER, "OFF");
        editor.putString(KEY_FAN3_TIMER, "OFF");
        editor.putString(KEY_FAN4_TIMER, "OFF");

        // apply updates the in-memory copy at once and writes to disk in the background, so
        // isLoggedIn called right afterwards already returns true.
        editor.apply();
    }

    /**
     * The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64, never as typed.
     */
    private static String hash(String password) {
        // A fresh random salt is drawn on every call, so hashing the same password twice gives two
        // different strings. Any later check must therefore take the salt from the stored value.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // Derives a 256-bit key, which is 32 bytes, from the password chars and salt over
            // 10000 iterations. A null password throws NullPointerException at toCharArray.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // With a 16-byte salt giving 24 Base64 characters and a 32-byte key giving 44, the
            // stored value is 69 characters long, with the ':' at index 24. NO_WRAP keeps newlines
            // out of it.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm surfaces as an unchecked exception thrown inside userLogin
            // before apply, so nothing from that login is saved.
            throw new IllegalStateException(e);
        }
    }

    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Only the presence of the username key counts, so an empty-string username still reads as
        // logged in.
        if (sharedPreferences.getString(KEY_USERNAME, null) != null) {
            return true;
        }
        return false;
    }

    public User getUser() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Values are passed by position in the order username, email, stored hash, serial number,
        // contact, date, address. After logout every one of them is null.
        return new User(
                sharedPreferences.getString(KEY_USERNAME, null),
                sharedPreferences.getString(KEY_EMAIL, null),
                sharedPreferences.getString(KEY_PASSWORD, null),
                sharedPreferences.getString(KEY_SERIALNO, null),
                sharedPreferences.getString(KEY_CONTACT, null),
                sharedPreferences.getString(KEY_DATE, null),
                sharedPreferences.getString(KEY_ADDRESS, null)
        );
    }

    public void logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear removes every key in the file, including bulb, fan and timer state, so all getters
        // return their defaults afterwards.
        editor.clear();
        editor.apply();
        // Navigation uses the stored context, which is whichever context first reached
        // getInstance.
        mCtx.startActivity(new Intent(mCtx, MainActivity.class));
    }

    /**
     * Each setter stores the given string unchecked under one key and leaves every other key
     * untouched.
     */
    public void setBulb1(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB1, state);
        editor.apply();
    }

    public String getBulb1() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The "OFF" default applies only when the key is absent, for example after logout or
        // before any login.
        return sharedPreferences.getString(KEY_BULB1, "OFF");
    }

    public void setBulb2(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB2, state);
        editor.apply();
    }

    public String getBulb2() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB2, "OFF");
    }

    public void setBulb3(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB3, state);
        editor.apply();
    }

    public String getBulb3() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB3, "OFF");
    }

    public void setBulb4(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB4, state);
        editor.apply();
    }

    public String getBulb4() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB4, "OFF");
    }

    /**
     * Fan setters follow the same one-key pattern; the value is whatever string the caller passes,
     * such as a speed.
     */
    public void setFan1(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN1, state);
        editor.apply();
    }

    public String getFan1() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The "0" default matches what userLogin writes, so a missing key and a freshly reset key
        // read the same.
        return sharedPreferences.getString(KEY_FAN1, "0");
    }

    public void setFan2(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN2, state);
        editor.apply();
    }

    public String getFan2() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN2, "0");
    }

    public void setFan3(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN3, state);
        editor.apply();
    }

    public String getFan3() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN3, "0");
    }

    public void setFan4(String state) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN4, state);
        editor.apply();
    }

    public String getFan4() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN4, "0");
    }

    /**
     * Timer setters follow the same one-key pattern. TimerActivity reads the bulb timers back
     * through the matching getters.
     */
    public void setFan1Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN1_TIMER, timer);
        editor.apply();
    }

    public String getFan1Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The "OFF" default matches the value userLogin writes for every timer key.
        return sharedPreferences.getString(KEY_FAN1_TIMER, "OFF");
    }

    public void setFan2Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN2_TIMER, timer);
        editor.apply();
    }

    public String getFan2Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN2_TIMER, "OFF");
    }


    public void setFan3Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN3_TIMER, timer);
        editor.apply();
    }

    public String getFan3Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN3_TIMER, "OFF");
    }


    public void setFan4Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FAN4_TIMER, timer);
        editor.apply();
    }

    public String getFan4Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FAN4_TIMER, "OFF");
    }

    /**
     * Bulb timer setters mirror the fan ones and write only their own key.
     */
    public void setBulb1Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB1_TIMER, timer);
        editor.apply();
    }

    public String getBulb1Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // TimerActivity shows this value verbatim, so "OFF" is what the screen displays when no
        // timer is stored.
        return sharedPreferences.getString(KEY_BULB1_TIMER, "OFF");
    }

    public void setBulb2Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB2_TIMER, timer);
        editor.apply();
    }

    public String getBulb2Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB2_TIMER, "OFF");
    }


    public void setBulb3Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB3_TIMER, timer);
        editor.apply();
    }

    public String getBulb3Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB3_TIMER, "OFF");
    }


    public void setBulb4Timer(String timer) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BULB4_TIMER, timer);
        editor.apply();
    }

    public String getBulb4Timer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BULB4_TIMER, "OFF");
    }

}
