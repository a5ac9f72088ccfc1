/*
 * Holds one league-table row as eight strings, which Gson fills from the JSON array
 * StandingsActivity reads; StandingsActivity gives StandingAdapter one object per row.
 */
package com.app.livescores.Classes;

/**
 * One row of a league table.
 */
public class Standing {

    private String position;
    private String team;
    private String played;
    private String win;
    private String draw;
    private String lose;
    private String difference;
    private String points;

    /**
     * Takes the values in the order the table shows them, position first and points last;
     * StandingsActivityTest reads the first team as 1|Northfield|16|12|3|1|25|39.
     */
    public Standing(String position, String team, String played, String win, String draw, String lose, String difference, String points) {
        this.position = position;
        this.team = team;
        this.played = played;
        this.win = win;
        this.draw = draw;
        this.lose = lose;
        this.difference = difference;
        // Nothing is parsed or checked, so a blank or non-numeric value is kept exactly as it
        // arrives.
        this.points = points;
    }

    public String getPosition() {
        return position;
    }

    public String getTeam() {
        return team;
    }

    public String getPlayed() {
        return played;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getDifference() {
        return difference;
    }

    public String getPoints() {
        return points;
    }
}
