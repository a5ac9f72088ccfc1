/*
 * Holds a match page's header and its key events as Gson fills them from the JSON object that
 * MatchDetailsActivity receives. Every header value is text, so the score is one string such as "2
 * - 1".
 */
package com.app.livescores.Classes;

import java.util.List;

/**
 * The header of a match page and its key events.
 */
public class DetailEvent {

    private String homeTeam;
    private String awayTeam;
    private String score;
    private String date;
    private String state;
    /**
     * MatchDetailsActivity loops over this list with no null check, so the JSON must carry it;
     * Gson leaves the field null when the key is absent.
     */
    private List<MatchEvent> events;

    public DetailEvent(String homeTeam, String awayTeam, String score, String date, String state, List<MatchEvent> events) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.score = score;
        this.date = date;
        this.state = state;
        // The list is stored as given, and getEvents returns that same list.
        this.events = events;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getScore() {
        return score;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public List<MatchEvent> getEvents() {
        return events;
    }
}
