package com.lanbedex.hammeringturtles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.core.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the game as a player does: touches given in the 480 x 800 screen the game is made for, keys and time. */
final class Player
{
	static Center center()
	{
		return (Center) RuntimeEnvironment.getApplication();
	}

	/** The rate stored in the app's shared preferences for that level ID. */
	static int storedRate(String id)
	{
		return center().getSharedPreferences(Center.getAppPackage(), Context.MODE_PRIVATE).getInt(id + "_rate", 0);
	}

	static <T extends Activity> T start(Class<T> screen)
	{
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	static void touch(Activity screen, int action, float x, float y)
	{
		View view = screen.findViewById(R.id.game_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	static void tap(Activity screen, float x, float y)
	{
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		touch(screen, MotionEvent.ACTION_UP, x, y);
	}

	static void swipe(Activity screen, float fromX, float toX)
	{
		touch(screen, MotionEvent.ACTION_DOWN, fromX, 400);
		touch(screen, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400);
		touch(screen, MotionEvent.ACTION_UP, toX, 400);
	}

	static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The screen opened the next screen and closed itself. */
	static void assertOpened(Activity screen, Class<? extends Activity> next)
	{
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent == null ? null : intent.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/** The entities of that type on the screen's scene, in child order. */
	static <T> List<T> onScene(GameActivity screen, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < screen.getEngine().getScene().getChildCount(); i++)
		{
			IEntity child = screen.getEngine().getScene().getChild(i);
			if (type.isInstance(child)) found.add(type.cast(child));
		}
		return found;
	}
}
