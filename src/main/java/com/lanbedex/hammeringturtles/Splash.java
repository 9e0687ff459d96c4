/*
 * Shows a logo on a white screen, fades it in and out over five seconds, then opens MainMenu and
 * closes itself. LoadResources creates and loads the texture that LoadScene's sprite draws. The
 * completion listener on the fade sequence then drives the switch to the next activity.
 */
package com.lanbedex.hammeringturtles;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.core.R;
import com.lanbedex.core.android.Android;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Splash extends GameActivity {
	// ===========================================================
    // Fields
    // ===========================================================
    private BitmapTextureAtlas LogoTextureAtlas;
    private TextureRegion LogoTextureRegion;

    // ===========================================================
    // Override Methods
    // ===========================================================
	@Override	
	public void LoadResources()
	{
		// The 512 by 256 atlas must be big enough to hold the image placed at its top-left corner
		// (0, 0). BILINEAR smooths the logo when it is drawn scaled down.
		LogoTextureAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
        LogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LogoTextureAtlas, this,"skydlogo.png", 0, 0);
        
        // Without loading the atlas into the texture manager, the sprite would have no texture to
        // draw.
        getEngine().getTextureManager().loadTexture(this.LogoTextureAtlas);
	}
	
	@Override
	public Scene LoadScene()
	{
		Scene scene = new Scene();
		scene.setBackground(new ColorBackground(1,1,1));
		
		Sprite skydlogo = new Sprite(240,400,LogoTextureRegion);
		skydlogo.setScale(0.6f);
		// Centres the sprite on (240, 400), the middle of the 480 by 800 camera; for a 400 pixel
		// wide image, x becomes 240 - 200 = 40. The unscaled size is correct here because scaling
		// is applied about the sprite's centre.
		skydlogo.setPosition(240 - skydlogo.getWidth()/2f,
						  400 - skydlogo.getHeight()/2f);
		// Starting at zero keeps the logo hidden before the first modifier update.
		skydlogo.setAlpha(0);
		// The timeline is 0.5 s hidden, 1.5 s fading in, 1.0 s fully visible and 2.0 s fading out,
		// 5.0 s in all.
		SequenceEntityModifier sem = new SequenceEntityModifier(new AlphaModifier(0.5f,0,0),
								        						new AlphaModifier(1.5f,0,1.0f),
								        						new AlphaModifier(1.0f,1,1),
								        						new AlphaModifier(2.0f,1.0f,0));
		skydlogo.registerEntityModifier(sem);
		
		sem.addModifierListener(new IModifier.IModifierListener<IEntity>(){

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				// This runs once, after the whole sequence ends; finishing Splash keeps Back from
				// returning to it.
				Android.openActivity(Splash.this,MainMenu.class);
				finish();
				
			}

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				
			}
			
		});
		
		scene.attachChild(skydlogo);
		
		return scene;
	}
	
	@Override
	public int getCameraWidth()
	{
		return 480;
	}

	@Override
	public int getCameraHeight()
	{
		return 800;
	}

	@Override
	public IResolutionPolicy getResolutionPolicy()
	{
		return new FillResolutionPolicy();
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{
		return R.id.game_rendersurfaceview;
	}

	@Override
	public EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
}
