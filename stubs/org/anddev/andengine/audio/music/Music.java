/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.audio.music;

/**
 * Keeps whether it plays; no sound is played on a device. As with a media player, a stopped clip
 * must be prepared again, so play after stop throws.
 */
public class Music {
	private boolean mPlaying;
	private boolean mStopped;

	public void play() {
		if (this.mStopped) {
			throw new IllegalStateException("play after stop");
		}
		// Only sets a flag; AndEngine's Music starts its MediaPlayer.
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mStopped = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	/** A clip has no length here, so looping changes nothing. */
	public void setLooping(final boolean pLooping) {
	}
}
