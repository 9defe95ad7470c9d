package com.belnenor.game;

/**
 * Empty object handed to the world loader.
 */
public final class Sentinel {
}
