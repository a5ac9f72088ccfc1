/*
 * Scrapes a league table page into a list of Standing rows and passes the list to a callback as
 * JSON. onPreExecute shows the shared waiting dialog on the main thread, and doInBackground fills
 * the standings field. onPostExecute then closes the dialog and serialises the list with Gson. On
 * success the list starts with a title Standing whose fields are the column labels, followed by
 * one Standing per table row.
 */
package com.app.livescores.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.app.livescores.Classes.Standing;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.app.livescores.Utils.CommonUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FetchStandings extends AsyncTask<Void, Void, String> {

    Context context;
    String url;
    IAsyncTaskResponse<String> callBack;
    ArrayList<Standing> standings;

    public FetchStandings(Context context, IAsyncTaskResponse<String> callBack,  String url) {
        this.context = context;
        this.url = url;
        this.standings = new ArrayList<>();
        this.callBack = callBack;
    }

    @Override
    protected void onPreExecute(){
        CommonUtils.showWaitingDialog(context);
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            Document document = Jsoup.connect(url).get();
            // Only the first element with class table is read; first() returns null when the page
            // has none.
            Element table_body = document.getElementsByClass("table").first();

            // The labels use the same Standing type and adapter as the data rows, so the title row
            // lines up with the columns.
            Standing title = new Standing("","Team", "P", "W", "D", "L", "GD", "Pts");
            standings.add(title);

                if (table_body.childNodeSize() > 0) {
                    // Child 0 is taken as the table head and child 1 as the body.
                    Element table_rows = table_body.child(1);

                    Elements rows = table_rows.getElementsByClass("table__row");

                    for (Element row : rows) {
                        // Cells are read by fixed index: 0 is the position, 2 is the team, and 3
                        // to 8 are the numbers, while cell 1 is not read. A row with fewer than
                        // nine cells throws an IndexOutOfBoundsException.
                        Elements cells = row.getElementsByClass("table__cell");
                        String position = cells.get(0).text();
                        String team = cells.get(2).text();
                        String played = cells.get(3).text();
                        String win = cells.get(4).text();
                        String draw = cells.get(5).text();
                        String lose = cells.get(6).text();
                        String difference = cells.get(7).text();
                        String points = cells.get(8).text();

                        Standing standing = new Standing(position, team, played, win, draw, lose, difference, points);
                        standings.add(standing);
                    }

            }

        }catch (IOException ioException){
            ioException.printStackTrace();
            standings = null;
        }
        // The output travels in the standings field, so the String result is left null and
        // onPostExecute ignores its argument.
        return null;
    }

    @Override
    protected void onPostExecute(String data) {
        CommonUtils.cancelWaitingDialog();
        // After a network failure this sends "null".
        String json = new Gson().toJson(standings);
        callBack.onTaskComplete(json);
    }
}
