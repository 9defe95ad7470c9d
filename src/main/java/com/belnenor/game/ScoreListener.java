/*
 * ScoreBoard calls this with the threshold value that was reached.
 */
package com.belnenor.game;

public interface ScoreListener {

    public void onScoreChanged(int score);
}
