/*
 * Checks MainActivity under Robolectric with the fetch run inline. The live-scores page must
 * become two competition groups whose rows read as texts joined by "|". A tap on a match must
 * start MatchDetailsActivity with its link. A page that can't be fetched must leave the list with
 * no adapter.
 */
package com.app.livescores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void runTasksInline() {
        // Background work runs at once on the calling thread, so building the activity also
        // performs the fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void showsCompetitionsWithMatchesAndOpensATappedMatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued result step, so the list and the dialog are in their final state before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opened in onCreate must be closed by the time the result is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ExpandableListView list = activity.findViewById(R.id.matches_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Serie A has no match on the page and is left out.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Premier League", Rows.text(adapter.getGroupView(0, true, null, list)));
        // The row reads home team, home goals, away goals, away team.
        assertEquals("Northfield|2|1|Riverside", Rows.text(adapter.getChildView(0, 0, true, null, list)));
        assertEquals("La Liga", Rows.text(adapter.getGroupView(1, true, null, list)));
        assertEquals("Eastport|?|?|Westvale", Rows.text(adapter.getChildView(1, 0, true, null, list)));

        // Expanding group 0 makes flat position 1 its first match, since position 0 is the Premier
        // League header.
        list.expandGroup(0);
        // Position 1 and id 0 stand for group 0, child 0, which is the Northfield v Riverside row.
        list.performItemClick(adapter.getChildView(0, 0, true, null, list), 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The link must arrive exactly as the match carries it.
        assertEquals("http://www.goal.com/en/match/northfield-v-riverside/1001",
                intent.getStringExtra(MatchDetailsActivity.EXTRA_URL));
    }

    @Test
    public void aPageThatCantBeReadLeavesTheListEmpty() {
        // Nothing listens on port 1, so the page can't be fetched.
        String port = System.setProperty("http.proxyPort", "1");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // No adapter at all, because onTaskComplete returned at its null check before
            // setAdapter.
            assertNull(((ExpandableListView) activity.findViewById(R.id.matches_list)).getExpandableListAdapter());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
