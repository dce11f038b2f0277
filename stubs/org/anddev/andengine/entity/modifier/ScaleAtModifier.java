/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Scales its entity around the given centre. */
public class ScaleAtModifier extends EntityModifier {
	private final float mFromScale;
	private final float mToScale;
	private final float mScaleCenterX;
	private final float mScaleCenterY;

	public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale,
			final float pScaleCenterX, final float pScaleCenterY) {
		super(pDuration);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setScaleCenter(this.mScaleCenterX, this.mScaleCenterY);
		pEntity.setScale(interpolate(this.mFromScale, this.mToScale, pPercentage));
	}
}
