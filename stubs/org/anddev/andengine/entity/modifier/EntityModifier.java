/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Changes its entity linearly over its seconds, then leaves it at the end value. */
public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	public EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Returns true once the modifier has finished. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		final float percentage = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
		this.onSetValue(pEntity, percentage);
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected static float interpolate(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	protected abstract void onSetValue(final Entity pEntity, final float pPercentage);
}
