/*
 * A turtle sprite that tracks whether it is standing or lying, plus its row and column. It
 * switches between fixed frames and short animations to show being hit, rolling and flipping.
 * upspring plays the yell and roll sounds, raises the turtle above its siblings and runs a 0.95 s
 * scale bounce. When the middle step starts the posture flips, and when the whole bounce ends the
 * turtle returns to z-index 1 and the fall sound plays.
 */
package com.lanbedex.hammeringturtles;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameShape;

import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Tortoise extends GameShape<AnimatedSprite> {

	Sound rollSound,fallSound,yellSound;
	
	/**
	 * One generator is shared by all turtles; it gives each turtle one of the two yell sounds for
	 * its whole life.
	 */
	public static Random R =new Random();
	
	public Tortoise(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			GameActivity parentActivity,
			Sound roll,Sound fall,
			Sound yell1,Sound yell2) 
	{
		//カメの設置
		super(new AnimatedSprite(pX, pY, pTiledTextureRegion),
				parentActivity);
		
		final float restScale = 0.625f;
		
		setScale(restScale); //かめのおおきさ
		
		stand(); //立った状態で
		
		fallSound = fall; //着地音、転がる音、叫び声（ランダムにどちらか）
		rollSound = roll;
		yellSound = R.nextBoolean() ? yell1 : yell2;
	}
	
	private Boolean _IsStand = true; //スタンドしている？
	public Boolean getIsStand() { return _IsStand; }
	public void setIsStand(Boolean value) { _IsStand = value; }
	public void setIsStandToDefault() { setIsStand(true); }
	
	private int _RowNumber = 0; //カメの行数
	public int getRowNumber() { return _RowNumber; }
	public void setRowNumber(int value) { _RowNumber = value; }
	public void setRowNumberToDefault() { setRowNumber(0); }
	
	private int _ColumnNumber = 0; //カメの列数
	public int getColumnNumber() { return _ColumnNumber; }
	public void setColumnNumber(int value) { _ColumnNumber = value; }
	public void setColumnNumberToDefault() { setColumnNumber(0); }
	
	//叩かれた時のアニメーション
	public void hammering()
	{
		if(getIsStand())
		{
			// Frame durations in ms are 25, 600, 60 and 60, 745 ms in all, played once. This
			// branch ends on frame 0, the frame stand uses, while the lying branch ends on frame
			// 4, the one fall uses.
			getSource().animate(new long[] {25,600,60,60}, 
                    new int[] {2,3,2,0}, 
                    0);
		}
		else
		{
			getSource().animate(new long[] {25,600,60,60}, 
                    new int[] {6,7,6,4}, 
                    0);
		}
	}
	
	public void roll() //ローリング
	{
		// Loop count -1 repeats the four 45 ms frames until another animate call replaces them.
		getSource().animate(new long[] {45,45,45,45},new int[] {1,2,5,6}, -1);
	}
	
	//跳ね上がって裏返る
	public void upspring()
	{
		yellSound.play();
		rollSound.play();
		
		roll();
		
		setZIndex(999); //最前面に表示する。
		getParent().sortChildren();
		
		final float restScale = 0.625f;
		
		
		//拡大・縮小で跳ねる動きを表す。
		ScaleModifier midsm = new ScaleModifier(0.35f, 1,1.05f);
		SequenceEntityModifier sem = new SequenceEntityModifier(new ScaleModifier(0.3f, restScale,1), 
				midsm, 
				new ScaleModifier(0.3f, 1.05f, restScale));
		midsm.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			public void onModifierStarted(IModifier<IEntity> pScaleModifier, IEntity pItem)
			{
				// The flip happens when the middle step starts: a standing turtle falls and a
				// lying one stands, which also updates _IsStand for the final listener.
				if (Tortoise.this.getIsStand()) 
				{
					Tortoise.this.fall();
				}
				else 
				{
					Tortoise.this.stand();
				}
			}
			public void onModifierFinished(IModifier<IEntity> pScaleModifier, IEntity pItem){
				// Rolling restarts because stand or fall has just replaced the roll animation with
				// a still frame.
				Tortoise.this.roll();
				rollSound.play();
				}
		});
		registerEntityModifier(sem);
		sem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			public void onModifierStarted(IModifier<IEntity> spr, IEntity pItem){}
			public void onModifierFinished(IModifier<IEntity> spr, IEntity pItem) 
			{
					// _IsStand already holds the flipped posture, so this only swaps the roll
					// animation for that posture's still frame.
					if (Tortoise.this.getIsStand())
					{
						Tortoise.this.stand();
					}
					else
					{
						Tortoise.this.fall();
					}
					
					Tortoise.this.setZIndex(1); //must!
					Tortoise.this.getParent().sortChildren();
					fallSound.play();
			}
		});
	}
	
	public void stand() //直立した状態
	{
		setIsStand(true);
		getSource().animate(new long[] {1}, 
                           new int[] {0}, 
                           -1);
	}
	
	public void fall() //横たわった状態
	{
		setIsStand(false);
		getSource().animate(new long[] {1}, 
                           new int[] {4}, 
                           -1);
	}
}
