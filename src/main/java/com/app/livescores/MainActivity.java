/*
 * Opens the app on the live-scores list. onCreate shows the shared waiting dialog and starts
 * FetchLiveMatches, which later calls onTaskComplete with a JSON array of competitions. That
 * method turns each competition into a group of an expandable list, and a tap on a match opens
 * MatchDetailsActivity with the match link. The action bar menu opens StandingsActivity.
 */
package com.app.livescores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.livescores.Adapters.ScoreAdapter;
import com.app.livescores.AsyncTasks.FetchLiveMatches;
import com.app.livescores.Classes.Competition;
import com.app.livescores.Classes.Match;
import com.app.livescores.Interfaces.IAsyncTaskResponse;
import com.app.livescores.Utils.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launcher: the live matches grouped by competition.
 */
public class MainActivity extends Activity implements IAsyncTaskResponse<String> {

    /**
     * It is set in onCreate before the task starts, so onTaskComplete can rely on it.
     */
    ExpandableListView matchesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        matchesList = findViewById(R.id.matches_list);

        // The dialog opens before the task starts so it covers the whole fetch; MainActivityTest
        // expects it closed once the result has arrived.
        CommonUtils.showWaitingDialog(this);
        // This activity is passed twice, once as the Context and once as the listener that
        // receives the JSON.
        new FetchLiveMatches(this, this).execute();
    }

    @Override
    public void onTaskComplete(String json) {
        // Gson returns null for the JSON text "null", and the check below relies on that.
        Competition[] competitions = new Gson().fromJson(json, Competition[].class);
        // The task sends "null" when the page can't be read: the list stays empty.
        if (competitions == null) {
            return;
        }
        List<String> compNames = new ArrayList<>();
        // If two competitions share a name, they share one map entry, with the later list
        // replacing the earlier. compNames would still list that name twice.
        HashMap<String, List<Match>> matches = new HashMap<>();
        for (Competition competition : competitions) {
            compNames.add(competition.getName());
            matches.put(competition.getName(), competition.getMatches());
        }
        // compNames gives the groups and the map gives each group's matches; MainActivityTest
        // finds the groups in array order, Premier League then La Liga.
        final ScoreAdapter adapter = new ScoreAdapter(this, compNames, matches);
        matchesList.setAdapter(adapter);
        matchesList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // getChild returns Object; the cast assumes the adapter hands back the Match
                // objects it was built with.
                Match match = (Match) adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(MainActivity.this, MatchDetailsActivity.class);
                intent.putExtra(MatchDetailsActivity.EXTRA_URL, match.getUrl());
                startActivity(intent);
                // Returning true marks the click as handled, so the list does nothing more with
                // it.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The standings item is the only one handled here; any other item goes to the default
        // handling.
        if (item.getItemId() == R.id.standings) {
            startActivity(new Intent(this, StandingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
