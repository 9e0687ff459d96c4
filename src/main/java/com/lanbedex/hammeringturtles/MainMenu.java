/*
 * Shows the title screen. LoadResources fills the texture, music and sound fields, and LoadScene
 * reads those texture regions to build a portrait 480 by 800 scene. Two touch areas on the scene
 * play a hit sound: one opens LevelSelect and closes this activity, the other shows a dialog that
 * can open a URL string resource. A small button opens the OpenFeint dashboard, and three copies
 * of the turtle art rotate endlessly, two of them dark and translucent. onLoadComplete starts the
 * music and asks the Center application object to set up OpenFeint, and onPause and onResume pause
 * and resume that music with the activity.
 */
package com.lanbedex.hammeringturtles;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Path;
import android.graphics.Region;

import com.openfeint.api.ui.Dashboard;
import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameScene;
import com.lanbedex.andengine.GameShape;
import com.lanbedex.andengine.IOnSceneAreaTouchListener;
import com.lanbedex.core.R;
import com.lanbedex.core.android.Android;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationAtModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MainMenu extends GameActivity {
	
	//変数
	Path touchPath;
    Path touchPath2;
    Region touchRegion;
    Region touchRegion2;
    
    private TextureRegion MainMenuTurtlesTextureRegion; //タイトル背景亀
    private TextureRegion BackgroundTextureRegion; //背景
    private TextureRegion OpenFeintTextureRegion; //OpenFeint
    private Music MainMusic; //音楽
    private Sound bighitsound; //大音量のボックスクリック音

	@Override
	public void onLoadComplete() 
	{
		super.onLoadComplete();
		
		// Playback starts once loading is reported complete; LoadResources turned looping off, so
		// the track plays through once.
		MainMusic.play();
		
		// The application context is cast to Center, so the app's application object must be a
		// Center or this throws ClassCastException.
		Center c = (Center)getApplicationContext();
		c.initOpenFeint();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// The null check covers a pause that comes before the music exists or after loading it
		// failed.
		if (MainMusic != null) 
		{
			MainMusic.pause();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if (MainMusic != null) 
		{
			MainMusic.resume();
		}
	}
	
	@Override
	public void LoadResources() //リソースの読み込み
	{
		// LoadScene reads these three regions, so they must be set before the scene is built.
		BackgroundTextureRegion = loadBitmapTexture(512, 1024, "mainmenu.jpg");
		MainMenuTurtlesTextureRegion = loadBitmapTexture(512, 512, "mainmenuturtles.png");
		OpenFeintTextureRegion = loadBitmapTexture(128, 128, "openfeint.png");
		
		try 
		{
			MainMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "main.mp3");
			MainMusic.setLooping(false);
    		bighitsound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bighit.mp3");
		} 
		catch (IOException e) 
		{
			// On failure the stack trace is printed and loading goes on, and whichever of
			// MainMusic and bighitsound was not yet assigned stays null.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds a modal dialog from string resource IDs. Only the positive button acts, passing
	 * urlResID to Android.openUrl. The negative button has no listener, so it just closes the
	 * dialog. urlResID is final because the anonymous listener captures it.
	 */
	public void openUrlDialog(int titleResID, int msgResID, int yesResID, int noResID, final int urlResID)
	{
    	new AlertDialog.Builder(this)
	    .setIcon(android.R.drawable.btn_star)
	    .setTitle(titleResID)
	    .setMessage(msgResID)
	    .setPositiveButton(yesResID, 
	    		new DialogInterface.OnClickListener()
		    {
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					Android.openUrl(MainMenu.this, urlResID);
				}
		    }
	    )
	    .setNegativeButton(noResID, null)
	    .create()
	    .show();
	}
	
	@Override
	public Scene LoadScene() //インターフェース
	{
		final GameScene scene = new GameScene(); //ゲームシーン
		scene.setBackground(BackgroundTextureRegion); //背景をセット。
		
		//判定を付けるボックスの四隅を渡す。
		scene.addOnSceneAreaTouchListener(new int[]{0,480,480,0}, //ボックスの四隅
				new int[]{509,480,548,643}, //タッチ判定を有効にする範囲
				new IOnSceneAreaTouchListener(){

					@Override
					public boolean onSceneAreaTouchEvent(
							Scene pScene,
							TouchEvent pSceneTouchEvent) 
					{
						// Every event, including moves and ups, returns true, but only ACTION_DOWN
						// plays the sound and changes screen, so one tap leaves only once.
						if(pSceneTouchEvent.isActionDown()) //タッチ判定は指が触れた時だけ処理する。
						{
							bighitsound.play(); //ボックスクリック音を出す。
							
							//レベル選択画面へ行く。
							Android.openActivity(MainMenu.this, LevelSelect.class);
							
							// Finishing here means Back from LevelSelect does not come back to
							// this menu.
							finish(); //これまでのインターフェースを閉じる。
						}
						
						return true;
					}
				}
		);
		
		//判定を付けるボックスの四隅を渡す。
		scene.addOnSceneAreaTouchListener(new int[]{0,480,480,0}, //ボックスの四隅
				new int[]{641,671,719,739}, //タッチ判定を有効にする範囲
				new IOnSceneAreaTouchListener(){

					@Override
					public boolean onSceneAreaTouchEvent(
							Scene pScene,
							TouchEvent pSceneTouchEvent) 
					{
						if(pSceneTouchEvent.isActionDown()) //タッチ判定は指が触れた時だけ処理する。
						{
							bighitsound.play(); //ボックスクリック音を出す。
							
							// Every argument is a string resource ID; the last one names the URL
							// opened when the positive button is pressed.
							openUrlDialog(R.string.sorry,
					    				R.string.endlessmodelockedmessage,
					    				R.string.buyfullversion, 
					    				R.string.cancel, 
					    				R.string.fullversionurl);
						}
						
						return true;
					}
				}
		);
		
		// The arguments are duration in seconds, start and end rotation, and rotation centre. That
		// gives one full turn every 25 seconds about local point (213, 213).
		RotationAtModifier rm = new RotationAtModifier(25,0,360,213,213);
        LoopEntityModifier lm = new LoopEntityModifier(rm);
        
        // At 15 seconds per turn, this copy spins faster than the other two.
        RotationAtModifier rm2 = new RotationAtModifier(15,0,360,213,213);
        LoopEntityModifier lm2 = new LoopEntityModifier(rm2);
		
        // deepCopy gives each sprite its own texture region object instead of sharing the field's
        // instance.
        GameShape<Sprite> mts = new GameShape<Sprite>(new Sprite(0,0,MainMenuTurtlesTextureRegion.deepCopy()), this);
		mts.setPositionCenter(286,370);
		mts.registerEntityModifier(lm);
		// RGB 0,0,0 at alpha 0.27 draws this copy as a dark, mostly transparent shape, and scale
		// 0.45 makes it under half size.
		mts.setColor(0,0,0,0.27f);
		mts.setScale(0.45f);
		scene.attachChild(mts);
		
        GameShape<Sprite> mts2 = new GameShape<Sprite>(new Sprite(0,0,MainMenuTurtlesTextureRegion.deepCopy()), this);
		mts2.setPositionCenter(435,-7);
		mts2.registerEntityModifier(lm2);
		mts2.setColor(0,0,0,0.27f);
		mts2.setScale(0.45f);
		scene.attachChild(mts2);
        
        // onAreaTouched is called only because this sprite is registered as a touch area below.
        GameShape<Sprite> OpenFeint = new GameShape<Sprite>(new Sprite(0,0,OpenFeintTextureRegion), this){
        
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
        		// Returns true only for ACTION_DOWN, so other touch events on the button are not
        		// reported as handled.
        		boolean isTouched = false;
				
        		if(pSceneTouchEvent.isActionDown())
				{
					bighitsound.play();
					
					Dashboard.open();
					
					isTouched = true;
				}
        		
        		return isTouched;
			}
        };
        OpenFeint.setPositionCenter(44,447);
        scene.attachChild(OpenFeint);
        scene.registerTouchArea(OpenFeint);
        // Binding routes the moves and ups that follow a down to the touch area that took that
        // down.
        scene.setTouchAreaBindingEnabled(true);
		
        // Unlike the two copies above, this one keeps its plain colour and default scale.
        GameShape<Sprite> mt = new GameShape<Sprite>(new Sprite(0,0,MainMenuTurtlesTextureRegion.deepCopy()), this);
		mt.setPositionCenter(217,307);
		// Its own loop: one shared with mts would advance once per sprite each frame.
		mt.registerEntityModifier(new LoopEntityModifier(new RotationAtModifier(25,0,360,213,213)));
		scene.attachChild(mt);
		
		return scene;
	}

	@Override
	public int getCameraHeight() {
		// The camera is 480 by 800 in portrait, and FillResolutionPolicy stretches it over the
		// whole surface without keeping the aspect ratio.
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
	protected int getLayoutID() {
		// These are returned to GameActivity as the layout resource and the ID of the render
		// surface view inside it.
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

	@Override
	public EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	
}
