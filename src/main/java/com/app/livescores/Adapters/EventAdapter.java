/*
 * Turns a list of MatchEvent objects into rows that place each event on the home or away side,
 * with an icon for its kind. Items are kept in the adapter's own list, and add, getCount and
 * getItem all work on that list rather than on ArrayAdapter's storage. getView reuses recycled
 * rows through an EventHolder stored in the row tag. It fills the side named by the event's team,
 * blanks the other side, and picks an icon from words in the event text. The event words and the
 * substitution name format match those written by FetchMatchDetails.
 */
package com.app.livescores.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.livescores.Classes.MatchEvent;
import com.app.livescores.R;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends ArrayAdapter{

    /**
     * Holds the MatchEvent items shown; an item's index in this list is its row position.
     */
    List list = new ArrayList();

    /**
     * Caches the five views of one row so a recycled row skips the findViewById lookups.
     */
    static class EventHolder{
        TextView home_time;
        TextView home_player;
        ImageView event_sign;
        TextView away_time;
        TextView away_player;
    }

    public EventAdapter (Context context, int resource){
        super(context, resource);
    }

    /**
     * Appends to the adapter's own list instead of going through ArrayAdapter's add.
     */
    public void add(MatchEvent object){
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
        EventHolder eventHolder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder is built and stored in the tag; otherwise the holder stored earlier is read back
        // from the tag.
        if(row==null){
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.event_layout, parent, false);
            eventHolder = new EventHolder();
            eventHolder.home_time = row.findViewById(R.id.home_time);
            eventHolder.home_player = row.findViewById(R.id.home_player);
            eventHolder.event_sign = row.findViewById(R.id.event_sign);
            eventHolder.away_time = row.findViewById(R.id.away_time);
            eventHolder.away_player = row.findViewById(R.id.away_player);
            row.setTag(eventHolder);
        }else{
            eventHolder = (EventHolder) row.getTag();
        }

        MatchEvent matchEvent = (MatchEvent) this.getItem(position);
        String team = matchEvent.getTeam();
        String event = matchEvent.getEvent();

        // Any team value other than "home" is drawn on the away side. Both sides are set on every
        // call because a recycled row may still show text from an earlier event.
        if(team.equals("home")){
            eventHolder.home_time.setText(matchEvent.getTime());
            eventHolder.home_player.setText(matchEvent.getPlayer());
            eventHolder.away_time.setText("");
            eventHolder.away_player.setText("");
        }else{
            eventHolder.away_time.setText(matchEvent.getTime());
            eventHolder.away_player.setText(matchEvent.getPlayer());
            eventHolder.home_time.setText("");
            eventHolder.home_player.setText("");
        }

        // Order matters: the first matching word wins, so an event containing both "Yellow" and
        // "Red" shows the yellow icon. Penalty and own goals reuse the goal icon. An event
        // matching none shows no icon.
        if(event.contains("Yellow")){
            eventHolder.event_sign.setBackgroundResource(R.drawable.yellow);
        }else if(event.contains("Red")) {
            eventHolder.event_sign.setBackgroundResource(R.drawable.red);
        }else if(event.contains("Goal")) {
            eventHolder.event_sign.setBackgroundResource(R.drawable.goal);
        }else if(event.contains("Penalty")) {
            eventHolder.event_sign.setBackgroundResource(R.drawable.goal);
        }else if(event.contains("Own")) {
            eventHolder.event_sign.setBackgroundResource(R.drawable.goal);
        }else if(event.contains("Sub")) {
            eventHolder.event_sign.setBackgroundResource(R.drawable.sub);
            // Substitution rows overwrite the player text set above with two names on separate
            // lines, so "A1B" becomes "A", a line break, then "B".
            if(team.equals("home")){
                // The player text is split on "1", the separator FetchMatchDetails puts between
                // the two names; a name containing the digit 1 gives extra parts, and text without
                // it makes names[1] throw.
                String[] names = matchEvent.getPlayer().split("1");
                String substitution = names[0] + "\n" + names[1];
                eventHolder.home_player.setText(substitution);
                eventHolder.home_time.setText(matchEvent.getTime());
                eventHolder.away_player.setText("");
                eventHolder.away_time.setText("");
            }else{
                String[] names = matchEvent.getPlayer().split("1");
                String substitution = names[0] + "\n" + names[1];
                eventHolder.away_player.setText(substitution);
                eventHolder.away_time.setText(matchEvent.getTime());
                eventHolder.home_player.setText("");
                eventHolder.home_time.setText("");
            }
        }else{
            // Resource 0 clears the background, so a recycled row does not keep the icon of an
            // earlier event.
            eventHolder.event_sign.setBackgroundResource(0);
        }

        return row;
    }
}
