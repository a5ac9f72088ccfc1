/*
 * Runs FetchData and FetchLive on the test thread and compares the messages they log under the
 * scorelog tag. A third test checks that HttpService turns a 404 into a NetworkException. Each
 * task's background work runs inline, and logs() drains the main looper first, so whatever the
 * tasks queued there has run before the messages are read.
 */
package com.app.livescores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.livescores.AsyncTasks.FetchData;
import com.app.livescores.AsyncTasks.FetchLive;
import com.app.livescores.Exceptions.NetworkException;
import com.app.livescores.Utils.HttpService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The two caller jobs, FetchData and FetchLive, against the stand-in site.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchTasksTest {

    /**
     * The Robolectric application serves as the Context for both tasks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Each task's background work runs at once on the calling thread, so execute() returns
        // only after that work is done.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static List<String> logs() {
        // Runs anything the tasks left queued on the main thread, so its log lines are included.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("scorelog")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void fetchDataLogsEachCompetitionName() {
        new FetchData(context).execute();
        // One message per competition name, in page order. Serie A is logged here, although
        // MainActivityTest shows it with no matches.
        assertEquals(List.of("comp name :Premier League", "comp name :Serie A", "comp name :La Liga"), logs());
    }

    @Test
    public void fetchLiveLogsThePageText() throws Exception {
        new FetchLive(context).execute();
        // The expected text comes from the same file the page is read from, so it must match what
        // the task logs.
        String page = new String(Files.readAllBytes(Paths.get("stubs/site/en/live-scores")), "UTF-8");
        // Three messages in order: the call marker, the body with its prefix, and then the body
        // alone.
        assertEquals(List.of("fetchLive called", "response from goal :" + page, page), logs());
    }

    @Test
    public void anAnswerOtherThanOkIsANetworkException() {
        NetworkException e = assertThrows(NetworkException.class,
                () -> HttpService.httpGetService("http://www.goal.com/en/no-such-page"));
        assertTrue(e.getMessage(), e.getMessage().contains("404"));
    }
}
