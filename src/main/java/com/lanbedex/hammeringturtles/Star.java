/*
 * A star sprite that, when created, either picks one of two fixed frames or keeps its first one,
 * and takes a random scale below 0.5. flyout moves it a random distance in a random direction
 * while shrinking it to nothing. Afterwards it removes the star from its parent and unloads its
 * buffers on the update thread.
 */
package com.lanbedex.hammeringturtles;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameShape;
import com.lanbedex.core.vector.Vector2DF;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Star extends GameShape<AnimatedSprite>{
	
	/// <param name="pX">X座標</param>
	/// <param name="pY">Y座標</param>
	/// <param name="pTiledTextureRegion">スプライトリージョン</param>
	/// <param name="parentActivity">所属Activity</param>
	public Star(float pX, float pY,
				TiledTextureRegion pTiledTextureRegion,
				GameActivity parentActivity) 
	{
		//スプライトの設置
		super(new AnimatedSprite(pX, pY, pTiledTextureRegion),
				parentActivity);
		
		// nextInt(3) yields 0, 1 or 2, each about a third of the time; case 2 and default leave
		// the starting frame as it is.
		int starType = Center.Random.nextInt(3); //星の光り方をランダムに決める。
		
		switch (starType)
		{
			case 0:
				//通常の光
				normalLight();
				break;
			case 1:
				//強い光
				highLight();
				break;
			case 2:
				//そのまま
				break;
			default:
				break;
		}
		
		// nextFloat lies in [0, 1), so the scale falls in [0, 0.5), and a draw near 0 gives an
		// almost invisible star.
		setScale(Center.Random.nextFloat()*0.5f);
	}
	
	public void normalLight()
	{
		// A single 1 ms frame with loop count 0 plays once and then rests on tile 1.
		getSource().animate(new long[] {1}, 
                           new int[] {1}, 
                           0);
	}
	
	public void highLight()
	{
		getSource().animate(new long[] {1}, 
                           new int[] {0}, 
                           0);
	}
	
	//星を飛び散らせながら縮めて消す。
	public void flyout()
	{
		Vector2DF pos = getPosition();
		
		//ランダムで方向と距離を決める
		Vector2DF traveldirection = new Vector2DF().setLength(Center.Random.nextFloat()*150 + 50).setAngle(Center.Random.nextFloat()*360);
		
		//移動先
		Vector2DF dest = pos.plusNew(traveldirection);
		
		// Duration grows with distance at 0.0025 s per unit, from 0.125 s for 50 up to 0.5 s for
		// 200; a distance of 120 gives 0.3 s. Every star therefore moves at the same speed.
		MoveModifier mm = new MoveModifier(traveldirection.getLength()*0.0025f, pos.getX(), dest.getX(), pos.getY(), dest.getY());
		ScaleModifier sm = new ScaleModifier(traveldirection.getLength()*0.0025f, getScaleX(), 0);
		ParallelEntityModifier pem = new ParallelEntityModifier(mm, sm);
		
		pem.addModifierListener(new IModifier.IModifierListener<IEntity>(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				getParentActivity().runOnUpdateThread(new Runnable(){ //更新スレッドで削除してバッファを解放する。

					@Override
					public void run() {
						setVisible(false);
						getParent().detachChild(Star.this);
						
						// Both the texture region's buffer and the vertex buffer are unloaded only
						// after detaching, once the star is no longer drawn.
						BufferObjectManager.getActiveInstance().unloadBufferObject(getSource().getTextureRegion().getTextureBuffer());
						BufferObjectManager.getActiveInstance().unloadBufferObject(getSource().getVertexBuffer());
					}
					
				});
			}
			
		});
		
		registerEntityModifier(pem);
	}
}
