package com.app.livescores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start, with Robolectric as its host; not a test, so the plain test run leaves it out.
 * With the stand-in site serving on PORT:
 * mvn -q test -Dtest=AppStart -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
 * It opens the live scores, taps the first match, then opens the league table from the action bar,
 * printing the rows of each screen and saving each as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Fixed screen size in pixels for the layout and the saved PNG.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    @Test
    public void start() throws Exception {
        // Each task's background work runs on this thread, so a screen is filled once it is set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        MainActivity main = open(new Intent(), MainActivity.class);
        ExpandableListView matches = main.findViewById(R.id.matches_list);
        for (int group = 0; group < matches.getExpandableListAdapter().getGroupCount(); group++) {
            matches.expandGroup(group);
        }
        show("live-scores", main, matches);

        // With group 0 expanded, row 1 is its first match and row 0 is the group header.
        matches.performItemClick(matches.getChildAt(1), 1, matches.getItemIdAtPosition(1));
        // Robolectric records the started Intent without opening it, so the screen is built here
        // from it.
        MatchDetailsActivity details = open(shadowOf(main).getNextStartedActivity(), MatchDetailsActivity.class);
        System.out.println(Rows.text((View) details.findViewById(R.id.score).getParent()));
        System.out.println(Rows.text(details.findViewById(R.id.date)));
        System.out.println(Rows.text(details.findViewById(R.id.state)));
        show("match-details", details, details.findViewById(R.id.events_list));

        // The standings item is in MainActivity's menu, so the click goes there.
        shadowOf(main).clickMenuItem(R.id.standings);
        StandingsActivity standings = open(shadowOf(main).getNextStartedActivity(), StandingsActivity.class);
        show("standings", standings, standings.findViewById(R.id.standings_list));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what the tasks posted to the main thread, so the screen holds its data.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the screen out, prints each row that its list shows and saves it as a PNG. */
    private static void show(String name, Activity activity, ListView list) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // A fixed measure and layout give the rows read below and a bitmap of one known size.
        screen.measure(MeasureSpec.makeMeasureSpec(WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(HEIGHT, MeasureSpec.EXACTLY));
        screen.layout(0, 0, WIDTH, HEIGHT);
        System.out.println("== " + name);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's line breaks become " / " to keep one row per printed line.
            System.out.println(Rows.text(list.getChildAt(i)).replace("\n", " / "));
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        // This draws real pixels only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }
}
