/*
 * Scrapes the live-scores page into competitions of matches and hands them to a callback as JSON.
 * doInBackground walks each competition block, then each match-row list inside it, then each
 * match. For every match it builds a Match from the match link, status, team names and goals. A
 * competition is kept only if it yields at least one match. The result travels in the competitions
 * field rather than the task's return value. onPostExecute runs on the main thread: it closes the
 * shared waiting dialog, serialises that field with Gson and passes the string to the callback.
 */
package com.app.livescores.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.app.livescores.Classes.Competition;
import com.app.livescores.Classes.Match;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.app.livescores.Utils.CommonUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FetchLiveMatches extends AsyncTask<Void, Void, Void> {

    Context context;
    IAsyncTaskResponse<String> callBack;

    ArrayList<String> leagues;
    /**
     * Filled by doInBackground and read by onPostExecute; set to null when the page cannot be
     * loaded.
     */
    ArrayList<Competition> competitions;

    String dest = "http://www.goal.com/en/live-scores";

    public FetchLiveMatches(Context context) {
        this.context = context;
        this.competitions = new ArrayList<Competition>();
    }

    public FetchLiveMatches(Context context, IAsyncTaskResponse<String> callBack) {
        this.context = context;
        this.callBack = callBack;
        this.competitions = new ArrayList<Competition>();
    }


    @Override
    protected Void doInBackground(Void... voids) {
        try {

            Document document = Jsoup.connect(dest).get();

            // This local variable shadows the competitions field, which is why results are added
            // through this.competitions.
            Elements competitions = document.getElementsByClass("competition-matches");
            for (Element competition : competitions) {
                String compName = competition.getElementsByClass("competition-name").get(0).text();

                ArrayList<Match> matches_inComp = new ArrayList<Match>();

                Elements match_lists = competition.getElementsByClass("match-row-list");

                for (Element match_list : match_lists) {

                    Elements matches = match_list.getElementsByClass("match-main-data");
                    for (Element match : matches) {

                        // Each lookup in this loop takes the first matching element. A match
                        // missing any of these classes makes get(0) throw an
                        // IndexOutOfBoundsException, which the IOException catch does not handle.
                        String url = match.getElementsByClass("match-main-data-link").get(0).selectFirst("a").attr("href");                      //get match url

                        String status = match.getElementsByClass("match-status").get(0).child(0).text();                        //get match status

                        Element match_home = match.getElementsByClass("team-home").get(0);
                        Element match_away = match.getElementsByClass("team-away").get(0);
                        String home_name = match_home.getElementsByClass("team-name").get(0).text();        //get home team name
                        String away_name = match_away.getElementsByClass("team-name").get(0).text();        //get away team name

                        String home_goal_count = match_home.getElementsByClass("goals").get(0).text();      //get home team goals
                        String away_goal_count = match_away.getElementsByClass("goals").get(0).text();      //get away team goals


                        // With an empty status the goal texts are replaced, so both scores show
                        // "?" instead of whatever the goal cells held.
                        if(status.isEmpty()){
                            home_goal_count = "?";
                            away_goal_count = "?";
                        }

                        matches_inComp.add(new Match(home_name, away_name, home_goal_count, away_goal_count, status, url));
                    }
                }
                // Competitions whose blocks hold no match rows are dropped rather than shown as
                // empty groups.
                if (matches_inComp.size() > 0) {
                    this.competitions.add(new Competition(compName, matches_inComp));
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
            this.competitions = null;
        }
        // The task's result type is Void, so the output is carried in the competitions field
        // instead.
        return null;
    }

    @Override
    protected void onPostExecute(Void data) {
        CommonUtils.cancelWaitingDialog();
        String json = new Gson().toJson(competitions);
        // Needs the constructor that takes a callback; the other one leaves callBack null. After
        // an IOException the JSON is "null".
        callBack.onTaskComplete(json);
    }
}
