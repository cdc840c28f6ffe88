/*
 * Reads each of the eight stored values once, in onCreate, through the SharedPrefManager singleton
 * and puts them on one TextView as a single string; nothing updates the text later, so a change
 * made while this screen is open shows only when it is created again.
 */
package com.smarthome.smarthomeindia.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Status screen: the stored state of the four bulbs and the four fans, one a line.
 */
public class InfoActivity extends AppCompatActivity {

    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity);

        status = findViewById(R.id.textView1);
        SharedPrefManager prefs = SharedPrefManager.getInstance(getApplicationContext());

        // Each line ends in a newline, the last one too, so the text ends with "\n";
        // ListScreensTest compares this exact string.
        String s = "";
        s += "BULB-1 " + prefs.getBulb1() + "\n";
        s += "BULB-2 " + prefs.getBulb2() + "\n";
        s += "BULB-3 " + prefs.getBulb3() + "\n";
        s += "BULB-4 " + prefs.getBulb4() + "\n";
        s += "FAN-1 " + prefs.getFan1() + "\n";
        s += "FAN-2 " + prefs.getFan2() + "\n";
        s += "FAN-3 " + prefs.getFan3() + "\n";
        s += "FAN-4 " + prefs.getFan4() + "\n";

        status.setText(s);
    }
}
