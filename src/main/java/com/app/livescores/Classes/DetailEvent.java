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
    private String market;
    private List<MatchEvent> events;

    public DetailEvent(String homeTeam, String awayTeam, String score, String date, String market, List<MatchEvent> events) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.score = score;
        this.date = date;
        this.market = market;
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

    public String getMarket() {
        return market;
    }

    public List<MatchEvent> getEvents() {
        return events;
    }
}
