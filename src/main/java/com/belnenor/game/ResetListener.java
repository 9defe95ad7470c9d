package com.belnenor.game;

import playn.a.ca;
import playn.a.cd;
import playn.a.ce;

final class ResetListener extends cd {
    final Overlay owner;

    ResetListener(Overlay owner) {
        this.owner = owner;
    }

    /**
     * Each event logs RESET and then resets the owner's board's score.
     */
    @Override
    public final void a(ce event) {
        ca.g().a("RESET");
        owner.world.resetScore();
    }
}
