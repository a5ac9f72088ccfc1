/*
 * Fetches a page as text for the fetch tasks. It makes one GET over HttpURLConnection, requires a
 * 200 answer, and then reads the body line by line.
 */
package com.app.livescores.Utils;

import com.app.livescores.Exceptions.NetworkException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpService {

    /**
     * Reads the page with a plain GET and returns its body; a code other than 200 is a
     * NetworkException.
     */
    public static String httpGetService(String url) throws IOException, NetworkException {
        // openConnection does not send anything yet; getResponseCode below sends the request and
        // waits for the answer.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // The message carries the code and the address; FetchTasksTest looks for "404" in
                // it.
                throw new NetworkException("HTTP " + code + " for " + url);
            }
            StringBuilder body = new StringBuilder();
            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line end, so every line gets '\n' back. CRLF ends become
                // '\n', and the text always ends with '\n' unless the body is empty.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } finally {
            // This runs after a return and after either exception, releasing the connection in
            // every case.
            connection.disconnect();
        }
    }
}
