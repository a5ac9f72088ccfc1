package com.app.livescores;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row as a person reads it: each TextView's text and the name of each ImageView's icon, in
 * order, joined by "|".
 */
final class Rows {

    /**
     * Any view that is neither a TextView nor an ImageView is cast to ViewGroup, so another leaf
     * kind throws.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ImageView) {
            int icon = shadowOf(view.getBackground()).getCreatedFromResId();
            return icon == 0 ? "" : view.getResources().getResourceEntryName(icon);
        }
        StringBuilder text = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The "|" goes before every child but the first, so an empty TextView still leaves
            // "||".
            text.append(i == 0 ? "" : "|").append(text(group.getChildAt(i)));
        }
        return text.toString();
    }

    /** Each row that the list's adapter draws. */
    static List<String> of(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh row per item, with no reuse and no layout needed.
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }
}
