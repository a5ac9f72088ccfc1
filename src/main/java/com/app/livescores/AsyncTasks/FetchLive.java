/*
 * Fetches the live-scores page through HttpService off the main thread and logs the raw response
 * twice: once in the background and once on the main thread.
 */
package com.app.livescores.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.app.livescores.Exceptions.NetworkException;
import com.app.livescores.Utils.HttpService;

import java.io.IOException;

public class FetchLive extends AsyncTask<Void, Void, String>{

    Context context;

    public FetchLive(Context context) {
        this.context = context;
        Log.v("scorelog", "fetchLive called");
    }

    @Override
    protected String doInBackground(Void... voids) {
        // On an IOException or NetworkException the stack trace is printed, and this initial value
        // is what gets returned and logged.
        String response = "";
        try {
            response = HttpService.httpGetService("http://www.goal.com/en/live-scores");
            Log.v("scorelog", "response from goal :" + response);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NetworkException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {

        Log.v("scorelog", result);

    }
}
