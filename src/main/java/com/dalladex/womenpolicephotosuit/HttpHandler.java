/*
 * Sends a GET to the URL and returns the body of a 200 answer as UTF-8 text. Any other status, or
 * an I/O failure (which is logged), becomes null, and the connection is disconnected on every
 * path.
 */
package com.dalladex.womenpolicephotosuit;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with GET; called on background threads.
 */
public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Returns the response body, or null when the request fails or the server answers with an error.
     */
    public String makeServiceCall(String reqUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // Every status but 200, other 2xx codes too, gives null without the body being read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return convertStreamToString(conn.getInputStream());
        } catch (IOException e) {
            Log.e(TAG, "Request failed: " + e.getMessage());
            return null;
        } finally {
            // This runs only after the return value is built, so the body is fully read before the
            // connection closes.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String convertStreamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets '\n' back. CRLF becomes LF, a
                // body without a final newline gains one, and an empty body gives an empty string.
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }
}
