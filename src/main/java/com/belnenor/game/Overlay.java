package com.belnenor.game;

import com.belnenor.game.entity.Updatable;

import playn.a.ae;
import playn.a.bd;
import playn.a.cg;

/**
 * Never reports done. destroy() needs group to be set first, because the constructor leaves it
 * null.
 */
public final class Overlay implements Updatable {
    cg layer;
    float posX;
    float posY;
    float width;
    float height;
    ae image;
    bd group;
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

        group.g();
    }

    @Override
    public final void update() {
    }
}
