/*
 * Runs one level of a tapping game as an AndEngine activity. It loads textures, sounds and fonts,
 * then lays out twenty Tortoise sprites in a 4 by 5 grid and registers each one with the
 * application's Center object, which holds the level state (LevelNumber, hitCount, Endless and the
 * current level). Tapping a tortoise passes it to Center.hit, then plays a sound, vibrates, shakes
 * the camera and spawns stars. Taps on tortoises are then blocked for one second, after which the
 * code checks whether the level is finished, rates it and shows the finished menu. Two MenuScene
 * child scenes, the pause menu and the finished menu, handle replay, the next level, level select
 * and the main menu.
 */
package com.lanbedex.hammeringturtles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameScene;
import com.lanbedex.andengine.GameShape;
import com.lanbedex.andengine.IOnSceneAreaTouchListener;
import com.lanbedex.core.R;
import com.lanbedex.core.android.Android;
import com.lanbedex.core.common.Direction;
import com.lanbedex.core.vector.Vector2DF;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class Game extends GameActivity
{
	/**
	 * One 512x1024 atlas holds all five menu item images, stacked vertically at the y offsets
	 * given below.
	 */
	private BitmapTextureAtlas MenuitemTextureAtlas;
	private TextureRegion Menuitem1Region;
	private TextureRegion Menuitem2Region;
	private TextureRegion Menuitem3Region;
	private TextureRegion Menuitem4Region;
	private TextureRegion Menuitem5Region;
	
	private BitmapTextureAtlas FinishedTextureAtlas;
	private TextureRegion Congratulation;
	private TiledTextureRegion RateStar;
	
	private TextureRegion BackgroundTextureRegion;
	private TiledTextureRegion TortoiseTextureRegion;
	private TiledTextureRegion LtTextureRegion;
	private TextureRegion HandTextureRegion;
	private Font MainFont;
	private StrokeFont MainFontStroke;
	
	/**
	 * The application context cast to Center. It is assigned in LoadScene, and every callback
	 * below reads and writes level state through it.
	 */
	private Center c;
	
	private GameScene scene;
	
	private GameShape<Sprite> hand;
	
	private MenuScene menuscene;
	
	private MenuScene finishedscene;
	private SpriteMenuItem fmenu1;
	
	/**
	 * A tiled star sprite on the finished menu. Its tile index is set to the rating minus one, so
	 * ratings 1 to 3 use tiles 0 to 2.
	 */
	private GameShape<TiledSprite> Rate;
	
	/**
	 * The hit counter is drawn twice: once in the white font and once in the black stroke font,
	 * which sits behind it at half alpha and acts as a shadow.
	 */
	private ChangeableText ft;
	private ChangeableText st;
	
	private Sound hitsound;
	private Sound bighitsound;
	private Sound fallsound;
	private Sound rollsound;
	private Sound yell1sound;
	private Sound yell2sound;
	private Sound finishsound;
	private Sound changesound;
	
	private Vibrator vibrator;
	
	/**
	 * The two hammer selectors. h1's listener switches to the small hammer and h2's to the big
	 * one, and each listener resets the other button, so only one stays selected.
	 */
	private HammerButton h1;
	private HammerButton h2;
	
	/**
	 * Set true after each tortoise hit and cleared by the one-second finish check. While it is
	 * set, taps on tortoises are ignored, so a second hit cannot land before the level is
	 * evaluated.
	 */
	private boolean stophit;
	
	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}
	
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
	
	@Override
	public void onLoadComplete()
	{
		super.onLoadComplete();
		// Runs after LoadScene has created c and the counter texts, which showCountText needs.
		showCountText();
	}

	@Override
	public void LoadResources()
	{
		/*
		 * 1）载入资源
		 */
		
		MenuitemTextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		// The y offsets 0, 156, 277, 411 and 522 must not overlap the image heights, or the
		// regions would bleed into each other inside the shared atlas.
		Menuitem1Region = createBitmapTexture(
				MenuitemTextureAtlas, "menuitem1.png", 0, 0);
		Menuitem2Region = createBitmapTexture(
				MenuitemTextureAtlas, "menuitem2.png", 0, 156);
		Menuitem3Region = createBitmapTexture(
				MenuitemTextureAtlas, "menuitem3.png", 0, 277);
		Menuitem4Region = createBitmapTexture(
				MenuitemTextureAtlas, "menuitem4.png", 0, 411);
		Menuitem5Region = createBitmapTexture(
				MenuitemTextureAtlas, "menuitem5.png", 0, 522);
		loadTexture(MenuitemTextureAtlas);
		
		FinishedTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR);
		// rate.png is split into 2 columns by 2 rows, giving four tiles. Only tiles 0 to 2 are
		// selected later, for ratings 1 to 3.
		RateStar = createBitmapTiledTexture(
				FinishedTextureAtlas, "rate.png", 0, 0, 2, 2);
		Congratulation = createBitmapTexture(
				FinishedTextureAtlas, "congratulation.png", 480, 318);
		loadTexture(FinishedTextureAtlas);
		
		
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		try {
			hitsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "hit.mp3");
			bighitsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bighit.mp3");
			bighitsound.setVolume(2f);
			fallsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "fall.mp3");
			rollsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "roll.mp3");
			rollsound.setVolume(0.1f);
			yell1sound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "yell1.mp3");
			yell1sound.setVolume(0.2f);
			yell2sound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "yell2.mp3");
			yell2sound.setVolume(0.2f);
			finishsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "finish.mp3");
			changesound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "change.mp3");
			changesound.setVolume(0.3f);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		
		BackgroundTextureRegion = loadBitmapTexture(512, 1024, "background2.jpg");
		
		// tortoise.png is split into 4 by 2 tiles, giving eight frames.
		TortoiseTextureRegion = loadBitmapTiledTexture(1024, 512, "tortoise.png", 4, 2);
		
		// Six frames in one row. The hammer buttons and the hit stars both take their sprites from
		// this region.
		LtTextureRegion = loadBitmapTiledTexture(1024, 128, "lt.png", 6, 1);
		
		HandTextureRegion = loadBitmapTexture(256, 256, "hand.png");
		
		MainFont = loadFont(24, Color.WHITE, TextureOptions.BILINEAR, "myounghks_xbold.otf");
		MainFontStroke = loadStrokeFont(24, Color.BLACK, TextureOptions.BILINEAR, "myounghks_xbold.otf", 2, Color.BLACK);
	}
	
	/**
	 * Restarts the current level. Level data is re-applied through Center, the hit count is zeroed
	 * before the counter and the hand are refreshed, and any open menu is closed.
	 */
	private void replay()
	{
		c.applyLevelData();
		c.hitCount = 0;
		showCountText();
		scene.clearChildScene();
		setHand();
	}
	
	private void showCountText()
	{
		// LeastStep is joined into the format string, so only the hit count is zero-padded. For
		// example, 3 hits with LeastStep 12 shows "03 / 12". Counts of 100 or more show three
		// digits.
		updateHitCountText(String.format("%02d / " + c.getNowLevel().LeastStep, c.hitCount));
	}
	
	@Override
	public Scene LoadScene()
	{
		/*
		 * 2）初始化场景
		 */
		
		scene = new GameScene();
		scene.setBackground(BackgroundTextureRegion);
		
		// Game data is reset before the new tortoises are added, so the data holds only this
		// scene's twenty tortoises.
		c = (Center) getApplicationContext();
		c.resetGameData();

		// On the 480x800 camera this gives a box from x 25 to 455 and from y 105 to 642.5, which
		// leaves room for the counter at the top and the hammer buttons at the bottom.
		final RectF area = new RectF(25, 105, getCameraWidth() - 25, getCameraHeight() - 157.5f);
		// Index i maps to column i % 4 and row i / 4. For example, i = 13 gives column 1, row 3,
		// so the grid has 4 columns and 5 rows.
		for (int i = 0; i < 20; i++)
		{
			// Each tortoise gets its own copy of the tiled region, so one tortoise's frame changes
			// do not show on the others.
			Tortoise t = new Tortoise(0, 0, TortoiseTextureRegion.deepCopy(), this, rollsound, fallsound, yell1sound, yell2sound);
			t.setRotation(new Random().nextInt(360));
			distributionArrangeShape(t, i, area, 4, 5, true, Direction.Center);
			
			int col = i % 4;
			int row = i / 4;
			
			t.setColumnNumber(col);
			t.setRowNumber(row);
			c.addToGameData(t);
			scene.attachChild(t);
		}
		
		// In endless mode a level is generated first, so that applyLevelData has data to apply.
		if (c.Endless)
		{
			c.generateEndlessLevel();
		}
		c.applyLevelData();
		
		h1 = new HammerButton(0, 0, LtTextureRegion.deepCopy(), false, true, this);
		h2 = new HammerButton(0, 0, LtTextureRegion.deepCopy(), true, false, this);
		h1.setPositionCenter(200f, 715f);
		h2.setPositionCenter(280f, 715f);
		h1.addOnSelectedListener(new HammerButton.OnSelectedListener() {
			@Override
			public void OnSelectedEvent(Object sender) {
				changesound.play();
				h2.setIsSelectedToDefault();
				c.setIsUseBigHammer(false);
				setHand();
			}
		});
		
		h2.addOnSelectedListener(new HammerButton.OnSelectedListener() {
			@Override
			public void OnSelectedEvent(Object sender) {
				changesound.play();
				h1.setIsSelectedToDefault();
				c.setIsUseBigHammer(true);
				setHand();
			}
		});
		
		scene.attachChild(h1);
		scene.attachChild(h2);
		
		h1.setIsSelected(true);
		
		// The stroke text is placed 3 px right of and 1 px below the fill text, with room for 6
		// characters. The fill text is attached last so it draws on top.
		ft = new ChangeableText(405, 12, MainFont, "000", 
				HorizontalAlign.RIGHT, 6);
		st = new ChangeableText(408, 13, MainFontStroke, "000", 
			 HorizontalAlign.LEFT, 6);
		st.setAlpha(0.5f);
		scene.attachChild(st);
		scene.attachChild(ft);
		
		// The tutorial hand loops 10 px left and back, 0.8 s each way. It is scaled to 0.52 around
		// its top-left corner, which setHand's offset relies on.
		hand = new GameShape<Sprite>(new Sprite(0, 0, HandTextureRegion), this);
		MoveByModifier pm = new MoveByModifier(0.8f, -10, 0);

		MoveByModifier pm2 = new MoveByModifier(0.8f, 10, 0);
		SequenceEntityModifier sm = new SequenceEntityModifier(pm, pm2);
		LoopEntityModifier lm = new LoopEntityModifier(sm);
		hand.registerEntityModifier(lm);
		hand.setScaleCenter(0, 0);
		hand.setScale(0.52f);
		hand.setZIndex(9999999);
		scene.attachChild(hand);
		setHand();
		
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				/*
				 * 触摸事件
				 */
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Children are checked in attachment order, and the first tortoise under the
					// touch handles it. A touch over a tortoise never reaches the hammer-button
					// check below.
					for (int i = 0; i < scene.getChildCount(); i++)
					{
						IEntity entity = scene.getChild(i);
						if (entity instanceof Tortoise)
						{
							final Tortoise b = (Tortoise) entity;
							if (b.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
							{
								// This check sits after a tortoise has been found, so taps on the
								// hammer buttons still work during the one-second lock.
								if (stophit) return false;
								c.hit(b);
								
								// Big hammer camera shake: the center jumps by nextInt(12) - 6,
								// which is -6 to 5 px, at 20, 40, 60 and 80 ms, then returns to
								// 240,400 at 100 ms. That point is the center of the 480x800
								// camera.
								if (c.getIsUseBigHammer())
								{
									bighitsound.play();
									vibrator.vibrate(300);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(12)) - 6, (400 + Center.Random.nextInt(12)) - 6);
										}
									}, 20);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(12)) - 6, (400 + Center.Random.nextInt(12)) - 6);
										}
									}, 40);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(12)) - 6, (400 + Center.Random.nextInt(12)) - 6);
										}
									}, 60);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(12)) - 6, (400 + Center.Random.nextInt(12)) - 6);
										}
									}, 80);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter(240f, 400f);
										}
									}, 100);
								} else {
									// Small hammer shake: the same timing with an offset of
									// nextInt(6) - 3, which is -3 to 2 px.
									hitsound.play();
									vibrator.vibrate(100);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(6)) - 3, (400 + Center.Random.nextInt(6)) - 3);
										}
									}, 20);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(6)) - 3, (400 + Center.Random.nextInt(6)) - 3);
										}
									}, 40);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(6)) - 3, (400 + Center.Random.nextInt(6)) - 3);
										}
									}, 60);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter((240 + Center.Random.nextInt(6)) - 3, (400 + Center.Random.nextInt(6)) - 3);
										}
									}, 80);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											getEngine().getCamera().setCenter(240f, 400f);
										}
									}, 100);
								}
								stophit = true;
								
								/*
								 * 一秒后检查是否过关并评星
								 */
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (c.getIsFinished())
										{
											int oldRate = c.getNowLevel().Rate;
											if (c.hitCount <= c.getNowLevel().LeastStep)
											{
												c.getNowLevel().Rate = 3;
											} else if (c.hitCount <= (c.getNowLevel().LeastStep * 4)) {
												c.getNowLevel().Rate = 2;
											} else {
												c.getNowLevel().Rate = 1;
											}
											if (oldRate < c.getNowLevel().Rate && !c.Endless)
											{
												c.getNowLevel().save(Game.this);
											}
											finishsound.play();
											scene.setChildScene(finishedscene, false, true, true);
											Rate.getSource().setCurrentTileIndex(c.getNowLevel().Rate - 1);
										}
										stophit = false;
									}
								}, 1000);
								
								// The counter updates right away, even though the finish check
								// waits a second.
								showCountText();
								
								// makeStars picks from min up to max - 1, so the big hammer spawns
								// 10 to 27 stars and the small hammer 3 to 7.
								if (c.getIsUseBigHammer())
								{
									makeStars(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), 10, 28);
								} else {
									makeStars(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), 3, 8);
								}
								setHand();
								return true;
							}
						}
						// Selecting an unselected button here triggers the selection listeners set
						// above. Tapping the button that is already selected falls through.
						if (entity instanceof HammerButton)
						{
							HammerButton h = (HammerButton) entity;
							if (h.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && !h.getIsSelected())
							{
								h.setIsSelected(true);
								return true;
							}
						}
					}
				}
				return false;
			}
		});
		
		// These corners, (0,0), (136,0), (136,48) and (0,48), mark a 136x48 area at the top-left
		// that opens the pause menu.
		scene.addOnSceneAreaTouchListener(new int[] { 0, 136, 136, 0 },
				new int[] { 0, 0, 48, 48 },
				new IOnSceneAreaTouchListener() {
					@Override
					public boolean onSceneAreaTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
						scene.setChildScene(menuscene, false, true, true);
						bighitsound.play();
						return true;
					}
				});
		
		// The touch listener above reads menuscene only when touched, so the menu may be created
		// after that listener is registered.
		menuscene = new MenuScene(getEngine().getCamera());
		menuscene.setBackgroundEnabled(false);

		// Full-screen black at 80% alpha dims the game behind the menu.
		final Rectangle menuback = new Rectangle(0, 0, getCameraWidth(), getCameraHeight());
		menuback.setColor(0, 0, 0, 0.8f);
		menuscene.attachChild(menuback);
		
		SpriteMenuItem menu1 = new SpriteMenuItem(1, Menuitem1Region);
		menu1.setPosition(0, 83);
		menuscene.addMenuItem(menu1);
		
		SpriteMenuItem menu2 = new SpriteMenuItem(2, Menuitem2Region);
		menu2.setPosition(0, 247);
		menuscene.addMenuItem(menu2);
		
		// Item ID 3 shows a different image in endless mode. There it generates a fresh endless
		// level; otherwise it returns to level select.
		SpriteMenuItem menu3 = new SpriteMenuItem(3, c.Endless ? Menuitem5Region : Menuitem3Region);
		menu3.setPosition(0, 394);
		menuscene.addMenuItem(menu3);
		
		SpriteMenuItem menu4 = new SpriteMenuItem(4, Menuitem4Region);
		menu4.setPosition(0, 538);
		menuscene.addMenuItem(menu4);
		
		menuscene.setOnMenuItemClickListener(new MenuScene.IOnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClicked(MenuScene pMenuScene,
					IMenuItem pMenuItem, float pMenuItemLocalX,
					float pMenuItemLocalY) {
				bighitsound.play();
				switch (pMenuItem.getID())
				{
					case 1:
						scene.clearChildScene();
						break;
					case 2:
						replay();
						break;
					case 3:
						if (c.Endless)
						{
							c.generateEndlessLevel();
							replay();
						} else {
							Android.openActivity(Game.this, LevelSelect.class);
							Game.this.finish();
						}
						break;
					case 4:
						Android.openActivity(Game.this, MainMenu.class);
						Game.this.finish();
						break;
				}
				return false;
			}
		});
		
		
		finishedscene = new MenuScene(getEngine().getCamera());
		finishedscene.setBackgroundEnabled(false);

		final Rectangle finishedback = new Rectangle(0, 0, getCameraWidth(), getCameraHeight());
		finishedback.setColor(0, 0, 0, 0.8f);
		finishedscene.attachChild(finishedback);
		
		// Kept as a field so that fixFinishedMenuitem can swap this "next" item out at the same
		// position.
		fmenu1 = new SpriteMenuItem(1, Menuitem5Region);
		fmenu1.setPosition(0, 437);
		finishedscene.addMenuItem(fmenu1);
		
		SpriteMenuItem fmenu2 = new SpriteMenuItem(2, Menuitem2Region);
		fmenu2.setPosition(0, 570);
		finishedscene.addMenuItem(fmenu2);
		
		final GameShape<Sprite> ftitle = new GameShape<Sprite>(new Sprite(7, 36, Congratulation), this);
		finishedscene.attachChild(ftitle);
		
		Rate = new GameShape<TiledSprite>(new TiledSprite(0, 117, RateStar), this);
		finishedscene.attachChild(Rate);
		
		finishedscene.setOnMenuItemClickListener(new MenuScene.IOnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClicked(MenuScene pMenuScene,
					IMenuItem pMenuItem, float pMenuItemLocalX,
					float pMenuItemLocalY) {
				bighitsound.play();
				switch (pMenuItem.getID())
				{
					case 1:
						// In endless mode, newRate is this round's stars. Loading the stored
						// record overwrites Rate, the round's stars are added to it, and the total
						// is saved and submitted. Rate is then put back to the round's value. For
						// example, 10 stored + 3 gives 13 saved. Outside endless mode the level
						// advances only while LevelNumber < LevelList.size().
						if (c.Endless || c.LevelNumber < c.LevelList.size())
						{
							if (c.Endless)
							{
								int newRate = c.getNowLevel().Rate;
								c.getNowLevel().load(Game.this);
								c.getNowLevel().Rate += newRate;
								c.getNowLevel().save(Game.this);
								Log.d("无尽模式总星数", c.getNowLevel().Rate + "");
								c.submitEndlessStars(c.getNowLevel().Rate);
								c.getNowLevel().Rate = newRate;
								c.generateEndlessLevel();
							} else {
								c.LevelNumber++;
							}
							replay();
							if (!c.Endless)
							{
								// Once the level number reaches the list size there is no next
								// level, so the item is replaced by one that leads to level
								// select.
								if (c.LevelNumber >= c.LevelList.size())
								{
									fixFinishedMenuitem();
								}
							}
						}
						break;
					case 2:
						replay();
						break;
					case 3:
						Android.openActivity(Game.this, LevelSelect.class);
						Game.this.finish();
						break;
				}
				return false;
			}
		});
		
		// Applies the same last-level check when the scene is built for a level already at the
		// list size.
		if (!c.Endless)
		{
			if (c.LevelNumber >= c.LevelList.size())
			{
				fixFinishedMenuitem();
			}
		}
		
		return scene;
	}
	
	/**
	 * Shows the tutorial hand only while no hit has been made on levels 1 and 2, and hides it
	 * otherwise. The offset is (-17, -50) × 0.52 = (-8.84, -26) and matches the hand's scale. For
	 * example, level 1 with the small hammer places the hand at (207.16, 334). Points with y 715
	 * sit on the hammer-button row.
	 */
	private void setHand()
	{
		// setHand also runs from the hammer-button listeners, which can be reached while the scene
		// is still being built and before the hand exists.
		if (hand != null)
		{
			if (c.hitCount > 0)
			{
				hand.setVisible(false);
			} else {
				Vector2DF offset = new Vector2DF(-17f, -50f).scale(0.52f);
				if (c.LevelNumber == 1)
				{
					hand.setVisible(true);
					if (!c.getIsUseBigHammer())
					{
						hand.setPosition(new Vector2DF(216f, 360f).plus(offset));
					} else {
						hand.setPosition(new Vector2DF(212f, 715f).plus(offset));
					}
				} else if (c.LevelNumber == 2) {
					hand.setVisible(true);
					if (c.getIsUseBigHammer())
					{
						hand.setPosition(new Vector2DF(331f, 260f).plus(offset));
					} else {
						hand.setPosition(new Vector2DF(313f, 715f).plus(offset));
					}
				} else {
					hand.setVisible(false);
				}
			}
		}
	}
	
	/**
	 * Takes the ID 1 item off the finished scene and adds an ID 3 item at the same y of 437. The
	 * finished menu's handler maps ID 3 to level select.
	 */
	private void fixFinishedMenuitem()
	{
		finishedscene.detachChild(fmenu1);
		SpriteMenuItem fs = new SpriteMenuItem(3, Menuitem3Region);
		fs.setPosition(0, 437);
		finishedscene.addMenuItem(fs);
	}
	
	private void updateHitCountText(String string)
	{
		ft.setText(string);
		st.setText(string);
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		// Menu and back key presses are consumed here. Every other key goes to the superclass.
		boolean ret = true;
		
		if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (scene.hasChildScene())
			{
				scene.clearChildScene();
			} else {
				scene.setChildScene(menuscene, false, true, true);
			}
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key leaves to the screen the level came from: the main menu in endless
			// mode, level select otherwise.
			if (c.Endless)
			{
				Android.openActivity(this, MainMenu.class);
			} else {
				Android.openActivity(this, LevelSelect.class);
			}
			finish();
		} else {
			ret = super.onKeyDown(pKeyCode, pEvent);
		}
		
		return ret;
	}
	
	public void makeStars(float x, float y, int min, int max)
	{
		// The result is in the range min to max - 1. max must be greater than min, because
		// Random.nextInt rejects a bound of zero or less.
		int r = (new Random()).nextInt(max - min) + min;
		for (int i = 0; i < r; i++)
		{
			// Each star gets its own region copy, so each one can use its own frame of the shared
			// image.
			Star s = new Star(0, 0, LtTextureRegion.deepCopy(), this);
			s.setPositionCenter(x, y);
			scene.attachChild(s);
			s.flyout();
		}
	}

	/**
	 * A fixed 480x800 portrait camera. All positions in this file use these coordinates, and
	 * FillResolutionPolicy stretches them to fill the screen.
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
}
