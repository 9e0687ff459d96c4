/*
 * Runs the level-select screen. LoadResources loads textures, fonts, music and a sound. LoadScene
 * then lays out one button per level, 15 per camera-wide page placed side by side, plus a last
 * page with the star total and two score buttons. A page-indicator child scene with its own fixed
 * camera stays on screen while the main camera pans. One scene touch listener, sharing the page
 * fields below, turns a drag into panning and a release into either a page snap or, for a tap, the
 * launch of the touched unlocked level.
 */
package com.lanbedex.hammeringturtles;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.openfeint.api.ui.Dashboard;
import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameScene;
import com.lanbedex.andengine.GameShape;
import com.lanbedex.core.R;
import com.lanbedex.core.android.Android;
import com.lanbedex.core.common.Direction;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class LevelSelect extends GameActivity
{
	/**
	 * Camera centre for the current page. centerX moves by one camera width (480) per page.
	 */
	private float centerY = 400;
	private float centerX = 240;
	/**
	 * Touch X positions measured from the camera's left edge, written by the scene touch listener.
	 */
	private float startX;
	private float endX;
	private float x; 
	/**
	 * Zero-based current page. pagecount includes the trailing score page.
	 */
	private int page;
	private int pagecount;
	private MenuScene pagelistscene;
	private TiledTextureRegion CircleDotTextureRegion;

	private Music MainMusic;
	private Sound bighitsound;
	private TextureRegion BackgroundTextureRegion;
	private Font MainFont;
	private TiledTextureRegion LevelButtonTextureRegion;

	private StrokeFont MainFontStroke;
	private Font StarsNumberFont;
	private StrokeFont StarsNumberFontStroke;

	private int maxstars;
	private int stars;

	private TextureRegion leaderboardTextureRegion;
	private TextureRegion submityourscoreTextureRegion;
	private TextureRegion stariconTextureRegion;
	
	@Override
	public void onLoadComplete() {
		super.onLoadComplete();
		
		MainMusic.play();
	}
	
	@Override
	public Camera createCamera() {
		// Moves at most 1115 units per second on each axis with zoom factor 1, so setCenter glides
		// instead of jumping.
		return new SmoothCamera(0, 0, getCameraWidth(), getCameraHeight(), 1115, 1115, 1);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// MainMusic stays null if loading threw in LoadResources, hence the check.
		if (this.MainMusic != null)
			this.MainMusic.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.MainMusic != null)
			this.MainMusic.resume();
	}
	
	@Override
	public void LoadResources() 
	{
		BackgroundTextureRegion = loadBitmapTexture(512, 1024, "background.jpg");

		MainFont = loadFont(36, Color.WHITE, TextureOptions.BILINEAR, "myounghks_xbold.otf");
		MainFontStroke = loadStrokeFont(36, Color.BLACK, TextureOptions.BILINEAR, "myounghks_xbold.otf", 2, Color.BLACK);

		LevelButtonTextureRegion = loadBitmapTiledTexture(1024, 128, "levelbutton.png", 5, 1);
		CircleDotTextureRegion = loadBitmapTiledTexture(32, 16, TextureOptions.BILINEAR, "circledot.png", 2, 1);

		try {
			MainMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "levelselect.mp3");
			MainMusic.setLooping(false);
			bighitsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bighit.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		StarsNumberFont = loadFont(62, Color.WHITE, TextureOptions.BILINEAR, "myounghks_xbold.otf");
		StarsNumberFontStroke = loadStrokeFont(62, Color.BLACK, TextureOptions.BILINEAR, "myounghks_xbold.otf", 2, Color.BLACK);
		
		leaderboardTextureRegion = loadBitmapTexture(512, 128, TextureOptions.BILINEAR, "leaderboard.png");
		submityourscoreTextureRegion = loadBitmapTexture(512, 128, TextureOptions.BILINEAR, "submityourscore.png");
		stariconTextureRegion = loadBitmapTexture(128, 128, "staricon.png");
	}
	
	@Override
	public Scene LoadScene() 
	{
		GameScene scene = new GameScene();
		scene.setBackground(BackgroundTextureRegion);
		
		Center c = (Center) getApplicationContext();
		// Ratings must be loaded before the buttons are built, because lock state and tiles come
		// from them.
		c.loadLevelData();
		
		int i;
		
		RectF area = new RectF(getCameraWidth() * 0.05f, getCameraWidth() * 0.05f, getCameraWidth() * 0.95f, getCameraHeight() * 0.9f);
		for (i = 0; i < c.LevelList.size(); i++) {
			// Level i+1 is locked while the level before it has fewer than 1 star, so the first
			// level is never locked. Each button gets its own copy of the tiled region so that
			// setting one button's tile does not change the others.
			LevelButton b = new LevelButton(0, 0, LevelButtonTextureRegion.deepCopy(), 
					MainFont, MainFontStroke, i + 1, i > 0 && c.LevelList.get(i - 1).Rate < 1, c.LevelList.get(i), this);
			distributionArrangeShape(b, i, area, 3, 5, true, Direction.Center);
			scene.attachChild(b);
		}

		// ----------- 分页 ---------------	
		
		pagelistscene = new MenuScene(new Camera(0, 0, getCameraWidth(), getCameraHeight()));
		pagelistscene.setBackgroundEnabled(false);
		
		// Ceiling of the level count over 15 gives the level pages, plus one for the score page.
		// For example, 20 levels give 2 + 1 = 3 pages.
		int _pagecount = (c.LevelList.size() / 15) + ((c.LevelList.size() % 15 > 0) ? 1 : 0);
		pagecount = _pagecount + 1;
		// Dots are 30 px apart and centred on x 240. With 3 pages the width is 60, and the dots
		// land at 210, 240 and 270, at y 757.
		int pageListWidth = (pagecount - 1) * 30;
		for (i = 0; i < pagecount; i++) {
			GameShape<TiledSprite> cb = new GameShape<TiledSprite>(new TiledSprite(0, 0, CircleDotTextureRegion.deepCopy()), this);
			cb.setPositionCenter(240 - pageListWidth / 2 + i * 30, 757);
			pagelistscene.attachChild(cb);
		}
		((TiledSprite)((GameShape<?>)pagelistscene.getChild(0)).getSource()).setCurrentTileIndex(1);
		
		// The first dot was set to tile 1 to match page 0. As a child scene with its own camera,
		// the dots do not move when the main camera pans.
		scene.setChildScene(pagelistscene);
		
		// ------------- 分页 END -------------

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			private float startY;
			private float endY;
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
			{
				// X is taken relative to the camera's left edge, while Y is the raw screen Y from
				// the MotionEvent.
				if(pSceneTouchEvent.isActionDown()){
					startX = pSceneTouchEvent.getX() - getEngine().getCamera().getMinX();
					startY = pSceneTouchEvent.getMotionEvent().getY();
					x = pSceneTouchEvent.getX() - getEngine().getCamera().getMinX();
				}else if(pSceneTouchEvent.isActionMove()){
					x = pSceneTouchEvent.getX() - getEngine().getCamera().getMinX();
					// Pans by the drag distance from the current page's centre, keeping Y fixed.
					getEngine().getCamera().setCenter(centerX - (x - startX), centerY);
				}else if(pSceneTouchEvent.isActionUp()){
					endX = pSceneTouchEvent.getX() - getEngine().getCamera().getMinX();
					endY = pSceneTouchEvent.getMotionEvent().getY();

					// A release within 3 px of the press on both axes counts as a tap. Anything
					// larger is handled as a swipe.
					if (Math.abs(endX - startX) <= 3 && Math.abs(endY - startY) <= 3) {
						//进入游戏		
						for (int i = 0; i < scene.getChildCount(); i++) {
							IEntity entity = scene.getChild(i);
							if (entity instanceof LevelButton) {
								LevelButton b = (LevelButton)entity;
								// Hit testing uses scene coordinates, which include the camera
								// offset. startX and endX are relative to the camera.
								if (b.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
									// Tapping a locked level does nothing but still consumes the
									// event.
									if (!b.getIsLocked()) {
										bighitsound.play();
										Intent intent = new Intent(LevelSelect.this, Game.class);
										intent.putExtra("level", b.getLevelNumber());
										// The chosen level is passed in the Intent and also stored
										// on the application object, and Endless is cleared for
										// level play.
										c.LevelNumber = b.getLevelNumber();
										c.Endless = false;
										startActivity(intent);
										finish();
										return true;
									}
								}
							}
						}
					} 
					else {
						// A drag of more than 240 px (half the camera width) turns the page,
						// clamped to 0 through pagecount - 1. Dragging right goes back and
						// dragging left goes forward. Shorter drags snap back to the current page.
						if (endX - startX > 240){
							if(page > 0) page--;
						}
						else if (endX - startX < -240){
							if(page < pagecount - 1) page++;
						}		
						
						// For example, page 2 centres at 2 * 480 + 240 = 1200.
						centerX = page * getCameraWidth() + 240;
						// Only the current page's dot shows tile 1.
						for (int i = 0; i < pagelistscene.getChildCount(); i++) {
							((TiledSprite)((GameShape<?>)pagelistscene.getChild(i)).getSource()).setCurrentTileIndex(((i == page) ? 1 : 0));
						}
						
						getEngine().getCamera().setCenter(centerX, centerY);
					}
				}
				return true;
			}
		});
		
		// Left edge of the last page, where the score widgets go. With 3 pages it is 960.
		int basex = (pagecount - 1) * getCameraWidth();
		
		stars = 0;
		// Each level can earn at most 3 stars.
		maxstars = c.LevelList.size() * 3;
		for (i = 0; i < c.LevelList.size(); i++)
			stars += c.LevelList.get(i).Rate;
		
		GameShape<Sprite> staricon = new GameShape<Sprite>(new Sprite(0, 0, stariconTextureRegion), this);
		staricon.setPositionCenter(basex + 88, 192);
		scene.attachChild(staricon);
		
		GameShape<Sprite> submityourscore = new GameShape<Sprite>(new Sprite(0, 0, submityourscoreTextureRegion), this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on press only. Other actions return false, leaving the event unhandled.
				if (pSceneTouchEvent.isActionDown()) {
					bighitsound.play();
					c.submitStars(stars);
					return true;
				}
				return false;
			}
		};
		submityourscore.setPositionCenter(basex + 240, 321);
		scene.attachChild(submityourscore);
		scene.registerTouchArea(submityourscore);
		// With binding on, move and up events keep going to the area that received the down.
		scene.setTouchAreaBindingEnabled(true);
		
		GameShape<Sprite> leaderboard = new GameShape<Sprite>(new Sprite(0, 0, leaderboardTextureRegion), this) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					bighitsound.play();
					Dashboard.openLeaderboard("YOUR_LEADERBOARD_ID");
					return true;
				}
				return false;
			}
		};
		leaderboard.setPositionCenter(basex + 240, 484);
		scene.attachChild(leaderboard);
		scene.registerTouchArea(leaderboard);
		scene.setTouchAreaBindingEnabled(true);
		
		// Leaves room for up to 24 characters of "stars / max". The shadow copy sits 4 px right
		// and 2 px lower at 65% opacity and is attached first so it draws behind.
		ChangeableText fst = new ChangeableText(basex + 151, 171, StarsNumberFont, stars + " / " + maxstars, HorizontalAlign.LEFT, 24);
		ChangeableText fsts = new ChangeableText(basex + 155, 173, StarsNumberFontStroke, stars + " / " + maxstars, HorizontalAlign.LEFT, 24);
		fsts.setAlpha(0.65f);
		scene.attachChild(fsts);
		scene.attachChild(fst);
		
		return scene;
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back opens the main menu and finishes this activity instead of the default behaviour.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			Android.openActivity(this, MainMenu.class);
			finish();
			return true;
		} else
			return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Fixed 480 x 800 portrait camera. The 240 used in the page and touch math above is half this
	 * width.
	 */
	@Override
	public int getCameraHeight() {
		return 800;
	}

	@Override
	public int getCameraWidth() {
		return 480;
	}

	@Override
	public IResolutionPolicy getResolutionPolicy() {
		return new FillResolutionPolicy();
	}
	
	@Override
	public EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
