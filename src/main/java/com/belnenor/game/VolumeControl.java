/*
 * Shows a speaker icon for one of three volume levels and sets the sound board's a and b from
 * shared values. init loads the three icons into stacked layers at one position, attaches a
 * VolumeTapListener and applies the saved level. Each event then calls cycleVolume, which steps
 * the level down, stores it and reapplies it. init must run before anything that touches
 * iconLayers.
 */
package com.belnenor.game;

import playn.a.bb;
import playn.a.bd;
import playn.a.ca;
import playn.a.cg;

import com.belnenor.game.entity.Updatable;

import react.Value;

/**
 * Levels are 0 off, 1 low and 2 high. Each has its own layer in iconLayers, and applyIcon gives
 * exactly one of them a(true).
 */
public final class VolumeControl implements Updatable {

    /**
     * These shared instances are assigned by reference on every change, so no new Value is made
     * per change.
     */
    private static final Value<Float> VOLUME_OFF = new Value<>(0.0f);
    private static final Value<Float> VOLUME_LOW = new Value<>(0.4f);
    private static final Value<Float> VOLUME_HIGH = new Value<>(0.8f);

    private static final Value<Boolean> TRUE_VALUE = new Value<>(true);
    private static final Value<Boolean> FALSE_VALUE = new Value<>(false);

    cg listener;
    float iconX;
    float iconY;
    bb[] icons;
    bd[] iconLayers;
    /**
     * Starts at 1 only until init replaces it with the saved volume.
     */
    private int level = 1;
    Board world;

    public VolumeControl(final Board w) {

        this.world = w;
    }

    private void applyIcon() {

        d.a.f soundBoard = world.getAssets().getSoundBoard();

        // Any level other than 1 or 2 falls to the default branch; a stored 5 would show the off
        // icon and assign VOLUME_OFF.
        switch (level) {
            case 1:

                soundBoard.a = VOLUME_LOW;
                soundBoard.b = FALSE_VALUE;

                iconLayers[2].a(false);
                iconLayers[1].a(true);
                iconLayers[0].a(false);
                break;

            case 2:

                soundBoard.a = VOLUME_HIGH;
                soundBoard.b = FALSE_VALUE;

                iconLayers[2].a(true);
                iconLayers[1].a(false);
                iconLayers[0].a(false);
                break;

            default:

                soundBoard.a = VOLUME_OFF;
                soundBoard.b = TRUE_VALUE;

                iconLayers[2].a(false);
                iconLayers[1].a(false);
                iconLayers[0].a(true);
                break;
        }
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final void destroy() {

        for (bd iconLayer : iconLayers) {

            iconLayer.g();
        }
    }

    @Override
    public final void update() {
    }

    /**
     * Must run before applyIcon or destroy, because it fills icons and iconLayers. Index order 0
     * off, 1 low, 2 high must match the switch in applyIcon.
     */
    public final VolumeControl init() {

        icons = new bb[3];

        icons[0] = world.getAssets().getImage("speaker_off");

        icons[1] = world.getAssets().getImage("speaker_low");

        icons[2] = world.getAssets().getImage("speaker_high");

        iconLayers = new bd[icons.length];

        for (int i = 0; i < iconLayers.length; i++) {
            iconLayers[i] = Assets.createLayer(icons[i]);
        }

        // Each icon is scaled to scale by scale and placed at (0.1*scale, scale), all at the same
        // spot.
        final float scale = 1.5f / world.config.scale;

        iconX = 0.1f * scale;
        iconY = scale;

        listener = new VolumeTapListener(this);

        for (bd iconLayer : iconLayers) {

            ca.d().c().a(iconLayer);

            iconLayer.a(listener);

            iconLayer.b(iconX, iconY);

            // All layers start hidden, and applyIcon below then shows exactly one of them.
            iconLayer.a(false);

            iconLayer.d(scale, scale);
        }

        level = world.saveData.getVolume();

        applyIcon();

        return this;
    }

    public final void cycleVolume() {

        // Cycles 2 to 1 to 0, then wraps 0 to -1 to 2.
        level -= 1;

        if (level < 0) {

            level = 2;
        }

        // Written to storage on every change, not only on save.
        world.saveData.setVolume(level);

        applyIcon();
    }
}
