/*
 * Decides at launch whether to show the sign-in form: a stored sign-in goes straight to
 * HomeActivity, otherwise the login click reads the seven fields into a User, stores it, and takes
 * the same home() hand-off.
 */
package com.smarthome.smarthomeindia.feature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Launcher and sign-in screen. A signed-in user goes straight to HomeActivity; otherwise the
 * typed details are kept through SharedPrefManager, as there is no server to sign in to.
 */
public class MainActivity extends AppCompatActivity {

    EditText username, email, password, serialNo, contact, date, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before setContentView; the return means the form's views are never looked up on
        // this path, so the fields stay null.
        if (SharedPrefManager.getInstance(getApplicationContext()).isLoggedIn()) {
            home();
            return;
        }
        setContentView(R.layout.activity_main);

        username = findViewById(R.id.username);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        serialNo = findViewById(R.id.serial_no);
        contact = findViewById(R.id.contact);
        date = findViewById(R.id.date);
        address = findViewById(R.id.address);

        Button login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogin();
            }
        });
    }

    /**
     * Stores whatever is typed, with no checks, so an empty field becomes an empty string. The
     * arguments follow User's constructor order, and because all seven are strings a swap would
     * still compile.
     */
    private void userLogin() {
        User user = new User(
                username.getText().toString(),
                email.getText().toString(),
                password.getText().toString(),
                serialNo.getText().toString(),
                contact.getText().toString(),
                date.getText().toString(),
                address.getText().toString()
        );
        SharedPrefManager.getInstance(getApplicationContext()).userLogin(user);
        home();
    }

    private void home() {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        // finish() closes the form so it does not stay under HomeActivity; HomeTest checks
        // isFinishing on both the sign-in and the already-signed-in paths.
        finish();
    }
}
