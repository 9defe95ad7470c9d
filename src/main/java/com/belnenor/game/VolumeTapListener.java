/*
 * Passes each event it receives through a(ce) to owner.cycleVolume, without reading the event.
 */
package com.belnenor.game;

import playn.a.cd;
import playn.a.ce;

final class VolumeTapListener extends cd {

    final VolumeControl owner;

    VolumeTapListener(VolumeControl owner) {

        this.owner = owner;
    }

    @Override
    public final void a(final ce event) {

        owner.cycleVolume();
    }
}
