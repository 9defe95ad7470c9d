package com.belnenor.game;

import com.belnenor.game.entity.Updatable;

import playn.a.ae;
import playn.a.bd;
import playn.a.cg;

/**
 * Never reports done. destroy() needs layer to be set first, because the constructor leaves it
 * null.
 */
public final class Overlay implements Updatable {
    cg listener;
    float posX;
    float posY;
    float width;
    float height;
    ae image;
    bd layer;
    Board world;


    public Overlay(Board world) {
        this.world = world;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final void destroy() {

        layer.g();
    }

    @Override
    public final void update() {
    }
}
