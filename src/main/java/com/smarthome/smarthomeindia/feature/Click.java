package com.smarthome.smarthomeindia.feature;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one HTTP GET for a command link to the controller board on a background thread and reads
 * the response code. A board that cannot be reached is logged; the screen goes on.
 */
public class Click extends AsyncTask<Void, Void, Integer> {

    private static final String TAG = "Click";

    private final String link;

    public Click(String link) {
        this.link = link;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setRequestMethod("GET");
            // Asking for the response code sends the request; the body is never read.
            return connection.getResponseCode();
        } catch (IOException e) {
            Log.e(TAG, "Could not reach " + link, e);
            // -1 stands for no answer, since no HTTP status is negative.
            return -1;
        } finally {
            // Null when opening failed, so there is nothing to disconnect.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
