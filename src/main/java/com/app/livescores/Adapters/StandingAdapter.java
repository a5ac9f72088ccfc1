/*
 * Displays a league table, one Standing per row: position, team, games played, wins, draws,
 * losses, goal difference and points. Items are kept in the adapter's own list, which add,
 * getCount and getItem use. getView reuses recycled rows through a StandingHolder stored in the
 * row tag. Every Standing field is a string, so each one is copied straight to its text view with
 * no formatting.
 */
package com.app.livescores.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.livescores.Classes.Standing;
import com.app.livescores.R;

import java.util.ArrayList;
import java.util.List;

public class StandingAdapter extends ArrayAdapter {

    /**
     * An item's index is its row position. A Standing that holds column labels, such as the one
     * FetchStandings builds first, is drawn with the same layout as the team rows.
     */
    List list = new ArrayList();

    /**
     * One holder per inflated row keeps the eight cell views, so they are looked up only once.
     */
    static class StandingHolder{
        TextView pos_txt;
        TextView team_txt;
        TextView played_txt;
        TextView win_txt;
        TextView draw_txt;
        TextView lose_txt;
        TextView dif_txt;
        TextView pts_txt;
    }

    public StandingAdapter (Context context, int resource){
        super(context, resource);
    }

    public void add(Standing object){
        list.add(object);
    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        StandingHolder standingHolder;
        // Inflated against the parent without attaching to it, so the root's layout parameters are
        // resolved for that parent while the list view adds the row itself.
        if(row==null){
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.sample_standing, parent, false);
            standingHolder = new StandingHolder();
            standingHolder.pos_txt = row.findViewById(R.id.pos);
            standingHolder.team_txt = row.findViewById(R.id.team);
            standingHolder.played_txt = row.findViewById(R.id.played);
            standingHolder.win_txt = row.findViewById(R.id.win);
            standingHolder.draw_txt = row.findViewById(R.id.draw);
            standingHolder.lose_txt = row.findViewById(R.id.lose);
            standingHolder.dif_txt = row.findViewById(R.id.dif);
            standingHolder.pts_txt = row.findViewById(R.id.pts);
            row.setTag(standingHolder);
        }else{
            standingHolder = (StandingHolder) row.getTag();
        }

        Standing standing = (Standing) this.getItem(position);
        String pos = standing.getPosition();
        String team = standing.getTeam();
        String played = standing.getPlayed();
        String win = standing.getWin();
        String draw = standing.getDraw();
        String lose = standing.getLose();
        String difference = standing.getDifference();
        String pts = standing.getPoints();

        // All eight views are set on each call, which overwrites whatever a recycled row last
        // showed.
        standingHolder.pos_txt.setText(pos);
        standingHolder.team_txt.setText(team);
        standingHolder.played_txt.setText(played);
        standingHolder.win_txt.setText(win);
        standingHolder.draw_txt.setText(draw);
        standingHolder.lose_txt.setText(lose);
        standingHolder.dif_txt.setText(difference);
        standingHolder.pts_txt.setText(pts);
        return row;
    }
}
