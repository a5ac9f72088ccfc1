/*
 * Loads the live-scores page with Jsoup on a background thread and logs the name of each
 * competition block it finds under the scorelog tag.
 */
package com.app.livescores.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.app.livescores.Interfaces.IAsyncTaskResponse;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FetchData extends AsyncTask<Void, Void, String> {

    Context context;
    IAsyncTaskResponse<String> callBack;

    String data = "";
    String dest = "http://www.goal.com/en/live-scores";

    public FetchData(Context context) {
        this.context = context;
    }

    public FetchData(Context context, IAsyncTaskResponse<String> callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected String doInBackground(Void... voids) {

        try {
            // The ten-second timeout covers connecting and reading; when it expires Jsoup throws
            // an IOException, which the catch below prints.
            Document document = Jsoup.connect(dest).timeout(10*1000).get();

            Elements competitions = document.getElementsByClass("competition-matches");
            for (Element competition : competitions) {

                // Takes the first competition-name element inside the block. A block without one
                // makes get(0) throw an IndexOutOfBoundsException, which the IOException catch
                // does not cover.
                String compName = competition.getElementsByClass("competition-name").get(0).text();

                Log.v("scorelog", "comp name :" + compName);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(String data) {
    }
}
