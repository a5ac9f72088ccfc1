/*
 * Checks StandingsActivity with the table fetch run inline. The list must read as a header row
 * followed by one row per team in table order. With the proxy pointed at a closed port, the list
 * must get no adapter.
 */
package com.app.livescores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StandingsActivityTest {

    @Before
    public void runTasksInline() {
        // Background work runs at once on the calling thread, so setup also performs the fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void showsTheHeaderRowThenEachTeam() {
        StandingsActivity activity = Robolectric.buildActivity(StandingsActivity.class).setup().get();
        // Runs the queued result step before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog Robolectric recorded must be closed once the table is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The first row has an empty position and the column labels; teams follow in table order
        // with points last, for example Northfield on 39.
        assertEquals(List.of(
                "|Team|P|W|D|L|GD|Pts",
                "1|Northfield|16|12|3|1|25|39",
                "2|Riverside|16|10|4|2|14|34",
                "3|Eastport|16|9|2|5|6|29"), Rows.of(activity.findViewById(R.id.standings_list)));
    }

    @Test
    public void aTableThatCantBeReadLeavesTheListEmpty() {
        // Nothing listens on port 1, so the table can't be fetched.
        String port = System.setProperty("http.proxyPort", "1");
        // setProperty returned the previous port, and the finally block puts it back even when an
        // assert fails.
        try {
            StandingsActivity activity = Robolectric.buildActivity(StandingsActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // No adapter at all, because onTaskComplete stopped at its null check.
            assertNull(((ListView) activity.findViewById(R.id.standings_list)).getAdapter());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
