/*
 * Robolectric tests for the level select screen. They check which level buttons are locked and
 * which tile each shows from stored rates, and opening a level. They also cover turning between
 * the two pages by swiping, and the score page that submits the star total and opens the
 * leaderboard.
 */
package com.lanbedex.hammeringturtles;

import static com.lanbedex.hammeringturtles.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.lanbedex.andengine.GameShape;
import com.openfeint.api.OpenFeint;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
	// Level n's button centre on the first page: 3 columns of 144 px and rows of 139.2 px from (24, 24).
	private static final float LEVEL1_X = 96, LEVEL2_X = 240, FIRST_ROW_Y = 94;

	private static int tile(LevelButton button)
	{
		return button.getSource().getCurrentTileIndex();
	}

	/**
	 * Sets a level's rate in memory and writes it to preferences through Level.save.
	 */
	private static void rate(int level, int rate)
	{
		Level data = center().LevelList.get(level - 1);
		data.Rate = rate;
		data.save(center());
	}

	@Test
	public void openLevelStartsTheGameAndLockedLevelDoesNothing()
	{
		// Set beforehand so the test can check that opening a level turns endless mode off.
		center().Endless = true;
		LevelSelect select = start(LevelSelect.class);
		List<LevelButton> buttons = onScene(select, LevelButton.class);
		assertEquals(center().LevelList.size(), buttons.size());
		assertFalse(buttons.get(0).getIsLocked());
		// An open unrated level shows tile 1, and a locked one shows tile 0.
		assertEquals(1, tile(buttons.get(0)));
		assertTrue(buttons.get(1).getIsLocked());
		assertEquals(0, tile(buttons.get(1)));

		tap(select, LEVEL2_X, FIRST_ROW_Y);
		assertNull(shadowOf(select).getNextStartedActivity());
		tap(select, LEVEL1_X, FIRST_ROW_Y);
		assertOpened(select, Game.class);
		assertEquals(1, center().LevelNumber);
		assertFalse(center().Endless);
	}

	@Test
	public void swipesTurnPagesOnlyWithinThePagesThatExistAndBackOpensMainMenu()
	{
		LevelSelect select = start(LevelSelect.class);
		Scene dots = select.getEngine().getScene().getChildScene();
		// The first swipe moves to the second page and the next one moves back. Of the two later
		// leftward swipes only one can move, so the camera ends at 240 + 480 = 720.
		swipe(select, 300, 100);
		swipe(select, 100, 470);
		idle(1000);
		assertEquals(240, select.getEngine().getCamera().getCenterX(), 0.5f);
		for (int i = 0; i < 2; i++) swipe(select, 470, 20);
		idle(1000);
		assertEquals(720, select.getEngine().getCamera().getCenterX(), 0.5f);
		// The page dots show tile 1 for the current page and 0 for the other.
		assertEquals(0, ((GameShape<TiledSprite>) dots.getChild(0)).getSource().getCurrentTileIndex());
		assertEquals(1, ((GameShape<TiledSprite>) dots.getChild(1)).getSource().getCurrentTileIndex());

		select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertOpened(select, MainMenu.class);
	}

	@Test
	public void scorePageSubmitsTheStarTotalAndShowsTheLeaderboard()
	{
		rate(1, 3);
		rate(2, 2);
		LevelSelect select = start(LevelSelect.class);
		// Rates 3 and 2 make 5 out of 3 stars per level.
		assertEquals("5 / " + center().LevelList.size() * 3, onScene(select, ChangeableText.class).get(1).getText());
		swipe(select, 470, 20);
		idle(1000);
		// On the second page, (240, 321) submits the total and (240, 484) opens the leaderboard.
		tap(select, 240, 321);
		List<Long> scores = OpenFeint.getScores("YOUR_LEADERBOARD_ID");
		assertEquals(5L, (long) scores.get(scores.size() - 1));

		tap(select, 240, 484);
		List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("Dashboard");
		assertEquals("leaderboard YOUR_LEADERBOARD_ID: " + scores, shown.get(shown.size() - 1).msg);
	}

	@Test
	public void savedRatesShowAndUnlockTheNextLevel()
	{
		rate(1, 3);
		assertEquals(3, storedRate("level1"));
		// Clearing the in-memory rate means the screen can only show what it reads back from
		// preferences: tile 4 for 3 stars, with level 2 unlocked.
		center().LevelList.get(0).Rate = 0;

		LevelSelect select = start(LevelSelect.class);
		List<LevelButton> buttons = onScene(select, LevelButton.class);
		assertEquals(4, tile(buttons.get(0)));
		assertEquals(1, tile(buttons.get(1)));
		assertTrue(buttons.get(2).getIsLocked());
		tap(select, LEVEL2_X, FIRST_ROW_Y);
		assertOpened(select, Game.class);
		assertEquals(2, center().LevelNumber);
	}
}
