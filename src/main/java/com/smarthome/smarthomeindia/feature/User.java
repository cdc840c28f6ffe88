/*
 * Holds the seven sign-in details as strings that are set only through the constructor; with no
 * setters, changing one means building a new User. MainActivity fills it from the form and
 * ProfileActivity reads it back.
 */
package com.smarthome.smarthomeindia.feature;

public class User {
    private String username;
    private String email;
    private String password;
    private String serialNo;
    private String contact;
    private String date;
    private String address;

    /**
     * All seven parameters are strings passed by position, so a caller that mixes up their order
     * still compiles but stores values under the wrong field.
     */
    public User(String username, String email, String password, String serialNo, String contact, String date, String address) {
        this.username = username;
        this.email = email;
        this.password = password;
        this.serialNo = serialNo;
        this.contact = contact;
        this.date = date;
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getContact() {
        return contact;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }
}
