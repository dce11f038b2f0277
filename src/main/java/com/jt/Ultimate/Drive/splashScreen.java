/*
 * Sets up an AndEngine splash screen by overriding hooks of BaseSplashActivity. The base class
 * shows gfx/splash.jpg from the assets in portrait for two seconds, starting at scale 1.0, and
 * then opens MainMenu. The class holds no state of its own.
 */
package com.jt.Ultimate.Drive;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class splashScreen extends BaseSplashActivity {

	private static final float SPLASH_SCALE_FROM = 1.0f;
	/**
	 * Held as an int but returned as a float by getSplashDuration.
	 */
	private static final int SPLASH_DURATION = 2; // 2 seconds


	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource(){


		return new AssetBitmapTextureAtlasSource(this, "gfx/splash.jpg");
	}

	@Override
	protected float getSplashScaleFrom() {

		return SPLASH_SCALE_FROM;

	}


	@Override
	protected float getSplashDuration() {

		return SPLASH_DURATION;

	}


	 @Override
	protected Class<? extends Activity> getFollowUpActivity() {


		// Opened once the splash duration has passed.
		return MainMenu.class;

	 }

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}


}
