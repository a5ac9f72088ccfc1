package com.app.livescores.Utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.app.livescores.R;

import org.jsoup.nodes.Document;

public class CommonUtils {

    /**
     * Only one dialog is tracked: a second show replaces the reference, so cancel closes only the
     * latest.
     */
    private static ProgressDialog waitingDialog;

    public static void showWaitingDialog(Context context) {
        waitingDialog = ProgressDialog.show(context, null, context.getString(R.string.loading), true);
    }

    /**
     * Closes the waiting dialog; does nothing when none is open.
     */
    public static void cancelWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        // Cleared every time, so a second cancel does nothing.
        waitingDialog = null;
    }

    /**
     * Tells whether the document holds an element of the given class.
     */
    public static boolean isTagDataExist(Document document, String className) {
        return !document.getElementsByClass(className).isEmpty();
    }
}
