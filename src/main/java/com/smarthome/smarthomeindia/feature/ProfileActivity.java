/*
 * Reads the stored User once in onCreate and shows six of its fields on one TextView; the password
 * getter is never called.
 */
package com.smarthome.smarthomeindia.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the signed-in user's stored details, without the password.
 */
public class ProfileActivity extends AppCompatActivity {

    TextView profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);

        profile = findViewById(R.id.textView1);
        User user = SharedPrefManager.getInstance(getApplicationContext()).getUser();

        // The line order puts Contact and Address before Serial No and Date, unlike the
        // constructor; ListScreensTest compares the whole string, so reordering here breaks it.
        String s = "";
        s += "Username: " + user.getUsername() + "\n";
        s += "Email: " + user.getEmail() + "\n";
        s += "Contact: " + user.getContact() + "\n";
        s += "Address: " + user.getAddress() + "\n";
        s += "Serial No: " + user.getSerialNo() + "\n";
        s += "Date: " + user.getDate() + "\n";

        profile.setText(s);
    }
}
