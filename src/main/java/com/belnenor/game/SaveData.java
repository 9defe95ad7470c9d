/*
 * Keeps volume and score in memory and mirrors them to storage under the keys "Volume", "Score"
 * and "Existing". load reads them back with fallbacks, and save writes all three, including
 * "Existing" as "true". Because hasSave checks savedFlag, it reflects a save only after a later
 * load.
 */
package com.belnenor.game;

import playn.a.ca;

public final class SaveData {

    protected int score;
    protected int volume = 0;
    protected int defaultScore = 100;
    /**
     * Holds whatever "Existing" returned at the last load; hasSave checks only that it is
     * non-null, not its text.
     */
    protected String savedFlag = null;

    /**
     * Unlike setScore, this writes to storage at once.
     */
    public final void setVolume(final int soundState) {

        ca.h().a("Volume", Integer.toString(soundState));

        volume = soundState;
    }

    public final boolean hasSave() {

        return savedFlag != null;
    }

    public final int getVolume() {
        return volume;
    }

    public final void setScore(final int score) {

        this.score = score;
    }

    public final void load() {

        ca.g().a("Reading from storage");

        String s = null;

        // A missing or unparsable volume becomes 0, and that 0 is written back to storage.
        try {

            s = ca.h().a("Volume");

            if (s != null) {

                volume = Integer.parseInt(s);

            } else {

                setVolume(0);
            }
        } catch (Exception e) {

            setVolume(0);
        }

        savedFlag = ca.h().a("Existing");

        s = ca.h().a("Score");

        if (s != null) {

            try {

                score = Integer.parseInt(s);

                ca.g().a("Score Read: " + score);

            } catch (Exception e) {

                score = defaultScore;
            }

            // A stored "0" or an unparsable value ends as defaultScore (100), but only the zero
            // case is written back to storage.
            if (score == 0) {

                score = defaultScore;

                ca.h().a("Score", Integer.toString(score));
            }

        } else {

            score = defaultScore;
        }
    }

    public final void save() {

        ca.g().a("Writing to storage");

        ca.h().a("Volume", Integer.toString(volume));

        ca.h().a("Score", Integer.toString(score));

        ca.h().a("Existing", "true");
    }

    public final int getScore() {
        return score;
    }
}
