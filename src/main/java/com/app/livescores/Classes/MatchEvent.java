package com.app.livescores.Classes;

/**
 * A key event of a match; event is one of the type words that FetchMatchDetails gives and
 * team is "home" or "away".
 */
public class MatchEvent {

    /**
     * Gson fills these by field name; time is text as shown, e.g. "12'", not a number of minutes.
     */
    private String player;
    private String time;
    private String event;
    private String team;

    public MatchEvent(String player, String time, String event, String team) {
        this.player = player;
        this.time = time;
        this.event = event;
        this.team = team;
    }

    public String getPlayer() {
        return player;
    }

    public String getTime() {
        return time;
    }

    public String getEvent() {
        return event;
    }

    public String getTeam() {
        return team;
    }
}
