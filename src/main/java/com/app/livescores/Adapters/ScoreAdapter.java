/*
 * Feeds an expandable list in which each group is a competition name and its children are that
 * competition's matches. Group positions index the names list, and each name is the key for its
 * match list in the map. Every name must therefore have an entry in the map, or getChildrenCount
 * and getChild work on a null list. Group rows show only the name. Child rows show both teams and
 * their goals, reusing views through a MatchHolder kept in the row tag.
 */
package com.app.livescores.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.livescores.Classes.Match;
import com.app.livescores.R;

import java.util.HashMap;
import java.util.List;

public class ScoreAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get the layout inflater.
     */
    Context context;
    private List<String> competitions;
    private HashMap<String, List<Match>> matches;

    public ScoreAdapter(Context context, List<String> compNames, HashMap<String, List<Match>> childItems) {
        this.context = context;
        this.competitions = compNames;
        this.matches = childItems;
    }

    @Override
    public int getGroupCount() {
        return competitions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return matches.get(competitions.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return competitions.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.matches.get(competitions.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so the list does not count on an id
     * staying with the same item after the data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View parentRow = convertView;

        String compName = (String) getGroup(groupPosition);

        // Group rows keep no holder, so the heading view is looked up on every call, whether the
        // row is new or recycled.
        if (parentRow == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            parentRow = inflater.inflate(R.layout.parent_layout, null);
        }

        TextView item = parentRow.findViewById(R.id.heading_item);
        item.setText(compName);

        return parentRow;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View childRow = convertView;
        final MatchHolder matchHolder;
        // Read before inflation because both the new-row path and the recycled-row path fill the
        // row from it.
        final Match child = (Match) getChild(groupPosition, childPosition);

        if (childRow == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childRow = inflater.inflate(R.layout.child_layout, null);

            matchHolder = new MatchHolder();

            matchHolder.text_home=childRow.findViewById(R.id.home_name);
            matchHolder.text_away=childRow.findViewById(R.id.away_name);
            matchHolder.text_hgoal=childRow.findViewById(R.id.home_goals);
            matchHolder.text_agoal=childRow.findViewById(R.id.away_goals);


            childRow.setTag(matchHolder);
        }else{
            matchHolder = (MatchHolder) childRow.getTag();
        }

        matchHolder.text_home.setText(child.getHomeTeam());
        matchHolder.text_away.setText(child.getAwayTeam());
        matchHolder.text_hgoal.setText(child.getHomeGoal());
        matchHolder.text_agoal.setText(child.getAwayGoal());

        return childRow;
    }

    /**
     * Returning true lets match rows receive child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Caches the four text views of a match row so recycled rows skip findViewById.
     */
    static class MatchHolder{
        TextView text_home;
        TextView text_away;
        TextView text_hgoal;
        TextView text_agoal;
    }
}
