/*
 * Runs the splash activity under Robolectric and checks that it starts no other activity and is
 * not finishing after idle(4900), and that the main menu has opened after 200 more.
 */
package com.lanbedex.hammeringturtles;

import static com.lanbedex.hammeringturtles.Player.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest
{
	@Test
	public void logoFadesForFiveSecondsThenMainMenuOpens()
	{
		Splash splash = start(Splash.class);
		idle(4900);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());
		// The two steps total 5100, so they fall on either side of the five-second mark named in
		// the test.
		idle(200);
		assertOpened(splash, MainMenu.class);
	}
}
