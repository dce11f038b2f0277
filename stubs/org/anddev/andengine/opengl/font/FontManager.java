/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.opengl.font;

/** Loading a font into the GPU is not rebuilt. */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
