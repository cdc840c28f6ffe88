/*
 * Controls four fans, each with an on/off switch and a five-step seek bar (0 to 4), and keeps the
 * two widgets of each fan in step. Every change picks a path letter for that fan and step, stores
 * the step as a string through SharedPrefManager, and passes the full link to a new Click before
 * calling execute. At start each fan's stored step is read back before its listeners are attached,
 * so the widgets show the saved state without sending anything. The four timer buttons share one
 * dialog, which builds a timed link from the fan's stored step and a chosen number and shows it in
 * a Toast.
 */
package com.smarthome.smarthomeindia.feature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class FanActivity extends AppCompatActivity {

    /**
     * Each bar runs from 0 (off) to 4 once setMax(4) is applied in onCreate. Its progress is the
     * step that gets stored and sent.
     */
    SeekBar seekBar1,seekBar2,seekBar3,seekBar4;
    /**
     * One status label per fan. The seek bar listeners and the start-up restore rewrite them.
     */
    TextView fan1,fan2,fan3,fan4;
    /**
     * Shared by every switch and seek bar listener: each writes its path here and reads it back at
     * once for Click. A nested listener, such as the bar listener fired by setProgress inside a
     * switch listener, overwrites it. It always writes the same path the outer listener chose, so
     * the outer send still uses the right one.
     */
    String link;
    /**
     * Last link built in the timer dialog. It keeps its value between dialogs and changes only
     * when both the fan name and the stored step match a branch.
     */
    String timerLink;
    /**
     * Scratch holder for each fan's stored step while onCreate restores the four fans in turn.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fan_activity);

        //Locking Orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each timer button opens the dialog for its own fan. timer1 to timer4 differ only in
        // which stored step and fan name they pass on.
        Button time1 = findViewById(R.id.timer_button1);
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer1(view);
            }
        });



        Button time2 = findViewById(R.id.timer_button2);
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer2(view);
            }
        });



        Button time3 = findViewById(R.id.timer_button3);
        time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer3(view);
            }
        });



        Button time4 = findViewById(R.id.timer_button4);
        time4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer4(view);
            }
        });


        fan1 = findViewById(R.id.textView1);
        fan2 = findViewById(R.id.textView2);
        fan3 = findViewById(R.id.textView3);
        fan4 = findViewById(R.id.textView4);




        // The switches are final so that the anonymous seek bar listener for the same fan can
        // check or uncheck them.
        final Switch onOffSwitch1 = findViewById(R.id.switch1);
        seekBar1 = findViewById(R.id.seekBar1);
        // Progress 0 to 4 matches the five cases of the bar listener. A larger max would hit no
        // case, leave link unchanged and send the previous path again.
        seekBar1.setMax(4);

        final Switch onOffSwitch2 = findViewById(R.id.switch2);
        seekBar2 = findViewById(R.id.seekBar2);
        seekBar2.setMax(4);

        final Switch onOffSwitch3 = findViewById(R.id.switch3);
        seekBar3 = findViewById(R.id.seekBar3);
        seekBar3.setMax(4);

        final Switch onOffSwitch4 = findViewById(R.id.switch4);
        seekBar4 = findViewById(R.id.seekBar4);
        seekBar4.setMax(4);



        //first fan
        value = SharedPrefManager.getInstance(getApplicationContext()).getFan1();
        // Only the strings "1" to "4" restore a running fan; "0" or anything else leaves the
        // switch, bar and label as the layout set them. This runs before the listeners below are
        // attached, so restoring sends no link and writes nothing back. Example: a stored "3"
        // checks the switch, puts the bar at 3 and shows "Fan1's Speed 3".
        if (value.equals("1") || value.equals("2") || value.equals("3") || value.equals("4")){
            onOffSwitch1.setChecked(true);
            seekBar1.setProgress(Integer.parseInt(value));
            fan1.setText("Fan1's Speed " + value);
        }

        onOffSwitch1.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The seek bar turns the switch on as it leaves 0, and sends that speed itself.
                if(isChecked && seekBar1.getProgress() > 0) return;
                // Turning on from off always goes to full speed. setProgress(4) fires the seek bar
                // listener, which sends the same "/E" command and stores "4" first; this branch
                // then sends it a second time.
                if(isChecked){
                    link = "http://192.168.14.5/E";
                    seekBar1.setProgress(4);
                    SharedPrefManager.getInstance(getApplicationContext()).setFan1("4");
                }else{
                    // Going off from a step above 0 makes setProgress(0) fire the bar listener,
                    // which sends the step-0 path and stores "0" itself. This branch then sends
                    // and stores the same values again.
                    link = "http://192.168.14.5/A";
                    seekBar1.setProgress(0);
                    SharedPrefManager.getInstance(getApplicationContext()).setFan1("0");
                }
                Click click = new Click(link);
                click.execute();
            }
        });


        // Drives the fan from the bar: each step 0 to 4 has its own path, label text and stored
        // string. fromUser is ignored, so setProgress calls made by the switch listener land here
        // as well as drags.
        seekBar1.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: dragging to 2 picks the C path, shows "Fan1's Speed 2" and
                        // stores "2". The label and stored value always follow the bar, whatever
                        // the switch shows.
                        switch (progress) {
                            case 0:
                                link = "http://192.168.14.5/A";
                                fan1.setText("Fan1 is OFF");
                                // Unchecking a checked switch runs its listener before this case
                                // finishes. That listener sends the step-0 path, and this method
                                // sends it again at the end.
                                onOffSwitch1.setChecked(false);
                                SharedPrefManager.getInstance(getApplicationContext()).setFan1("0");
                                break;
                            case 1:
                                link = "http://192.168.14.5/B";
                                fan1.setText("Fan1's Speed 1");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan1("1");
                                break;
                            case 2:
                                link = "http://192.168.14.5/C";
                                fan1.setText("Fan1's Speed 2");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan1("2");
                                break;
                            case 3:
                                link = "http://192.168.14.5/D";
                                fan1.setText("Fan1's Speed 3");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan1("3");
                                break;
                            case 4:
                                link = "http://192.168.14.5/E";
                                fan1.setText("Fan1's Speed 4");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan1("4");
                                break;
                        }
                        // Leaving 0 turns the switch on too, so it shows the fan running.
                        if (progress > 0) onOffSwitch1.setChecked(true);
                        Click click = new Click(link);
                        click.execute();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );


        // Same restore as fan 1, run before fan 2's listeners exist so that opening the screen
        // sends nothing.
        value = SharedPrefManager.getInstance(getApplicationContext()).getFan2();
        if (value.equals("1") || value.equals("2") || value.equals("3") || value.equals("4")){
            onOffSwitch2.setChecked(true);
            seekBar2.setProgress(Integer.parseInt(value));
            fan2.setText("Fan2's Speed " + value);
        }

        // Works like fan 1's switch but stores the step before calling setProgress. The bar
        // listener then stores the same string again, so the final stored value does not depend on
        // this order.
        onOffSwitch2.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A check that arrives while the bar is already above 0 came from the bar
                // listener, which has already sent its own path.
                if(isChecked && seekBar2.getProgress() > 0) return;
                if(isChecked){
                    link = "http://192.168.14.5/J";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan2("4");
                    seekBar2.setProgress(4);
                }else{
                    link = "http://192.168.14.5/F";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan2("0");
                    seekBar2.setProgress(0);
                }
                Click click = new Click(link);
                click.execute();
            }
        });


        // Same step table as fan 1, with paths F to J. Case 0 stores "0" before unchecking the
        // switch, the reverse of fan 1; this changes nothing because both write the same string.
        seekBar2.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        switch (progress) {
                            case 0:
                                link = "http://192.168.14.5/F";
                                fan2.setText("Fan2 is OFF");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan2("0");
                                onOffSwitch2.setChecked(false);
                                break;
                            case 1:
                                link = "http://192.168.14.5/G";
                                fan2.setText("Fan2's Speed 1");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan2("1");
                                break;
                            case 2:
                                link = "http://192.168.14.5/H";
                                fan2.setText("Fan2's Speed 2");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan2("2");
                                break;
                            case 3:
                                link = "http://192.168.14.5/I";
                                fan2.setText("Fan2's Speed 3");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan2("3");
                                break;
                            case 4:
                                link = "http://192.168.14.5/J";
                                fan2.setText("Fan2's Speed 4");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan2("4");
                                break;
                        }
                        // Checking an already checked switch fires no callback, so moves between
                        // steps 1 and 4 send only this listener's path.
                        if (progress > 0) onOffSwitch2.setChecked(true);
                        Click click = new Click(link);
                        click.execute();
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        // Fan 3 restore. It must stay ahead of the listener setup below, or opening the screen
        // would send the stored step again.
        value = SharedPrefManager.getInstance(getApplicationContext()).getFan3();
        if (value.equals("1") || value.equals("2") || value.equals("3") || value.equals("4")){
            onOffSwitch3.setChecked(true);
            seekBar3.setProgress(Integer.parseInt(value));
            fan3.setText("Fan3's Speed " + value);
        }
        // Fan 3 switch: on goes to step 4 with path O, off to step 0 with path K, as for the other
        // fans.
        onOffSwitch3.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked && seekBar3.getProgress() > 0) return;
                if(isChecked){
                    link = "http://192.168.14.5/O";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan3("4");
                    seekBar3.setProgress(4);
                }else{
                    link = "http://192.168.14.5/K";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan3("0");
                    seekBar3.setProgress(0);
                }
                Click click = new Click(link);
                click.execute();
            }
        });


        // Fan 3 steps 0 to 4 map to paths K to O in order.
        seekBar3.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        switch (progress) {
                            case 0:
                                link = "http://192.168.14.5/K";
                                fan3.setText("Fan3 is OFF");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan3("0");
                                onOffSwitch3.setChecked(false);
                                break;
                            case 1:
                                link = "http://192.168.14.5/L";
                                fan3.setText("Fan3's Speed 1");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan3("1");
                                break;
                            case 2:
                                link = "http://192.168.14.5/M";
                                fan3.setText("Fan3's Speed 2");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan3("2");
                                break;
                            case 3:
                                link = "http://192.168.14.5/N";
                                fan3.setText("Fan3's Speed 3");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan3("3");
                                break;
                            case 4:
                                link = "http://192.168.14.5/O";
                                fan3.setText("Fan3's Speed 4");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan3("4");
                                break;
                        }
                        if (progress > 0) onOffSwitch3.setChecked(true);
                        Click click = new Click(link);
                        click.execute();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );


        // Fan 4 restore, same rule: only "1" to "4" turn the switch on.
        value = SharedPrefManager.getInstance(getApplicationContext()).getFan4();
        if(value.equals("1") || value.equals("2") || value.equals("3") || value.equals("4")){
            onOffSwitch4.setChecked(true);
            seekBar4.setProgress(Integer.parseInt(value));
            fan4.setText("Fan4's Speed " + value);
        }
        // Fan 4 switch: path T for on and P for off, matching the bar's steps 4 and 0.
        onOffSwitch4.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked && seekBar4.getProgress() > 0) return;
                if(isChecked){
                    link = "http://192.168.14.5/T";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan4("4");
                    seekBar4.setProgress(4);
                }else{
                    link = "http://192.168.14.5/P";
                    SharedPrefManager.getInstance(getApplicationContext()).setFan4("0");
                    seekBar4.setProgress(0);
                }
                Click click = new Click(link);
                click.execute();
            }
        });


        // Fan 4 steps 0 to 4 map to paths P to T in order.
        seekBar4.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        switch (progress) {
                            case 0:
                                link = "http://192.168.14.5/P";
                                fan4.setText("Fan4 is OFF");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan4("0");
                                onOffSwitch4.setChecked(false);
                                break;
                            case 1:
                                link = "http://192.168.14.5/Q";
                                fan4.setText("Fan4's Speed 1");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan4("1");
                                break;
                            case 2:
                                link = "http://192.168.14.5/R";
                                fan4.setText("Fan4's Speed 2");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan4("2");
                                break;
                            case 3:
                                link = "http://192.168.14.5/S";
                                fan4.setText("Fan4's Speed 3");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan4("3");
                                break;
                            case 4:
                                link = "http://192.168.14.5/T";
                                fan4.setText("Fan4's Speed 4");
                                SharedPrefManager.getInstance(getApplicationContext()).setFan4("4");
                                break;
                        }
                        if (progress > 0) onOffSwitch4.setChecked(true);
                        Click click = new Click(link);
                        click.execute();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

    }


    /**
     * Fills the action bar from menu_fan. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fan, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed here with no further action. Every other item goes to
            // the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Only forwards to the default key handling, so keys behave as in any AppCompatActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }






    //timer dialog for fan 1
    public void timer1(View v){
        // Reads the stored step at the moment of the click, so the dialog uses whatever the switch
        // or bar wrote last.
        final String status = SharedPrefManager.getInstance(getApplicationContext()).getFan1();
        alertTimer("fan1",status);
    }

    //timer dialog for fan 2
    public void timer2(View v){
        final String status = SharedPrefManager.getInstance(getApplicationContext()).getFan2();
        alertTimer("fan2",status);
    }

    //timer dialog for fan 3
    public void timer3(View v){
        final String status = SharedPrefManager.getInstance(getApplicationContext()).getFan3();
        alertTimer("fan3",status);
    }

    //timer dialog for fan 4
    public void timer4(View v){
        final String status = SharedPrefManager.getInstance(getApplicationContext()).getFan4();
        alertTimer("fan4",status);
    }

    /**
     * Lists the numbers 1 to 12. Picking one forms timerLink from the fan name, its stored step
     * and the picked label. status is captured when the dialog opens, so changes made while it is
     * open are not seen.
     */
    public void alertTimer(final String fan, final String status){
        // Labels are appended to the path exactly as written, so index i adds the text of i+1. For
        // example, the third entry adds "3".
        final String[] items = {"1","2","3","4","5","6","7","8","9","10","11","12"};

        //dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(FanActivity.this);
        builder.setTitle("Choose Time: ");

        // A tap on a list item also dismisses the dialog, so each opening builds at most one link.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // fan must be exactly "fan1" to "fan4", as passed by timer1 to timer4. Any other
                // value leaves timerLink unchanged.
                if(fan.equals("fan1")){
                    // Step "0" uses U, which none of fan 1's speed paths use; steps 1 to 4 reuse
                    // paths B to E. Any other status leaves timerLink as it was. Example: status
                    // "2" and the fifth entry give a path ending in C5.
                    if(status.equals("0")){
                        timerLink = "http://192.168.14.5/U" + items[i];
                    }else if (status.equals("1")){
                        timerLink = "http://192.168.14.5/B" + items[i];
                    }else if (status.equals("2")){
                        timerLink = "http://192.168.14.5/C" + items[i];
                    }else if (status.equals("3")){
                        timerLink = "http://192.168.14.5/D" + items[i];
                    }else if (status.equals("4")){
                        timerLink = "http://192.168.14.5/E" + items[i];
                    }
                }

                // Fan 2 follows the same table: V when off, G to J for steps 1 to 4. Example:
                // status "3" and entry "12" give a path ending in I12.
                if(fan.equals("fan2")){
                    if(status.equals("0")){
                        timerLink = "http://192.168.14.5/V" + items[i];
                    }else if (status.equals("1")){
                        timerLink = "http://192.168.14.5/G" + items[i];
                    }else if (status.equals("2")){
                        timerLink = "http://192.168.14.5/H" + items[i];
                    }else if (status.equals("3")){
                        timerLink = "http://192.168.14.5/I" + items[i];
                    }else if (status.equals("4")){
                        timerLink = "http://192.168.14.5/J" + items[i];
                    }
                }

                // Fan 3: W when off, L to O for steps 1 to 4.
                if(fan.equals("fan3")){
                    if(status.equals("0")){
                        timerLink = "http://192.168.14.5/W" + items[i];
                    }else if (status.equals("1")){
                        timerLink = "http://192.168.14.5/L" + items[i];
                    }else if (status.equals("2")){
                        timerLink = "http://192.168.14.5/M" + items[i];
                    }else if (status.equals("3")){
                        timerLink = "http://192.168.14.5/N" + items[i];
                    }else if (status.equals("4")){
                        timerLink = "http://192.168.14.5/O" + items[i];
                    }
                }

                // Fan 4: X when off, Q to T for steps 1 to 4.
                if(fan.equals("fan4")){
                    if(status.equals("0")){
                        timerLink = "http://192.168.14.5/X" + items[i];
                    }else if (status.equals("1")){
                        timerLink = "http://192.168.14.5/Q" + items[i];
                    }else if (status.equals("2")){
                        timerLink = "http://192.168.14.5/R" + items[i];
                    }else if (status.equals("3")){
                        timerLink = "http://192.168.14.5/S" + items[i];
                    }else if (status.equals("4")){
                        timerLink = "http://192.168.14.5/T" + items[i];
                    }
                }
                // Shows whatever timerLink holds. With no matching branch it repeats the link from
                // an earlier pick.
                Toast.makeText(getApplicationContext(),timerLink,Toast.LENGTH_LONG).show();
            }
        });
        // Back and outside touches do not close the dialog. It ends only by picking a number or
        // pressing CANCEL.
        builder.setCancelable(false)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // CANCEL only closes the dialog, and timerLink keeps its last value.
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }



}
