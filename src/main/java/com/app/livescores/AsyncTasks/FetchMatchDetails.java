/*
 * Scrapes one match page into a DetailEvent holding the team names, score, date, state and a list
 * of key events, then sends it as JSON to a callback. doInBackground reads the match header first.
 * Only when the key-events widget exists does it walk the events, passing each home or away event
 * to createEvent, which appends a MatchEvent to the shared matchEvents list. onPostExecute runs on
 * the main thread, closes the waiting dialog and serialises detailEvent with Gson. If the page
 * failed to load, detailEvent is still null and the callback receives the text "null".
 */
package com.app.livescores.AsyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.app.livescores.Classes.DetailEvent;
import com.app.livescores.Classes.MatchEvent;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.app.livescores.Utils.CommonUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FetchMatchDetails extends AsyncTask<Void, Void, Void> {

    Context context;
    /**
     * Passed directly to Jsoup, so it must be a full absolute URL.
     */
    String url;
    IAsyncTaskResponse<String> callBack;
    /**
     * Built up by createEvent during doInBackground and wrapped into detailEvent at the end.
     */
    ArrayList<MatchEvent> matchEvents;
    DetailEvent detailEvent;

    public FetchMatchDetails(Context context, String url) {
        this.context = context;
        this.url = url;
        this.matchEvents = new ArrayList<>();
    }

    public FetchMatchDetails(Context context, IAsyncTaskResponse<String> callBack,  String url) {
        this.context = context;
       this.url = url;
       this.matchEvents = new ArrayList<>();
        this.callBack = callBack;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            Document document = Jsoup.connect(url).get();
            Element match_header = document.getElementsByClass("widget-match-header").get(0);

            String home_team = match_header.getElementsByClass("widget-match-header__name--full").get(0).text();
            // The two full-name elements are taken in page order: the first as home, the second as
            // away.
            String away_team = match_header.getElementsByClass("widget-match-header__name--full").get(1).text();
            String state = match_header.getElementsByClass("widget-match-header__state").get(0).child(0).text();
            String score = match_header.getElementsByClass("widget-match-header__score").get(0).child(0).text();
            String date = match_header.getElementsByClass("widget-match-header__status").get(0).child(0).text();

            // A date text containing a colon, such as "19:45", becomes "19:45 GMT"; any other text
            // is kept unchanged.
            if (date.contains(":"))
                date += " GMT";

            Element key_events = null;

            // The key-events widget is optional, so a page without it still produces a DetailEvent
            // with an empty event list.
            if (CommonUtils.isTagDataExist(document, "widget-match-key-events")) {
                key_events = document.getElementsByClass("widget-match-key-events").get(0);
            }
            if (key_events != null) {

                Element events = key_events.getElementsByClass("content").get(0);
                Elements details = events.getElementsByClass("event");
                for (Element detail : details) {
                    // Events without child nodes are skipped. The side comes from the class
                    // attribute of the first child, and an event whose class names neither
                    // team-home nor team-away adds nothing.
                    if (detail.childNodeSize() > 0) {
                        Element detail_data = detail.child(0);
                        String k_time = detail_data.getElementsByClass("event-time").get(0).text();                 //get time of the event
                        String k_text = detail_data.getElementsByClass("event-text-main").get(0).text();            //get name of the player
                        String k_text_additional = detail_data.getElementsByClass("event-text-additional").get(0).text();
                        String team = detail_data.attr("class");
                        if(team.contains("team-home")) {
                            createEvent(detail, k_time, k_text, k_text_additional, "home");
                        }else if (team.contains("team-away")){
                            createEvent(detail, k_time, k_text, k_text_additional, "away");
                        }
                    }
                }
            }
            detailEvent = new DetailEvent(home_team, away_team, score, date, state, matchEvents);
        }catch(IOException ioException){
            ioException.printStackTrace();
        }
        return null;
    }

    /**
     * Picks the event kind from the class of the icon's first child and writes the words
     * EventAdapter tests for: "Goal", "Yellow", "Red", "Sub", "Penalty" and "Own". An icon class
     * that matches none of them adds nothing.
     */
    private void createEvent(Element detail, String k_time, String k_text, String k_text_additional, String team){

        Element icon = detail.getElementsByClass("event-icon").get(0);
        if (icon.childNodeSize() > 0) {
            String event = icon.child(0).attr("class");
            if (event.contains("type-goal")) {

                matchEvents.add(new MatchEvent(k_text, k_time, "Goal", team));

            } else if (event.contains("type-yellow_card")) {

                matchEvents.add(new MatchEvent(k_text, k_time, "Yellow", team));

            } else if (event.contains("type-red_card")) {

                matchEvents.add(new MatchEvent(k_text, k_time, "Red", team));

            } else if (event.contains("type-substitution")) {

                // Joins the additional text and the main text with "1", so "A" and "B" become
                // "A1B", which EventAdapter splits back on "1" into two lines.
                matchEvents.add(new MatchEvent(k_text_additional + "1" + k_text, k_time, "Sub", team));

            } else if (event.contains("type-penalty_goal")) {

                // The suffix is what tells these events apart on screen, since EventAdapter gives
                // penalty goals and own goals the same icon as a plain goal.
                matchEvents.add(new MatchEvent(k_text + "(Penalty)", k_time, "Penalty", team));

            } else if (event.contains("type-own_goal")) {

                matchEvents.add(new MatchEvent(k_text + "(Own Goal)", k_time, "Own", team));

            }
        }

    }

    @Override
    protected void onPostExecute(Void data) {
        CommonUtils.cancelWaitingDialog();
        String json = new Gson().toJson(detailEvent);
        // Needs the constructor that takes a callback; the constructor with only a URL leaves
        // callBack null.
        callBack.onTaskComplete(json);
    }
}
