/*
 * Plain data holder for four bulb values kept as strings, together with four fan flags.
 */
package com.smarthome.smarthomeindia.feature;

public class Timer {
    /**
     * These fields default to the text "false", not a boolean, and the no-argument constructor
     * keeps them.
     */
    private String bulb1 = "false";
    private String bulb2 = "false";
    private String bulb3 = "false";
    private String bulb4 = "false";

    /**
     * The fan flags are booleans that start false, and this class gives them no accessors.
     */
    private boolean fan1 = false;
    private boolean fan2 = false;
    private boolean fan3 = false;
    private boolean fan4 = false;


    /**
     * Package-private, so only code in this package can build a Timer with the default values.
     */
    Timer(){

    }

    /**
     * Overwrites all four bulb strings, with null allowed, and leaves the fan flags false.
     */
    public Timer(String bulb1, String bulb2, String bulb3, String bulb4) {
        this.bulb1 = bulb1;
        this.bulb2 = bulb2;
        this.bulb3 = bulb3;
        this.bulb4 = bulb4;
    }

    public String getBulb1() {
        return bulb1;
    }

    public void setBulb1(String bulb1) {
        this.bulb1 = bulb1;
    }

    public String getBulb2() {
        return bulb2;
    }

    public void setBulb2(String bulb2) {
        this.bulb2 = bulb2;
    }

    public String getBulb3() {
        return bulb3;
    }

    public void setBulb3(String bulb3) {
        this.bulb3 = bulb3;
    }

    public String getBulb4() {
        return bulb4;
    }

    public void setBulb4(String bulb4) {
        this.bulb4 = bulb4;
    }
}
