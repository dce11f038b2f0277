/*
 * Runs one side-scrolling car race on AndEngine. The engine and camera are sized to the display,
 * textures, fonts and music are loaded, and a scene is built with the player's car, a speedometer
 * and HUD text over an auto-scrolling road. After a five-second start-light countdown, a per-frame
 * update handler steers the car from accelerometer readings, winds the speedometer while the
 * screen is held, adds score and checks enemy and bonus sprites for collisions. A repeating
 * two-second timer spawns sprites into staging lists that the update handler merges into its live
 * lists after each pass. The frame counter scor sets the phases: at 1500 and 3500 the car slides
 * left and spawned sprites cross faster, and past 4000 lane-changing enemies appear. An enemy
 * collision calls terminator, which stops the engine and opens a high-score or game-over activity.
 */
package com.jt.Ultimate.Drive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class BasicsActivity extends BaseGameActivity implements SensorEventListener, Scene.IOnSceneTouchListener {
    /**
     * Static bonus counter, zeroed in onCreate, raised once per collected bonus and passed on to
     * the high-score activity.
     */
    public static int countbonus;
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;

	/**
	 * Copied from the two gallery views in onCreate; onLoadResources picks the car and road
	 * textures by these values, with anything outside 0 to 2 falling back to the index-0 asset.
	 */
	static int carindex;
	static int roadindex;
	// ===========================================================
	// Fields
	// ===========================================================

	// scene

	private Scene scene;
	/**
	 * Child scene used both for the start countdown lights and for the pause state; its background
	 * is disabled so the frozen race stays visible beneath it.
	 */
	private CameraScene mPauseScene;

	// camera
	private Camera mCamera;
	AutoParallaxBackground autoParallaxBackground;
	// sprite
	Sprite oneLight, threeLight, twoLight, goLight;
	Sprite needle;
	Sprite meter;
	Sprite star1;
	Sprite back_ground, back_ground2, back_ground3;
	private Font mFont, starfont;
	ChangeableText score, startext, multiply, finalscore;
	Engine engine;
	/**
	 * Speedometer needle angle in degrees, stepped by 1 per frame between 0 and 180 by
	 * needleRotation.
	 */
	float rotation = 0;
	String APP_TITLE = "Ultimate Drive";
	AnimatedSprite noz, tyreMarks2, tyreMarks, nos;

	boolean touchScreen = false;
	Sprite pausedSprite;
	/**
	 * Touch music switching and needle acceleration only run while this is false.
	 */
	Boolean stopper = false;

	// car
	Sprite car, Enemy, speedup, Bonus;
	Sprite LevelEnd;
	Sprite resumeSprite;

	private TextureRegion mPausedTextureRegion, threeregion, tworegion,
			oneregion, goregion;
	private TextureRegion PlayerCarTextureRegion, LevelEndTextureRegion,
			BonusTextureRegion1, SpeedUpTextureRegion;
	private TextureRegion EnemyTextureRegion1, EnemyTextureRegion2,
			EnemyTextureRegion3;
	private TiledTextureRegion DeathTextureRegion;
	MoveXModifier mod;
	int new_x;
	private boolean pauseFlag;
	private TextureRegion NeedleTextureRegion;
	private TextureRegion MeterTextureRegion, starTextureRegion;
	private TiledTextureRegion NozzleTextureRegion;
	private TextureRegion mParallaxLayerMid, mParallaxLayerMid2,
			mParallaxLayerMid3;
	private TiledTextureRegion TyreMarks2TextureRegion, TyreMarksTextureRegion;
	// music
	private Music mMusic, mMusic2, mMusic3, mMusic4;
	// variables
	private LinkedList targetLL, TargetsToBeAdded, BonusToBeAdded, BonusLL;
	/**
	 * Counts spawn ticks that passed the phase checks; every tenth one yields a bonus instead of
	 * an enemy.
	 */
	int targetCount = 0;
	/**
	 * Set by the update loop when an enemy overlaps the car while stop is false; a set flag leads
	 * to terminator.
	 */
	boolean hit = false;
	boolean hit2 = false;
	/**
	 * Holds the enemy sprite last examined by the update loop; terminator detaches it.
	 */
	Sprite _target = null;
	Sprite _bonus = null;
	int enemycars = 0;
	/**
	 * Set by terminator; once true, no more spawning and no further collision flagging.
	 */
	boolean stop = false;
	int value = 0;
	float timer, new_y;
	/**
	 * Duration in seconds of the horizontal MoveXModifier given to each new spawn, so a smaller
	 * value means a faster crossing; needleRotation sets it between 2 and 5 by phase and throttle.
	 */
	int speed = 5;
	/**
	 * Frame counter, increased by 1 per update; its value selects the race phases, spawn windows
	 * and car position.
	 */
	int scor = 0;
	/**
	 * Raw score: +5 per frame while the screen is held, +1 otherwise.
	 */
	int score2 = 0;
	/**
	 * Displayed score, score2 divided by 10 in integer arithmetic; e.g. score2 = 537 gives 53.
	 */
	public static int score3 = 0;
	public final static HudScore scores = new HudScore();
	int flag = 0;
	/**
	 * Throttle flag, 1 while a finger is down and 0 after release, read by needleRotation.
	 */
	int nedle = 0;
	int pause;
	/**
	 * Value handed to the auto-parallax background as change per second; it starts at 40, the same
	 * rate the background is constructed with.
	 */
	int parallexspeed = 40;
	/**
	 * Target vertical position of the car, updated every frame from the tilt and clamped to the
	 * road band.
	 */
	private float sY;
	private int accellerometerSpeedX;
	private int accellerometerSpeedY;
	SensorManager sensorManager;
	ParallaxBackground.ParallaxEntity par, par2, par3;
	private TextureRegion mResumeTextureRegion;

	Intent in;
	private BitmapTextureAtlas mFontTexture,
			mBitmapTextureAtlas, mBitmapTextureAtlas2, Timer2, Meter, Three,
			Two, One, Go, Nitrogen, DeathCar, PlayerCar, LevelEnd1, bonus1,
			EnemyCar1, EnemyCar2, EnemyCar3, Needle, star, starFontTexture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture2;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture3, SpeedUp;
	private BitmapTextureAtlas TyreMarks2, TyreMarks,
			mResume;

	/**
	 * Reads the selected car and road indexes and resets the bonus counter before AndEngine's load
	 * callbacks run.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);

		carindex = GalleryView.index;
		roadindex = RoadGalleryView.index;
		countbonus = 0;

	}

	/**
	 * The camera covers the full display in pixels, so every later coordinate in this class is in
	 * screen pixels.
	 */
	@Override
	public Engine onLoadEngine() {

		final Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Landscape, full screen, aspect-ratio-preserving resolution policy; music and sound must
		// be enabled here for MusicFactory to get a music manager later.
		this.engine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));

		return this.engine;

	}

	/**
	 * Creates every atlas, places one image into each region, loads the four music tracks and then
	 * hands atlases and fonts to the engine managers.
	 */
	@Override
	public void onLoadResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Atlas sizes are powers of two, which AndEngine's bitmap atlases require; each region is
		// placed at the given pixel offset inside its atlas.
		mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		starFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResume = new BitmapTextureAtlas(512, 512, TextureOptions.DEFAULT);

		mResumeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mResume, this, "paused.png", 0, 0);

		PlayerCar = new BitmapTextureAtlas(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		DeathCar = new BitmapTextureAtlas(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		LevelEnd1 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bonus1 = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Timer2 = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar1 = new BitmapTextureAtlas(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar2 = new BitmapTextureAtlas(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar3 = new BitmapTextureAtlas(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Nitrogen = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TyreMarks2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TyreMarks = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Meter = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Needle = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		star = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		mAutoParallaxBackgroundTexture2 = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAutoParallaxBackgroundTexture3 = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		SpeedUp = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Three = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Two = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		One = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Go = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas2, this,
						"play.png", 0, 64);

		this.threeregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.Three, this, "red.png", 0, 64);

		this.tworegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.Two, this, "yellow.png", 0, 64);

		this.oneregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.One, this, "green.png", 0, 64);
		this.goregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.Go, this, "go.png",
						0, 64);

		this.mFont = new Font(mFontTexture, Typeface.create(
				Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.CYAN);
		this.starfont = new Font(starFontTexture, Typeface.create(
				Typeface.SANS_SERIF, Typeface.BOLD), 36, true, Color.CYAN);

		// Chooses the player car image by carindex: 0, 1 and 2 each map to their own asset, and
		// any other value uses the same image as 0.
		if (carindex == 0) {
			PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(PlayerCar, this, "car.png", 0, 0);
		} else if (carindex == 1) {
			PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(PlayerCar, this, "car2.png",
							0, 0);

		} else if (carindex == 2) {
			PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(PlayerCar, this, "car3.png",
							0, 0);

		} else {

			PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(PlayerCar, this, "car.png", 0, 0);

		}
		SpeedUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(SpeedUp, this, "speedup.png", 0, 0);

		LevelEndTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(LevelEnd1, this, "levelend.png", 0, 0);
		BonusTextureRegion1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bonus1, this, "bonus.png", 0, 0);

		// enemy cars
		EnemyTextureRegion1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyCar1, this, "enemy1.png", 0, 0);
		EnemyTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyCar2, this, "enemy2.png", 0, 0);
		EnemyTextureRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyCar3, this, "enemy3.png", 0, 0);

		// speedometer //
		MeterTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Meter, this, "meter.png", 0, 0);

		// Tiled regions split the image into a grid of columns by rows: the nozzle sheet into 1 by
		// 4 frames, the tyre marks into 2 by 3 frames.
		NozzleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Nitrogen, this, "nos.png", 0, 0, 1, 4);

		TyreMarks2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				TyreMarks2, this, "marks2.png", 0, 0, 2, 3);

		TyreMarksTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				TyreMarks, this, "marks.png", 0, 0, 2, 3);

		// parallax

		if (roadindex == 0) {
			// roadindex selects the scrolling road image the same way carindex selects the car: 0,
			// 1 and 2 each have an asset, others fall back to the 0 image.
			mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mAutoParallaxBackgroundTexture, this,
							"road.png", 0, 0);
		} else if (roadindex == 1) {
			mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mAutoParallaxBackgroundTexture, this,
							"roadway.png", 0, 0);
		} else if (roadindex == 2) {
			mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mAutoParallaxBackgroundTexture, this,
							"roadway2.jpg", 0, 0);
		} else {

			mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mAutoParallaxBackgroundTexture, this,
							"road.png", 0, 0);

		}
		this.mParallaxLayerMid3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mAutoParallaxBackgroundTexture3, this,
						"roadway.png", 0, 0);
		this.mParallaxLayerMid2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mAutoParallaxBackgroundTexture2, this,
						"roadway2.jpg", 0, 0);

		NeedleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Needle, this, "needle.png", 0, 0);

		starTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(star, this, "bonus.png", 0, 0);

		// music

		MusicFactory.setAssetBasePath("mfx/");

		// Each track loads in its own try block, so a failed load logs the error and leaves only
		// that field null while the rest still load.
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "speednormal.ogg");
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.mMusic2 = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "race.ogg");
			this.mMusic2.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.mMusic3 = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "x.mp3");
			this.mMusic3.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.mMusic4 = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "crash.ogg");
			this.mMusic4.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}

		// load all textures
		this.mEngine.getTextureManager().loadTextures(PlayerCar, EnemyCar1,
				EnemyCar2, EnemyCar3, bonus1, mAutoParallaxBackgroundTexture,
				LevelEnd1, Timer2, this.mAutoParallaxBackgroundTexture2,
				mResume, TyreMarks2, TyreMarks, Nitrogen, Three, Two, One, Go,
				this.mAutoParallaxBackgroundTexture3, SpeedUp, Meter, star,
				mBitmapTextureAtlas2, Needle, mFontTexture, starFontTexture,
				mBitmapTextureAtlas);

		// The atlases and fonts have to be registered with the texture and font managers before
		// any sprite or text using them is drawn.
		this.mEngine.getFontManager().loadFont(mFont);
		this.mEngine.getFontManager().loadFont(starfont);

	}

	/**
	 * Builds the main scene, registers the accelerometer, sets up the per-frame update handler and
	 * starts the spawn timer; the returned scene becomes the engine's active scene.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The activity itself receives accelerometer events at game rate; onPause unregisters it
		// and onResumeGame registers it again.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

		this.scene = new Scene();

		// Shown by pauseGame and hidden by unPauseGame; it is attached but invisible during normal
		// play.
		this.resumeSprite = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2 - 100,
				this.mResumeTextureRegion);
		this.scene.attachChild(this.resumeSprite);
		this.resumeSprite.setVisible(false);

		this.mPauseScene = new CameraScene(this.mCamera);

		final int pausedX = (int) (mCamera.getWidth() / 2.0f - this.mPausedTextureRegion
				.getWidth() / 2);
		final int pausedY = (int) (mCamera.getHeight() / 2.0f - this.mPausedTextureRegion
				.getHeight() / 2);

		this.pausedSprite = new Sprite(pausedX, pausedY, this.mPausedTextureRegion);

		this.mPauseScene.setBackgroundEnabled(false);

		// The countdown lights sit at x = 100 and 10 pixels above this y, which is the screen
		// middle minus one pause-region height.
		int y = (int) (mCamera.getHeight() / 2.0f - this.mPausedTextureRegion
				.getHeight());

		threeLight = new Sprite(100, y - 10, this.threeregion);
		this.mPauseScene.setBackgroundEnabled(false);

		twoLight = new Sprite(100, y - 10, this.tworegion);
		this.mPauseScene.setBackgroundEnabled(false);

		oneLight = new Sprite(100, y - 10, this.oneregion);
		this.mPauseScene.setBackgroundEnabled(false);

		goLight = new Sprite(100, y - 10, this.goregion);
		this.mPauseScene.setBackgroundEnabled(false);

		// car //
		this.car = new Sprite(CAMERA_WIDTH - 120, CAMERA_HEIGHT / 2,
				PlayerCarTextureRegion);
		// Seeds the steering target with the car's start height so the first frames do not jump.
		this.sY = car.getY();

		this.speedup = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
				this.SpeedUpTextureRegion);

		this.Enemy = new Sprite(CAMERA_WIDTH - CAMERA_WIDTH, CAMERA_HEIGHT / 2,
				this.EnemyTextureRegion1);

		// animated nozzle //
		this.nos = new AnimatedSprite(car.getX() + car.getWidth() + 170,
				car.getY() + car.getHeight() / 3, this.NozzleTextureRegion);

		this.tyreMarks2 = new AnimatedSprite(car.getX() + car.getWidth() + 170,
				car.getY(), this.TyreMarks2TextureRegion);
		this.tyreMarks = new AnimatedSprite(car.getX() + car.getWidth() + 170,
				car.getY(), this.TyreMarksTextureRegion);

		// parallax background //

		this.back_ground = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mParallaxLayerMid);

		this.back_ground2 = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mParallaxLayerMid2);
		this.back_ground3 = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mParallaxLayerMid3);
		

		// speedometer //
		this.meter = new Sprite(CAMERA_WIDTH - 100, CAMERA_HEIGHT - 130,
				this.MeterTextureRegion);

		this.needle = new Sprite(CAMERA_WIDTH - 70, CAMERA_HEIGHT - 95,
				this.NeedleTextureRegion);

		this.star1 = new Sprite(10, 20, this.starTextureRegion);

		// score //
		this.score = new ChangeableText(10, CAMERA_HEIGHT - 70, this.mFont,
				"  ", "Seconds elapsed: XXXXX".length());
		// The text buffer holds up to 22 characters, the length of the sample string, and each
		// label is turned -90 degrees.
		this.score.setRotation(-90);

		this.multiply = new ChangeableText(25, star1.getY() + star1.getHeight()
				- 10, this.starfont, "  ", "Seconds elapsed: XXXXX".length());
		this.multiply.setRotation(-90);

		this.startext = new ChangeableText(28, star1.getY() + star1.getHeight()
				+ 20, this.starfont, "  ", "Seconds elapsed: XXXXX".length());
		this.startext.setRotation(-90);

		this.finalscore = new ChangeableText(CAMERA_WIDTH / 2 - 100,
				CAMERA_HEIGHT / 2, mFont, ":", "Seconds elapsed: XXXXX"
						.length());
		this.finalscore.setRotation(-90);

		// parallax background //

		autoParallaxBackground = new AutoParallaxBackground(20, 30, 40, 40);
		// The road scrolls as one parallax layer with factor 18.5; needleRotation later changes
		// the rate with setParallaxChangePerSecond.
		this.par = new ParallaxBackground.ParallaxEntity(18.5f, this.back_ground);

		autoParallaxBackground.attachParallaxEntity(this.par);

		this.scene.setBackground(autoParallaxBackground);

		// need this to scale car image //
		this.car.setScale(2f);
		this.Enemy.setScale(2f);

		// Children are drawn in attach order, so the nozzle and tyre marks attached after the car
		// appear above it.
		this.scene.attachChild(this.car);
		this.scene.attachChild(this.meter);
		this.scene.attachChild(this.needle);
		this.scene.attachChild(this.star1);

		this.scene.attachChild(this.tyreMarks2);
		this.scene.attachChild(this.score);
		this.scene.attachChild(this.multiply);
		this.scene.attachChild(this.startext);
		this.scene.attachChild(this.nos);
		// Nozzle and tyre-mark animations loop at 10 ms per frame from the start and are merely
		// shown or hidden later.
		this.nos.animate(10, true);
		this.nos.setVisible(false);

		// animations //
		this.tyreMarks2.animate(10, true);
		this.tyreMarks2.setVisible(false);
		this.scene.attachChild(this.tyreMarks);
		this.tyreMarks.animate(10, true);
		this.tyreMarks.setVisible(false);

		// Per-frame game logic: phase banner, steering, speedometer, score, enemy collisions and
		// bonus pickups, in that order.
		this.scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// At exactly frame 1500 the speed-up sprite is attached and scaled from -0.5 to
				// 3.5 over 4 seconds around the screen centre; at 3500 the same animation is
				// replayed on the already attached sprite.
				if (scor == 1500) {
					scene.attachChild(speedup);
					speedup.registerEntityModifier(new ScaleAtModifier(4, -0.5f,
							3.5f, CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2));
				}
				if (scor == 3500) {

					speedup.registerEntityModifier(new ScaleAtModifier(4, -0.5f,
							3.5f, CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2));
				}

				updateSpritePosition();
				needleRotation();

				// Holding the screen scores five times faster; e.g. 100 held frames add 500 to
				// score2 and 50 to the displayed score.
				if (touchScreen) {
					score2 = score2 + 5;
					score3 = score2 / 10;

				} else {
					score2++;
					score3 = score2 / 10;

				}
				scor++;
				scores.addPoints();
				score.setText("" + score3);
				startext.setText("" + countbonus);
				multiply.setText("X");

				// Walks the live enemy list; a set hit flag triggers terminator, and enemies that
				// reached the right edge are detached and removed through the iterator.
				final Iterator<Sprite> targets = targetLL.iterator();

				while (targets.hasNext()) {
					if (hit) {
						removeSprite(_target);
						terminator();
					}

					_target = targets.next();

					if (_target.collidesWith(car)) {
						if (stop == false)
							hit = true;
					}

					if (_target.getX() >= CAMERA_WIDTH) {
						removeSprite(_target, targets);

					}
				}
				if (hit) {
					terminator();
				}

				// Enemies spawned since the last pass join the live list only now, after its
				// iteration has finished, so the list is not changed while it is being walked.
				targetLL.addAll(TargetsToBeAdded);
				TargetsToBeAdded.clear();

				// A bonus touching the car is removed and counted once, and its flag is cleared
				// for the next one; bonuses past the right edge are dropped without counting.
				final Iterator<Sprite> bonus = BonusLL.iterator();

				while (bonus.hasNext()) {

					_bonus = bonus.next();
					
					if (_bonus.collidesWith(car)) {
						hit2 = true;
						
					}

					if (hit2) {
						removeSprite(_bonus, bonus);
							
						countbonus++;
						hit2 = false;
					}

					if (_bonus.getX() >= CAMERA_WIDTH) {
						
						removeSprite(_bonus, bonus);
					}

				}

				BonusLL.addAll(BonusToBeAdded);
				BonusToBeAdded.clear();

			}

		});
		// The lists are assigned before the scene is returned; both the update handler above and
		// the spawn timer dereference them.
		createSpriteSpawnTimeHandler();
		targetLL = new LinkedList(); // target LinkedList
		TargetsToBeAdded = new LinkedList(); // Targets to be added
		BonusLL = new LinkedList(); // Bonus LinkedList
		BonusToBeAdded = new LinkedList(); // Bonus to be added

		return this.scene;
	}

	/**
	 * Freezes the race behind the pause child scene and schedules the countdown; the touch
	 * listener is attached last, so touches are not handled before this point.
	 */
	@Override
	public void onLoadComplete() {

		// countdown: hold the game and show the start lights one per second
		this.scene.setChildScene(this.mPauseScene, false, true, true);
		this.mEngine.stop();

		// Each TimerHandler fires once after its delay, counted in engine-update seconds, so the
		// three, two, one and go lights appear at 1, 2, 3 and 4 seconds and the race starts at 5.
		TimerHandler showThree = new TimerHandler(1, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPauseScene.attachChild(threeLight);

			}
		});
		getEngine().registerUpdateHandler(showThree);

		TimerHandler showTwo = new TimerHandler(2, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPauseScene.detachChild(threeLight);
				mPauseScene.attachChild(twoLight);

				// All music here is gated on MainMenu.mus being 1; a failed load leaves mMusic3
				// null, which is logged rather than played.
				if (MainMenu.mus == 1) {

					if (mMusic3 == null) {
						Debug.d("Okee ITas NULL");
					} else {
						mMusic3.play();
					}

				}

			}
		});
		getEngine().registerUpdateHandler(showTwo);

		TimerHandler showOne = new TimerHandler(3, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPauseScene.detachChild(twoLight);
				mPauseScene.attachChild(oneLight);

			}
		});
		getEngine().registerUpdateHandler(showOne);
		TimerHandler showGo = new TimerHandler(4, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPauseScene.detachChild(oneLight);
				mPauseScene.attachChild(goLight);

			}
		});
		getEngine().registerUpdateHandler(showGo);

		// Removes the last light, drops the child scene so the main scene takes input and updates
		// again, restarts the engine and starts the normal-speed loop if music is on.
		TimerHandler startRace = new TimerHandler(5, false, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPauseScene.detachChild(goLight);
				scene.clearChildScene();
				mEngine.start();
				if (MainMenu.mus == 1) {
					mMusic.play();
				} else {

					mMusic.pause();
				}

			}
		});
		getEngine().registerUpdateHandler(startRace);
		// Resets the shared HudScore before the race begins; terminator later queries it for the
		// high-score check.
		this.scores.reset();

		this.scene.setOnSceneTouchListener(this);

	}

	/**
	 * Puts the pause scene over the race, stops music and shows the resume sprite before stopping
	 * the engine.
	 */
	public void pauseGame() {
		this.scene.setChildScene(this.mPauseScene, false, true, true);

		// Detaches any countdown light still on the pause scene so a pause during the countdown
		// does not leave one showing.
		this.mPauseScene.detachChild(this.threeLight);
		this.mPauseScene.detachChild(this.twoLight);
		this.mPauseScene.detachChild(this.oneLight);
		this.mPauseScene.detachChild(this.goLight);
		mMusic.pause();
		mMusic2.pause();
		this.resumeSprite.setVisible(true);
		this.mEngine.stop();

	}

	/**
	 * Reverses pauseGame; only the normal-speed track resumes, even if the boost track was playing
	 * before.
	 */
	public void unPauseGame() {
		this.scene.clearChildScene();
		if (MainMenu.mus == 1) {
			mMusic.play();
		}
		this.mEngine.start();
		this.resumeSprite.setVisible(false);

	}

	/**
	 * Registers a repeating two-second timer that decides what to spawn from the current frame
	 * count.
	 */
	private void createSpriteSpawnTimeHandler() {
		timer = 2f;
		TimerHandler spriteTimerHandler;

		// The true argument makes the handler reset after firing, so the callback runs every 2
		// seconds for the rest of the race.
		spriteTimerHandler = new TimerHandler(timer, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// Regular spawning runs between frames 201 and 3999, except 1281 to 1519
						// and 3301 to 3519, the windows around the speed-up slides at 1500 and
						// 3500.
						if (stop == false && (scor > 200 && scor < 4000)) {

							// no spawning while the speed-up transitions run
							if (scor <= 1280 || scor >= 1520) {
								if (scor <= 3300 || scor >= 3520) {

									targetCount++;
									// Every tenth counted tick gives a bonus; e.g. ticks 10, 20
									// and 30 spawn bonuses, all others enemies.
									if (targetCount % 10 == 0) {
										addBonus();

									} else {
										Random rand = new Random();
										rand.nextInt(10);
										// nextInt(3) + 1 picks 1, 2 or 3 with equal chance,
										// choosing one of the three enemy textures; the
										// nextInt(10) result before it is discarded.
										switch (rand.nextInt(3) + 1) {
										case 1:
											addTarget();

											break;
										case 2:
											addTarget2();

											break;
										case 3:
											addTarget3();
											break;
										}

									}

								}

							}

						} else if (stop == false && scor > 4000) {
							if (scor <= 1280 || scor >= 1520) {
								if (scor <= 3300 || scor >= 3520) {
									// After frame 4000 the same tick counting applies, but enemies
									// come from the lane-changing spawners.
									targetCount++;
									if (targetCount % 10 == 0) {
										addBonus();

									} else {
										Random rand = new Random();
										rand.nextInt(10);
										switch (rand.nextInt(3) + 1) {
										case 1:
											suprise_car();

											break;
										case 2:
											suprise_car2();

											break;
										case 3:
											suprise_car3();
											break;
										}

									}

								}
							}

						}
					}
				});
		this.getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	/**
	 * Spawns a plain enemy in a random lane and sends it across the screen, staging it for the
	 * live list.
	 */
	public void addTarget() {
		final Random rand = new Random();
		int actualtY = 0;

		final int lane = rand.nextInt(3);

		// Lane 1 is 100 pixels above centre, lane 2 is 90 below, and 0 is centre; e.g. a
		// 480-pixel-high screen gives y = 140, 330 or 240.
		if (lane == 1) {

			actualtY = CAMERA_HEIGHT / 2 - 100;

		} else if (lane == 2) {

			actualtY = CAMERA_HEIGHT / 2 + 90;
		} else {
			actualtY = CAMERA_HEIGHT / 2;

		}

		// The start x is taken from CAMERA_HEIGHT / 2; the modifier then moves the sprite from the
		// negative of that value to CAMERA_WIDTH, e.g. from -240 to 800 on an 800 by 480 screen.
		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion1);
		target.setScale(2f);
		this.scene.attachChild(target);

		// Duration is the current speed, so an enemy spawned while speed is 5 takes 5 seconds to
		// cross, one spawned at speed 2 takes 2.
		mod = new MoveXModifier(this.speed, -target.getX(), CAMERA_WIDTH);

		target.registerEntityModifier(mod);

		// Staged rather than added to targetLL directly, so the per-frame loop never sees the list
		// change while iterating.
		TargetsToBeAdded.add(target);
	}

	/**
	 * Same lane choice and motion as addTarget, with the second enemy texture.
	 */
	public void addTarget2() {
		final Random rand = new Random();
		int actualtY = 0;

		final int lane = rand.nextInt(3);

		if (lane == 1) {

			actualtY = CAMERA_HEIGHT / 2 - 100;

		} else if (lane == 2) {

			actualtY = CAMERA_HEIGHT / 2 + 90;
		} else {
			actualtY = CAMERA_HEIGHT / 2;

		}
		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion2);
		target.setScale(2f);
		this.scene.attachChild(target);
		final MoveXModifier mod = new MoveXModifier(this.speed,
				-target.getX(), CAMERA_WIDTH);

		target.registerEntityModifier(mod);

		TargetsToBeAdded.add(target);
	}

	/**
	 * Same lane choice and motion as addTarget, with the third enemy texture.
	 */
	public void addTarget3() {
		final Random rand = new Random();
		int actualtY = 0;

		final int lane = rand.nextInt(3);
		if (lane == 1) {

			actualtY = CAMERA_HEIGHT / 2 - 100;

		} else if (lane == 2) {

			actualtY = CAMERA_HEIGHT / 2 + 90;
		} else {
			actualtY = CAMERA_HEIGHT / 2;

		}

		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion3);
		target.setScale(2f);
		this.scene.attachChild(target);
		final MoveXModifier mod = new MoveXModifier(this.speed,
				-target.getX(), CAMERA_WIDTH);

		target.registerEntityModifier(mod);

		TargetsToBeAdded.add(target);
	}

	// SURPRISE CAR: enemy that also changes lane //

	public void suprise_car() {

		// Starts 140 pixels above centre; besides crossing the screen, it drifts down 60 pixels in
		// its first second, into the band addTarget uses for lane 1.
		int actualtY = CAMERA_HEIGHT / 2 - 140;

		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion3);
		final MoveXModifier mod1 = new MoveXModifier(this.speed,
				-target.getX(), CAMERA_WIDTH);
		target.setScale(2f);
		this.scene.attachChild(target);
		// The vertical modifier runs for 1 second alongside the horizontal one, so the sprite
		// moves diagonally while shifting lanes.
		final MoveYModifier mod = new MoveYModifier(1,
				CAMERA_HEIGHT / 2 - 140, CAMERA_HEIGHT / 2 - 80);

		target.registerEntityModifier(mod1);
		target.registerEntityModifier(mod);

		TargetsToBeAdded.add(target);
	}

	/**
	 * Starts 90 pixels below centre and drifts up 40 pixels during its first second while
	 * crossing.
	 */
	public void suprise_car2() {

		int actualtY = CAMERA_HEIGHT / 2 + 90;

		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion2);
		final MoveXModifier mod1 = new MoveXModifier(this.speed,
				-target.getX(), CAMERA_WIDTH);
		target.setScale(2f);
		this.scene.attachChild(target);
		final MoveYModifier mod = new MoveYModifier(1, CAMERA_HEIGHT / 2 + 90,
				CAMERA_HEIGHT / 2 + 50);

		target.registerEntityModifier(mod1);
		target.registerEntityModifier(mod);

		TargetsToBeAdded.add(target);

	}

	/**
	 * Starts at centre and drifts down 50 pixels during its first second while crossing.
	 */
	public void suprise_car3() {

		int actualtY = CAMERA_HEIGHT / 2;

		final Sprite target = new Sprite(CAMERA_HEIGHT / 2, actualtY,
				this.EnemyTextureRegion1);
		final MoveXModifier mod1 = new MoveXModifier(this.speed,
				-target.getX(), CAMERA_WIDTH);
		target.setScale(2f);
		this.scene.attachChild(target);
		final MoveYModifier mod = new MoveYModifier(1, CAMERA_HEIGHT / 2,
				CAMERA_HEIGHT / 2 + 50);

		target.registerEntityModifier(mod1);
		target.registerEntityModifier(mod);

		TargetsToBeAdded.add(target);

	}

	/**
	 * Spawns a bonus in a random lane with the same start point and crossing time as an enemy,
	 * staged in BonusToBeAdded.
	 */
	public void addBonus() {

		final Random rand = new Random();
		int lane = 0, actualtY = 0, actualX = 0;
		lane = rand.nextInt(3);

		if (lane == 1) {

			actualtY = CAMERA_HEIGHT / 2 - 100;

		} else if (lane == 2) {

			actualtY = CAMERA_HEIGHT / 2 + 90;
		} else {
			actualtY = CAMERA_HEIGHT / 2;

		}

		actualX = CAMERA_HEIGHT / 2;

		final Sprite bonus = new Sprite(actualX, actualtY, this.BonusTextureRegion1);
		// Drawn at 1.2 times its size, smaller than the doubled enemies, which shrinks the area
		// the collision test uses.
		bonus.setScale(1.2f);
		this.scene.attachChild(bonus);

		final MoveXModifier mod = new MoveXModifier(this.speed, -bonus.getX(), CAMERA_WIDTH);

		bonus.registerEntityModifier(mod);

		BonusToBeAdded.add(bonus);

	}
	
	 /**
	  * Back is intercepted until the preference flag is stored: the first backs open the rating
	  * activity and close this one.
	  */
	 @Override
		public void onBackPressed() {
		 
		 boolean rate_app=false;
		 
		 SharedPreferences rate = getSharedPreferences("rating", MODE_PRIVATE);
	      
	     	if (rate != null) {
	     		rate_app = rate.getBoolean("rate_app", false);                                    
			}
		 
	     	  // The flag defaults to false when missing, so a fresh install goes to the rating
	     	  // screen.
	     	  if (rate_app == false)
	          {
					
					in = new Intent(BasicsActivity.this,RateDialog.class);
					startActivity(in);
					finish();
	          }
			else
	     	{
	     		super.onBackPressed();
	     	}
	}

	/**
	 * Stores the latest tilt as integers; the car itself is moved on the update thread from these
	 * fields.
	 */
	@Override
	public void onSensorChanged(final SensorEvent event) {
		synchronized (this) {

			switch (event.sensor.getType()) {

			case Sensor.TYPE_ACCELEROMETER:

				// Snapshot of the steering target at the time of this reading;
				// updateSpritePosition compares it with sY to decide the tilt pose.
				new_y = sY;

				// The casts truncate, so readings between -1 and 1 become 0; only values[0] moves
				// the car, while values[1] only counts in the nonzero check.
				this.accellerometerSpeedX = (int) event.values[1];
				this.accellerometerSpeedY = (int) event.values[0];

				break;

			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Moves the car vertically by tilt, poses it and the effects by steering direction, and sets
	 * its horizontal position by race phase.
	 */
	private void updateSpritePosition() {

		// With both tilt integers at 0, nothing here runs, so the car keeps its last position and
		// pose.
		if ((accellerometerSpeedX != 0) || this.accellerometerSpeedY != 0) {

			// Road band limits; e.g. a 480-pixel-high screen gives top 100 and bottom 350.
			int tL = (CAMERA_HEIGHT / 4) - 20, bL = CAMERA_HEIGHT
					- (CAMERA_HEIGHT / 4 + 10);

			// If sY has fallen since the last sensor reading the car rotates +4 degrees with one
			// set of tyre marks; if it has risen, -4 with the other; if unchanged, both marks
			// hide.
			if (new_y > sY) {

				this.car.setRotation(4);
				this.nos.setRotation(4);
				this.tyreMarks2.setVisible(true);
				this.tyreMarks2.setRotation(4);
				
			} else if (new_y < sY) {

				this.car.setRotation(-4);
				this.nos.setRotation(-4);
				this.tyreMarks.setVisible(true);
				this.tyreMarks.setRotation(-4);

			} else if (new_y == sY) {

				this.car.setRotation(0);
				this.nos.setRotation(0);
				this.tyreMarks2.setVisible(false);
				this.tyreMarks2.setRotation(0);
				this.tyreMarks.setVisible(false);
				this.tyreMarks.setRotation(0);

			}

			// Each frame moves sY by twice the tilt integer; e.g. a reading of 3 adds 6 pixels per
			// frame, and the checks keep the result inside the band.
			if (sY >= tL) {
				sY = sY + (this.accellerometerSpeedY * 2);
			} else {
				sY = tL;

			}
			if (sY > bL) {
				sY = bL;

			}

			if (sY < tL) {
				sY = tL;
			} else if (sY > bL) {
				sY = bL;
			}

			// Through the slide windows, frames 1491 to 1599 and 3491 to 3599, the tyre marks are
			// hidden.
			if (scor > 3490 && scor < 3600) {
				this.car.setPosition(CAMERA_WIDTH - 500, sY);
				this.nos.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() + (car.getHeight() / 3));
				tyreMarks2.setVisible(false);
				tyreMarks.setVisible(false);

			}
			if (scor > 3500) {
				this.car.setPosition(CAMERA_WIDTH - 500, sY);
				this.nos.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() + (car.getHeight() / 3));
				tyreMarks2.setPosition(car.getX() + (car.getWidth() + 20), car.getY());
				tyreMarks.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() - car.getHeight());
			}

			// At frame 3500 the car and nozzle get a 2-second slide 250 pixels further left; the
			// per-frame setPosition calls also set the new x.
			if (scor == 3500) {

				final MoveXModifier carSlide = new MoveXModifier(2,
						CAMERA_WIDTH - 250, CAMERA_WIDTH - 500);
				final MoveXModifier nosSlide = new MoveXModifier(2, CAMERA_WIDTH
						- (250) + car.getWidth() + 20, CAMERA_WIDTH - (500)
						+ car.getWidth() + 20);
				car.registerEntityModifier(carSlide);
				nos.registerEntityModifier(nosSlide);

			}

			if (scor == 1500) {

				final MoveXModifier carSlide = new MoveXModifier(2,
						CAMERA_WIDTH - 100, CAMERA_WIDTH - 250);
				final MoveXModifier nosSlide = new MoveXModifier(2, CAMERA_WIDTH
						- (100) + car.getWidth() + 20, CAMERA_WIDTH - (250)
						+ car.getWidth() + 20);
				car.registerEntityModifier(carSlide);
				nos.registerEntityModifier(nosSlide);

			}
			if (scor > 1490 && scor < 1600) {

				this.car.setPosition(CAMERA_WIDTH - 250, sY);
				this.nos.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() + (car.getHeight() / 3));
				tyreMarks2.setVisible(false);
				tyreMarks.setVisible(false);

			}
			// Phase positions: x = CAMERA_WIDTH - 120 before frame 1500, - 250 up to 3499 and -
			// 500 after; the nozzle and tyre marks are placed 20 pixels past the car's width.
			if (scor > 1500 && scor < 3500) {

				this.car.setPosition(CAMERA_WIDTH - 250, sY);
				this.nos.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() + (car.getHeight() / 3));
				tyreMarks2.setPosition(car.getX() + (car.getWidth() + 20), car.getY());
				tyreMarks.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() - car.getHeight());

			} else if (scor < 1500) {

				this.car.setPosition(CAMERA_WIDTH - 120, sY);
				this.nos.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() + (car.getHeight() / 3));
				tyreMarks2.setPosition(car.getX() + (car.getWidth() + 20), car.getY());
				tyreMarks.setPosition(car.getX() + (car.getWidth() + 20),
						car.getY() - car.getHeight());

			}
		}

	}

	// ON SCENE TOUCH //
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Touch down switches to the boost track, raises the needle and shows the nozzle; touch up
		// reverses all three.
		boolean handle = false;

		// The music is paused instead of stopped, so each track resumes where it left off when
		// switched back.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			this.touchScreen = true;
			handle = true;
			if (!this.stopper) {

				if (mMusic.isPlaying()) {
					mMusic.pause();
				}

				if (MainMenu.mus == 1) {
					mMusic2.play();
				} else {

					mMusic2.pause();
				}

				this.nedle = 1;
				this.nos.setVisible(true);
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			// The nozzle hides on release even when stopper is true; the music and needle changes
			// depend on it.
			this.touchScreen = false;
			handle = true;
			this.nos.setVisible(false);
			if (!this.stopper) {

				if (mMusic2.isPlaying()) {
					mMusic2.pause();
				}

				if (MainMenu.mus == 1) {
					mMusic.play();
				} else {

					mMusic.pause();
				}

				this.nedle = 0;

			}

		}

		// Only down and up are reported as handled; moves and other actions return false.
		return handle;

	}

	// ////////////////////////SPEEDOMETER/////////////////////////
	private void needleRotation() {

		// With the throttle held, the needle turns 1 degree per frame up to 180 and the scroll
		// rate rises by 1 per frame to a cap of 100, 120 or 140 by phase, while spawn speed drops
		// to 4, 3 or 2.
		if ((this.nedle == 1) && (this.rotation < 180) && !this.stopper) {
			autoParallaxBackground.setParallaxChangePerSecond(parallexspeed);
			this.needle.setRotation(this.rotation);
			this.rotation = this.rotation + 1;

			Log.i("scor", "" + scor);
			Log.i("parrelxspeed", "" + parallexspeed);
			// A lower speed means shorter crossing times only for sprites spawned after the
			// change; ones already moving keep their modifier.
			if (scor > 3500) {
				speed = 2;
				if (parallexspeed < 140) {
					this.parallexspeed++;

				}

			}

			else if (scor > 1500) {
				speed = 3;
				if (parallexspeed < 120) {
					this.parallexspeed++;

				}

			} else if (scor < 1500) {
				speed = 4;
				if (parallexspeed < 100) {
					this.parallexspeed++;

				}

			}

		} else if ((this.nedle == 0) && (this.rotation > 0)) {
			// On release the needle returns 1 degree per frame to 0, the scroll rate falls toward
			// 60, 80 or 100 by phase, and spawn speed becomes 5, 4 or 3.
			autoParallaxBackground.setParallaxChangePerSecond(parallexspeed);
			this.needle.setRotation(this.rotation);
			this.rotation = this.rotation - 1;
			if (scor > 3500) {
				speed = 3;
				if (parallexspeed > 100) {
					this.parallexspeed--;
				}

			}

			else if (scor > 1500) {
				speed = 4;
				if (parallexspeed > 80) {
					this.parallexspeed--;
				}

			} else if (scor < 1500) {

				speed = 5;
				if (parallexspeed > 60) {
					this.parallexspeed--;
				}

			}
		}

	}

	// /remove sprite
	public void removeSprite(final Sprite _sprite, final Iterator it) {
		// Detaching is queued on the update thread so the scene graph changes between frames
		// rather than during its own traversal.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.detachChild(_sprite);
			}
		});
		// The list entry is removed at once through the iterator, while the detach itself happens
		// later on the update thread.
		it.remove();
	}

	// /remove sprite
	public void removeSprite(final Sprite _sprite) {
		// Variant without a list: only detaches, so the caller keeps any list entry.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.detachChild(_sprite);
			}
		});
	}

	// /remove animated sprite
	public void removeSprite(final AnimatedSprite _sprite) {
		// Same deferred detach for animated sprites such as the nozzle.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.detachChild(_sprite);
			}
		});

	}

	// GAME OVER: show high score or game over screen
	
	public void terminator() {
		// Ends the run: removes the colliding enemy, the last bonus, the car and nozzle, then
		// stops input, scrolling, music and the engine before choosing the next screen.
		removeSprite(_target);
		removeSprite(_bonus);
		removeSprite(car);
		removeSprite(nos);
		this.finalscore.setText("Score : " + score2);
		if (MainMenu.mus == 1) {
			this.mMusic4.play();
		}
		// Clearing the listener stops further touches from restarting music or the needle after
		// the crash.
		this.scene.setOnSceneTouchListener(null);

		scene.detachChild(score);
		autoParallaxBackground.setParallaxChangePerSecond(0);
		// Blocks spawning and new collision flags; the hit flags are cleared so a queued check
		// does not call this again.
		this.stop = true;
		hit = false;
		hit2 = false;
		mMusic2.stop();
		mMusic.stop();
		mEngine.stop();

		// Highscore decides from HudScore's total whether a high-score entry is due; both branches
		// pass the displayed score and close this activity.
		final Highscore highscore = new Highscore(getApplicationContext());
		if (highscore.inHighscore(scores.getScore())) {
			// Posted to the UI thread, since this method is reached from the engine's update
			// handler.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					in = new Intent(BasicsActivity.this,
							highscoreActivity.class);
					in.putExtra("score", score3);
					in.putExtra("bonus", countbonus);
					startActivity(in);
					finish();

				}
			});
		} else {

			in = new Intent(this, Game_Over_Activity.class);
			// The game-over screen gets the displayed score only; the bonus count goes to the
			// high-score screen alone.
			in.putExtra("score", score3);
			startActivity(in);
			finish();
		}

	}

	/**
	 * The menu key toggles pause: a stopped engine resumes and returns early, while a running
	 * engine pauses and the key still goes to the default handler.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean handled = true;

		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Engine state decides the toggle, so pressing menu during the countdown, when the
			// engine is stopped, calls unPauseGame.
			if (!mEngine.isRunning()) {
				unPauseGame();
				pauseFlag = false;
				mEngine.start();
				return handled;
			}

			pauseFlag = true;
			pauseGame();

		}

		// Any key other than menu, and the pausing press, reach the default activity handling
		// here.
		handled = super.onKeyDown(pKeyCode, pEvent);
		return handled;
	}

	/**
	 * Leaving the activity stops updates, pauses whichever track is playing and releases the
	 * accelerometer.
	 */
	@Override
	protected void onPause() {
		super.onPause(); 

		this.mEngine.stop();
		if (this.mMusic != null && this.mMusic.isPlaying())
			this.mMusic.pause();
		if (this.mMusic2 != null && this.mMusic2.isPlaying())
			this.mMusic2.pause();
		sensorManager.unregisterListener(this);
	}

	/**
	 * Registers the accelerometer again and restarts the engine when the game resumes.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();

		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		this.mEngine.start();
	}
}
