/*
 * Stand-in for com.android.support:appcompat-v7's AppCompatActivity, which cannot be had whole
 * here (its android.arch.lifecycle dependencies are not served). It is a plain Activity: every
 * member the app's activities call is Activity's own.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the real class (getSupportActionBar).
 */
public class AppCompatActivity extends Activity {
}
