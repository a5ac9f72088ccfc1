/*
 * Shows one match page. onCreate takes the match link from the Intent, shows the waiting dialog
 * and starts FetchMatchDetails, which later calls onTaskComplete with a JSON object. That method
 * fills five header texts and lists the key events through EventAdapter. When the JSON is "null",
 * nothing is filled, so the texts stay empty and the list gets no adapter.
 */
package com.app.livescores;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.app.livescores.Adapters.EventAdapter;
import com.app.livescores.AsyncTasks.FetchMatchDetails;
import com.app.livescores.Classes.DetailEvent;
import com.app.livescores.Classes.MatchEvent;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.app.livescores.Utils.CommonUtils;
import com.google.gson.Gson;

/**
 * The header and key events of the match whose link comes in the Intent.
 */
public class MatchDetailsActivity extends Activity implements IAsyncTaskResponse<String> {

    /**
     * MainActivity puts the tapped match's link under this same key.
     */
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);

        CommonUtils.showWaitingDialog(this);
        // A missing extra gives null as the link, and the task receives it as is.
        new FetchMatchDetails(this, this, getIntent().getStringExtra(EXTRA_URL)).execute();
    }

    @Override
    public void onTaskComplete(String json) {
        // Gson returns null for the text "null", which is how a failed read reaches the check
        // below.
        DetailEvent detailEvent = new Gson().fromJson(json, DetailEvent.class);
        // The task sends "null" when the page can't be read: the screen stays empty.
        if (detailEvent == null) {
            return;
        }
        ((TextView) findViewById(R.id.home_team)).setText(detailEvent.getHomeTeam());
        ((TextView) findViewById(R.id.away_team)).setText(detailEvent.getAwayTeam());
        ((TextView) findViewById(R.id.score)).setText(detailEvent.getScore());
        ((TextView) findViewById(R.id.date)).setText(detailEvent.getDate());
        ((TextView) findViewById(R.id.state)).setText(detailEvent.getState());

        // The adapter starts empty and is filled one event at a time, so rows keep the order of
        // the events list; MatchDetailsActivityTest expects 12' first and 80' last.
        EventAdapter adapter = new EventAdapter(this, R.layout.event_layout);
        for (MatchEvent matchEvent : detailEvent.getEvents()) {
            adapter.add(matchEvent);
        }
        ((ListView) findViewById(R.id.events_list)).setAdapter(adapter);
    }
}
