package com.lanbedex.hammeringturtles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game in its host: Robolectric starts the launcher activity the manifest names, the engine
 * runs until the splash hands over, and the screen reached is printed. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("started " + screen.getClass().getSimpleName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Activity next = open(shadowOf(screen).getNextStartedActivity());
		System.out.println("reached " + next.getClass().getSimpleName());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException
	{
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
