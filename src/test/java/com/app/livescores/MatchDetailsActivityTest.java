/*
 * Checks MatchDetailsActivity. A known match link must fill the five header texts and list seven
 * key events, each read as home time, home player, icon name, away player and away time. A link
 * with no page must leave every text empty and the list with no adapter. A third test drives
 * EventAdapter directly to check a reused row.
 */
package com.app.livescores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.livescores.Adapters.EventAdapter;
import com.app.livescores.Classes.MatchEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsActivityTest {

    @Before
    public void runTasksInline() {
        // Background work runs at once on the calling thread, so setup also performs the fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds the screen with the link as its only extra and lets the main looper finish the result
     * step. It then checks that the dialog is closed, so each test starts from a finished screen.
     */
    private static MatchDetailsActivity open(String url) {
        Intent intent = new Intent().putExtra(MatchDetailsActivity.EXTRA_URL, url);
        MatchDetailsActivity activity = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both links are checked here, so the dialog must close whether or not the page could be
        // read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String text(MatchDetailsActivity activity, int id) {
        // Reads a header TextView's current text by its id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHeaderAndTheKeyEventsOnTheirSides() {
        MatchDetailsActivity activity = open("http://www.goal.com/en/match/northfield-v-riverside/1001");
        assertEquals("Northfield", text(activity, R.id.home_team));
        assertEquals("Riverside", text(activity, R.id.away_team));
        assertEquals("2 - 1", text(activity, R.id.score));
        // The date and state are expected exactly as the page writes them, with no reformatting.
        assertEquals("12/12/2026 15:00 GMT", text(activity, R.id.date));
        assertEquals("Second half", text(activity, R.id.state));

        // home time|home player|icon|away player|away time; the neutral and the empty entries are left out.
        assertEquals(List.of(
                "12'|A. Stone|goal||",
                "||yellow|B. Hart|30'",
                "41'|D. Lowe\nC. Pike|sub||",
                "||goal|E. Moss(Penalty)|55'",
                "63'|F. Reed(Own Goal)|goal||",
                "||red|G. Finch|66'",
                "||sub|J. Ward\nH. Cole|80'"), Rows.of(activity.findViewById(R.id.events_list)));
    }

    @Test
    public void aPageThatCantBeReadLeavesTheScreenEmpty() {
        // No page exists at this path, so HttpService gets a 404 and the screen receives no data.
        MatchDetailsActivity activity = open("http://www.goal.com/en/match/no-such-match/9999");
        assertEquals("", text(activity, R.id.home_team));
        assertEquals("", text(activity, R.id.score));
        // No adapter at all, not an empty one, since onTaskComplete returned before creating it.
        assertNull(((ListView) activity.findViewById(R.id.events_list)).getAdapter());
    }

    @Test
    public void aRecycledRowForAnEventOfNoKnownKindShowsNoIcon() {
        // A bare ListView is enough as the parent view; no activity is started.
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        EventAdapter adapter = new EventAdapter(list.getContext(), R.layout.event_layout);
        adapter.add(new MatchEvent("A. Stone", "12'", "Goal", "home"));
        adapter.add(new MatchEvent("B. Hart", "30'", "Kick-off", "away"));
        // Row 0 is drawn first and its view is passed back as convertView for row 1. The adapter
        // must therefore clear the goal icon it set on that view.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        // "Kick-off" is expected to have no icon, so a null background shows the reused row's old
        // icon was removed.
        assertNull(row.findViewById(R.id.event_sign).getBackground());
    }
}
