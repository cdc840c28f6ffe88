package com.smarthome.smarthomeindia.feature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Controls four bulbs, each with an on/off switch and a timer. Every change is stored through
 * SharedPrefManager and sent as an HTTP request by a Click task. Bulb 1 uses the letters a (on)
 * and b (off), bulb 2 c and d, bulb 3 e and f, bulb 4 g and h.
 */
public class BulbActivity extends AppCompatActivity {

    /** The most recent on/off command. */
    String link;
    /** The most recent timer command. */
    String timerLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bulb_activity);

        //Locking Orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each bulb's on and off letters must match the pair given to its timer button below, or
        // the timer would send another bulb's letter.
        bulbSwitch(R.id.switch1, 1, "a", "b");
        bulbSwitch(R.id.switch2, 2, "c", "d");
        bulbSwitch(R.id.switch3, 3, "e", "f");
        bulbSwitch(R.id.switch4, 4, "g", "h");

        timerButton(R.id.timer_button1, 1, "a", "b");
        timerButton(R.id.timer_button2, 2, "c", "d");
        timerButton(R.id.timer_button3, 3, "e", "f");
        timerButton(R.id.timer_button4, 4, "g", "h");
    }

    /**
     * Checks the switch when the bulb is stored as "ON", before the listener is attached, so
     * restoring sends nothing. Toggling then stores the state and sends the on or off letter.
     */
    private void bulbSwitch(int id, final int bulb, final String on, final String off) {
        Switch onOffSwitch = findViewById(id);
        if (getBulb(bulb).equals("ON")) {
            // Only the stored text ON checks the switch; any other value leaves it as inflated
            // from the layout.
            onOffSwitch.setChecked(true);
        }
        onOffSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is stored whatever the board answers: Click only logs an unreachable
                // board, so a failed send still leaves the new state stored.
                if (isChecked) {
                    link = "http://192.168.14.5/" + on;
                    setBulb(bulb, "ON");
                } else {
                    link = "http://192.168.14.5/" + off;
                    setBulb(bulb, "OFF");
                }
                // A new task each time, as an AsyncTask can be executed only once.
                Click click = new Click(link);
                click.execute();
            }
        });
    }

    /**
     * Opens the timer list for one bulb; on and off must be that bulb's switch letters.
     */
    private void timerButton(int id, final int bulb, final String on, final String off) {
        Button time = findViewById(id);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read when the dialog opens, as in FanActivity.
                String letter = getBulb(bulb).equals("ON") ? on : off;
                alertTimer(bulb, letter);
            }
        });
    }

    /**
     * Shows a non-cancelable list of 1 to 12. Picking h stores "h hours" as the bulb's timer and
     * sends the bulb's letter for its status followed by h, for example ".../a5".
     */
    public void alertTimer(final int bulb, final String letter) {
        // Item i means i + 1 hours, so index 4 is "5".
        final String[] items = {"1","2","3","4","5","6","7","8","9","10","11","12"};

        AlertDialog.Builder builder = new AlertDialog.Builder(BulbActivity.this);
        builder.setTitle("Choose Time: ");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The stored text has " hours" added, as in "5 hours"; the link carries only the
                // number, as in a5.
                setBulbTimer(bulb, items[i] + " hours");
                timerLink = "http://192.168.14.5/" + letter + items[i];
                Click click = new Click(timerLink);
                click.execute();
            }
        });
        // Back and outside taps do nothing, so only CANCEL or picking an hour closes the list.
        builder.setCancelable(false)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Any bulb number other than 1 to 3 reads bulb 4.
     */
    private String getBulb(int bulb) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(getApplicationContext());
        switch (bulb) {
            case 1: return prefs.getBulb1();
            case 2: return prefs.getBulb2();
            case 3: return prefs.getBulb3();
            default: return prefs.getBulb4();
        }
    }

    /**
     * Any bulb number other than 1 to 3 writes bulb 4.
     */
    private void setBulb(int bulb, String state) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(getApplicationContext());
        switch (bulb) {
            case 1: prefs.setBulb1(state); break;
            case 2: prefs.setBulb2(state); break;
            case 3: prefs.setBulb3(state); break;
            default: prefs.setBulb4(state); break;
        }
    }

    /**
     * Any bulb number other than 1 to 3 sets bulb 4's timer.
     */
    private void setBulbTimer(int bulb, String timer) {
        SharedPrefManager prefs = SharedPrefManager.getInstance(getApplicationContext());
        switch (bulb) {
            case 1: prefs.setBulb1Timer(timer); break;
            case 2: prefs.setBulb2Timer(timer); break;
            case 3: prefs.setBulb3Timer(timer); break;
            default: prefs.setBulb4Timer(timer); break;
        }
    }
}
