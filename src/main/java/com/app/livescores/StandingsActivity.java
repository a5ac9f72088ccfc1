/*
 * Shows the league table. onCreate starts FetchStandings with the address held in the
 * standings_url string resource, and onTaskComplete turns the JSON array it gets into one list row
 * per Standing. This screen opens no waiting dialog itself.
 */
package com.app.livescores;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.app.livescores.Adapters.StandingAdapter;
import com.app.livescores.AsyncTasks.FetchStandings;
import com.app.livescores.Classes.Standing;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.google.gson.Gson;

/**
 * The league table at the standings_url resource.
 */
public class StandingsActivity extends Activity implements IAsyncTaskResponse<String> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings);

        // The address comes from resources rather than the Intent, so every launch shows the same
        // table.
        new FetchStandings(this, this, getString(R.string.standings_url)).execute();
    }

    @Override
    public void onTaskComplete(String json) {
        Standing[] standings = new Gson().fromJson(json, Standing[].class);
        // The task sends "null" when the table can't be read: the list stays empty.
        if (standings == null) {
            return;
        }
        // Rows keep the order of the JSON array, since each Standing is added in turn.
        StandingAdapter adapter = new StandingAdapter(this, R.layout.sample_standing);
        for (Standing standing : standings) {
            adapter.add(standing);
        }
        ((ListView) findViewById(R.id.standings_list)).setAdapter(adapter);
    }
}
