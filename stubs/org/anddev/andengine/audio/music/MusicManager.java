/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.audio.music;

/** Playing sound on a device is not rebuilt, so there is nothing to manage. */
public class MusicManager {
}
