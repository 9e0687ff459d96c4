/*
 * Robolectric tests for the main menu. They check that its music follows the activity's pause and
 * resume, the start button, and the endless button that only offers the full version. They also
 * check the button that opens the OpenFeint dashboard, and that other touches do nothing.
 */
package com.lanbedex.hammeringturtles;

import static com.lanbedex.hammeringturtles.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	@Test
	public void musicFollowsPauseAndResumeAndStartOpensLevelSelect()
	{
		// setup runs the full start-up, which plays the music and initializes OpenFeint once, as
		// the single log entry under that tag shows.
		ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		Music music = ReflectionHelpers.getField(controller.get(), "MainMusic");
		assertTrue(music.isPlaying());
		assertEquals(1, ShadowLog.getLogsForTag("OpenFeint").size());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());

		// (240, 540) is the start button.
		tap(controller.get(), 240, 540);
		assertOpened(controller.get(), LevelSelect.class);
	}

	@Test
	public void endlessModeOffersTheFullVersionAndStaysLocked()
	{
		MainMenu menu = start(MainMenu.class);
		// (240, 700) is the endless button, which opens a "Sorry" dialog instead of starting
		// endless mode.
		tap(menu, 240, 700);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Sorry", shadowOf(dialog).getTitle().toString());

		// Declining only closes the dialog, and no screen is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// Accepting starts the ACTION_VIEW intent for the fullversionurl string, the same intent
		// Android.openUrl builds. Endless mode stays off and the menu stays open.
		tap(menu, 240, 700);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(menu.getString(com.lanbedex.core.R.string.fullversionurl), store.getDataString());
		assertFalse(center().Endless);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void openFeintButtonOpensTheDashboardAndOtherTouchesDoNothing()
	{
		MainMenu menu = start(MainMenu.class);
		// Touches away from the buttons start nothing, show no dialog and log no dashboard.
		tap(menu, 240, 100);
		tap(menu, 44, 497);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(ShadowLog.getLogsForTag("Dashboard").isEmpty());

		tap(menu, 44, 447);
		assertEquals("dashboard", ShadowLog.getLogsForTag("Dashboard").get(0).msg);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
