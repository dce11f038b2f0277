/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
	}

	/** True when the two rectangles, each scaled around its scale centre, overlap. */
	public boolean collidesWith(final Sprite pOther) {
		// Rotation is ignored here; AndEngine's check applies both shapes' rotation.
		final float left = this.getScaledX();
		final float top = this.getScaledY();
		final float otherLeft = pOther.getScaledX();
		final float otherTop = pOther.getScaledY();
		return left < otherLeft + pOther.getWidth() * pOther.getScale()
				&& otherLeft < left + this.getWidth() * this.getScale()
				&& top < otherTop + pOther.getHeight() * pOther.getScale()
				&& otherTop < top + this.getHeight() * this.getScale();
	}
}
