/*
 * Shows the four stored bulb timer strings in one TextView, one line per bulb, read once when the
 * activity is created. The text does not refresh by itself if a timer changes while the screen is
 * open.
 */
package com.smarthome.smarthomeindia.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class TimerActivity extends AppCompatActivity {

    /**
     * The single TextView that receives all four lines.
     */
    TextView bulb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_activity);

        bulb = findViewById(R.id.textView1);
        // If this is the first getInstance call in the process, the singleton keeps the
        // application context rather than this activity.
        String t1 = SharedPrefManager.getInstance(getApplicationContext()).getBulb1Timer();
        String t2 = SharedPrefManager.getInstance(getApplicationContext()).getBulb2Timer();
        String t3 = SharedPrefManager.getInstance(getApplicationContext()).getBulb3Timer();
        String t4 = SharedPrefManager.getInstance(getApplicationContext()).getBulb4Timer();

        // With nothing stored, each getter returns "OFF", giving "BULB-1 OFF\nBULB-2 OFF\nBULB-3
        // OFF\nBULB-4 OFF\n", with a trailing newline.
        String s = "";
        s += "BULB-1 " + t1 + "\n";
        s += "BULB-2 " + t2 + "\n";
        s += "BULB-3 " + t3 + "\n";
        s += "BULB-4 " + t4 + "\n";

        // The text is set once here; a later visit rebuilds it from storage in onCreate.
        bulb.setText(s);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_timer, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here without doing anything else.
            return true;
        }

        // Any other item, such as the home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
