package com.app.livescores.Classes;

import java.util.List;

/**
 * A competition of the live-scores page with its matches.
 */
public class Competition {

    /**
     * Gson fills these fields by name from the task's JSON, so a rename must follow its keys.
     */
    private String name;
    private List<Match> matches;

    public Competition(String name, List<Match> matches) {
        this.name = name;
        this.matches = matches;
    }

    public String getName() {
        return name;
    }

    public List<Match> getMatches() {
        return matches;
    }
}
