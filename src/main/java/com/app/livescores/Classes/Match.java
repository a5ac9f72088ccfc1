/*
 * Carries one row of the live-scores list: both team names, both goal counts as text, and the
 * match page link that MainActivity hands to MatchDetailsActivity when the row is tapped.
 */
package com.app.livescores.Classes;

/**
 * One match of the live-scores page, as FetchLiveMatches reads it.
 */
public class Match {

    private String homeTeam;
    private String awayTeam;
    /**
     * Goals stay strings, so a value that is not a number can be shown; MainActivityTest expects
     * "?" on both sides for one La Liga match.
     */
    private String homeGoal;
    private String awayGoal;
    private String status;
    private String url;

    public Match(String homeTeam, String awayTeam, String homeGoal, String awayGoal, String status, String url) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeGoal = homeGoal;
        this.awayGoal = awayGoal;
        this.status = status;
        this.url = url;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getHomeGoal() {
        return homeGoal;
    }

    public String getAwayGoal() {
        return awayGoal;
    }

    public String getUrl() {
        return url;
    }
}
