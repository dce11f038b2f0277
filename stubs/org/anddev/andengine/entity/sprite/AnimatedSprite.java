/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Steps through the tiles of its region, one every frame duration. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameMillis;
	private boolean mLoop;
	private float mSecondsInFrame;
	private int mTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameMillis, final boolean pLoop) {
		this.mFrameMillis = pFrameMillis;
		this.mLoop = pLoop;
		this.mSecondsInFrame = 0;
		this.mTileIndex = 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrameMillis <= 0) {
			return;
		}
		this.mSecondsInFrame += pSecondsElapsed;
		final float frameSeconds = this.mFrameMillis / 1000f;
		while (this.mSecondsInFrame >= frameSeconds) {
			this.mSecondsInFrame -= frameSeconds;
			if (this.mTileIndex + 1 < this.mTileCount) {
				this.mTileIndex++;
			} else if (this.mLoop) {
				this.mTileIndex = 0;
			} else {
				this.mFrameMillis = 0;
				return;
			}
		}
	}
}
