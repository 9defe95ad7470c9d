/*
 * Holds the ball count and draws it as centred "N BALLS" text on its own layer. addScore,
 * decrementScore and resetScore change score at once, while tick moves displayedScore one step
 * toward score per call. On upward steps, tick notifies the listeners registered for each value
 * reached. It saves whenever the displayed value lands on a multiple of 100 and redraws after each
 * step. initialize must run before tick.
 */
package com.belnenor.game;

import java.util.HashMap;
import java.util.HashSet;

import playn.a.ac;
import playn.a.ae;
import playn.a.au;
import playn.a.av;
import playn.a.bd;
import playn.a.ca;
import playn.a.cp;
import playn.a.cu;

public final class ScoreBoard {

    private ae scoreSurface;
    private ac canvas;
    private bd scoreLayer;
    private boolean dirty = false;
    private Board world;
    private SaveData store;
    private int score;
    /**
     * Lags behind score, so the count visibly rolls up or down one unit per tick.
     */
    private int displayedScore;
    private BoardConfig config;
    private float width;
    private float height;
    private au font;
    /**
     * Keyed by the exact threshold value; a listener fires only when displayedScore equals its key
     * while rising.
     */
    protected HashMap<Integer, HashSet<ScoreListener>> listeners;

    public ScoreBoard(final Board w, final BoardConfig config) {

        this.world = w;
        this.store = w.saveData;

        this.score = store.getScore();

        // A stored score of 0 is treated as a fresh start of 100.
        if (score == 0) {

            score = 100;
        }

        this.displayedScore = score;

        this.config = config;

        width = ca.d().b();
        // The strip spans the full ca.d().b() width and is 1.5/scale tall, and the font size uses
        // the same height so the text fills the strip.
        height = (1.5f / config.scale);

        font = ca.d().a("Play", av.BOLD, height);

        listeners = new HashMap<>();
    }

    private void redraw() {

        canvas.a();

        canvas.a(2.0f);

        canvas.b(0xFF000000);
        canvas.a(0xFF000000);

        final cp format = new cp().a(font);

        final cu text = ca.d().a(displayedScore + " BALLS", format);
        // Half the text size is subtracted from half the strip size so the text is centred in both
        // directions.
        final float centerX = (width / 2f) - (text.c() / 2f);
        final float centerY = (height / 2f) - (text.d() / 2f);
        canvas.a(text, centerX, centerY);

        final bd layer = ca.d().a(scoreSurface);

        layer.b(0, 0);

        // The previous layer is removed, and any exception from the removal is ignored so that
        // scoreLayer.a() still runs and the new layer still replaces it.
        if (scoreLayer != null) {

            try {

                ca.d().c().b(scoreLayer);

            } catch (Exception e) {
            }

            scoreLayer.a();
        }

        ca.d().c().a(layer);
        layer.a(true);

        scoreLayer = layer;
    }

    public final int addScore(final int delta) {

        score += delta;
        return score;
    }

    /**
     * Must run before tick or redraw, because it creates scoreSurface and canvas.
     */
    public final void initialize() {

        ca.g().a("Score width=" + width + " height=" + height);
        scoreSurface = ca.d().a(width, height);
        canvas = scoreSurface.c();

        redraw();
    }

    public final void addListener(final ScoreListener l, final int threshold) {

        // The same listener can be registered under several thresholds; within one threshold, the
        // HashSet stores it once.
        HashSet<ScoreListener> s = listeners.get(threshold);

        if (s == null) {

            s = new HashSet<>();

            listeners.put(threshold, s);
        }

        s.add(l);

        // The check is strictly greater-than, so with score 100 a listener at threshold 100 is not
        // called now and is reached only if the count rises to 100 again.
        if (score > threshold) {

            l.onScoreChanged(threshold);
        }
    }

    public final void removeListener(final ScoreListener l, final int threshold) {

        HashSet<ScoreListener> s = listeners.get(threshold);

        if (s != null) {

            s.remove(l);
        }
    }

    // true for the first few points past each hundred, once above 150
    public final boolean isBonus() {

        final int mod = score % 100;

        // For example, 203 and 310 give true; 150 and 211 give false, as does 110 because it is
        // not above 150.
        return mod >= 0 && mod < 11 && score > 150;
    }

    public final int getScore() {
        return this.score;
    }

    public final int decrementScore() {

        // The count stops at 0 and never goes negative.
        if (score > 0) {
            score--;
        }
        return score;
    }

    public final void restart() {
        scoreLayer.g();
    }

    public final void tick() {

        if (dirty) {

            redraw();

            dirty = false;
        }

        // For example, with score 103 and displayedScore 100, three ticks notify thresholds 101,
        // 102 and 103 in turn; counting down notifies nobody.
        if (displayedScore != score) {

            if (displayedScore > score) {

                displayedScore--;

            } else if (displayedScore < score) {

                displayedScore++;
                final int reached = displayedScore;
                final HashSet<ScoreListener> set = listeners.get(reached);

                if (set != null) {

                    for (ScoreListener listener : set) {
                        listener.onScoreChanged(reached);
                    }
                }
            }

            // This runs in either direction, and it saves the real score rather than the displayed
            // one.
            if (displayedScore % 100 == 0) {

                store.setScore(score);
                store.save();
            }

            redraw();
        }
    }

    public final void resetScore() {

        // Both values are set together, so tick shows no roll; dirty forces a single redraw on the
        // next tick.
        score = 100;

        displayedScore = 100;

        dirty = true;
    }
}
