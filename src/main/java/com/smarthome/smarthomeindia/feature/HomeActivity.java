/*
 * Home screen that opens the profile, bulb, fan, timer and info screens from image buttons, and
 * toggles a main power command. Each navigation button starts its activity with an Intent built on
 * the application context. The power button alternates between two paths and hands the chosen one
 * to a new Click, using flag to remember which one went out last. The action bar menu treats
 * settings as a no-op and handles logout through SharedPrefManager.
 */
package com.smarthome.smarthomeindia.feature;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class HomeActivity extends AppCompatActivity{

    TextView textView;
    /**
     * true means the next power press sends the uppercase Y path. The flag lives only in this
     * instance, so a new HomeActivity starts from Y again whatever was sent before.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ImageButton bulb = findViewById(R.id.bulb);
        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bulbActivity(view);
            }
        });

        ImageButton fan = findViewById(R.id.fan);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fanActivity(view);
            }
        });



        ImageButton status = findViewById(R.id.status);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusActivity(view);
            }
        });



        ImageButton time = findViewById(R.id.timer);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerActivity(view);
            }
        });

        ImageButton profile = findViewById(R.id.profile);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profile(view);
            }
        });

        ImageButton power = findViewById(R.id.power);
        power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPower(view);
            }
        });

        //Locking Orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    //Profile Activity creation
    public void profile(View v){
        // The View parameters of the navigation methods only fit the onClick calls above; none of
        // them reads it.
        Intent profile = new Intent(getApplicationContext(),ProfileActivity.class);
        startActivity(profile);
    }


    //Bulb Activity creation
    public void bulbActivity(View v){
        Intent bulb = new Intent(getApplicationContext(),BulbActivity.class);
        startActivity(bulb);
    }



    //Fan Activity Creation
    public void fanActivity(View v){
        Intent fan = new Intent(getApplicationContext(),FanActivity.class);
        startActivity(fan);
    }



    public void timerActivity(View v){
        Intent time = new Intent(getApplicationContext(),TimerActivity.class);
        startActivity(time);
    }

    //Info Activity
    public void statusActivity(View v){
        Intent status = new Intent(getApplicationContext(),InfoActivity.class);
        startActivity(status);
    }



    //Main Power Button of Home Page
    public void mainPower(View v){
        String link;
        // Example: the first press sends Y and sets flag false, the second sends y and sets it
        // back, and so on alternately.
        if(flag){
            link = "http://192.168.14.5/Y";
            flag = false;

        }
        else {
            link = "http://192.168.14.5/y";
            flag = true;
        }
        Click click = new Click(link);
        click.execute();
    }



    //Creation of Menu Bar (Right : Setting and Logout)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    //menu item select
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // After SharedPrefManager.logout the method still falls through and returns the default
        // handler's result.
        if (id == R.id.logout){
            SharedPrefManager.getInstance(getApplicationContext()).logout();

        }
        return super.onOptionsItemSelected(item);
    }

}
