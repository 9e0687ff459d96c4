/*
 * Wraps an AnimatedSprite as a button with two flags, selected and big, which together pick one of
 * four sprite frames. Each setter replays a short scale animation. Selecting notifies the
 * registered listeners after the frame and animation are updated, and passes the button itself as
 * sender. The constructor only stores the flags, so the shown frame and scale first change when a
 * setter runs.
 */
package com.lanbedex.hammeringturtles;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameShape;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class HammerButton extends GameShape<AnimatedSprite>
{
	@FunctionalInterface
	public interface OnSelectedListener {
		public void OnSelectedEvent(Object sender);
	}

	private boolean _IsSelected = false;
	private boolean _IsBig = false;

	private ArrayList<OnSelectedListener> _SelectedListenerList = null;

	public HammerButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion, boolean big, boolean selected, GameActivity parentActivity)
	{
		super(new AnimatedSprite(pX, pY, pTiledTextureRegion), parentActivity);
		
		_IsBig = big;
		_IsSelected = selected;
	}	
	
	/**
	 * Picks a frame from the two flags (selected and big 5, selected only 4, big only 3, neither
	 * 2) and shows it once. Each branch then chains two 0.1 s scale steps that start from the
	 * current X scale: selected pops to 1.2 and settles at 0.9, unselected dips to 0.3 and settles
	 * at 0.7.
	 */
	void changeShowImage() 
	{
		if (getIsSelected()) 
		{
			if (getIsBig()) 
			{
				getSource().animate(new long[] { 1 }, new int[] { 5, }, 1);
			}
			else 
			{
				getSource().animate(new long[] { 1 }, new int[] { 4, }, 1);
			}
			
			ScaleModifier sm1 = new ScaleModifier(0.1f, getScaleX(), 1.2f);
			ScaleModifier sm2 = new ScaleModifier(0.1f, 1.2f, 0.9f);
			SequenceEntityModifier sq = new SequenceEntityModifier(sm1, sm2);
			registerEntityModifier(sq);
		}
		else 
		{
			if (getIsBig()) 
			{
				getSource().animate(new long[] { 1 }, new int[] { 3, }, 1);
			}
			else 
			{
				getSource().animate(new long[] { 1 }, new int[] { 2, }, 1);
			}
			
			ScaleModifier sm1 = new ScaleModifier(0.1f, getScaleX(), 0.3f);
			ScaleModifier sm2 = new ScaleModifier(0.1f, 0.3f, 0.7f);
			SequenceEntityModifier sq = new SequenceEntityModifier(sm1, sm2);
			registerEntityModifier(sq);
		}
	}
	
	
	public boolean getIsSelected() {
		return _IsSelected;
	}

	public void setIsSelected(boolean value) {
		_IsSelected = value;
		changeShowImage();
		
		// Only a true value fires listeners, and it fires on every call, even if the button was
		// already selected.
		if (value) onSelected();
	}

	public void setIsSelectedToDefault() {
		setIsSelected(false);
	}

	public boolean getIsBig() {
		return _IsBig;
	}

	public void setIsBig(boolean value) {
		_IsBig = value;
		changeShowImage();
	}

	public void setIsBigToDefault() {
		setIsBig(false);
	}
	
	/**
	 * The list is created on the first add. Adding a listener that is already present returns
	 * false and adds nothing.
	 */
	public boolean addOnSelectedListener(OnSelectedListener listener) {
		if (_SelectedListenerList == null) {
			_SelectedListenerList = new ArrayList<OnSelectedListener>();
		} else {
			if (_SelectedListenerList.contains(listener)) return false;
		}
		_SelectedListenerList.add(listener);
		return true;
	}

	public boolean removeOnSelectedListener(OnSelectedListener listener) {
		if (_SelectedListenerList != null && _SelectedListenerList.contains(listener)) {
			_SelectedListenerList.remove(listener);
			return true;
		} else return false;
	}

	public void clearOnSelectedListeners() {
		if (_SelectedListenerList != null) {
			_SelectedListenerList.clear();
		}
	}

	protected void onSelected() {
		if (_SelectedListenerList != null) {
			// Listeners must not add or remove listeners from inside the callback, because
			// changing the ArrayList during this for-each makes it throw
			// ConcurrentModificationException.
			for (OnSelectedListener listener : _SelectedListenerList) {
				listener.OnSelectedEvent(this);
			}
		}
	}
}
