/*
 * Robolectric tests that play the board screen through Player's taps and keys. They cover the
 * first layout, how each hammer flips a turtle's neighbours, the second-long lock after a hit,
 * star rating and saving, the finished screen's buttons and the pause menu. The helpers map board
 * cells to screen points and read the turtles back into a column-by-row grid.
 */
package com.lanbedex.hammeringturtles;

import static com.lanbedex.hammeringturtles.Player.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.lanbedex.andengine.GameShape;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	/**
	 * Screen points of the two hammer buttons, which share one row.
	 */
	static final float SMALL_HAMMER_X = 200, BIG_HAMMER_X = 280, HAMMER_Y = 715;

	/** Taps the centre of the turtle's cell: the board spans x 25..455 and y 105..642.5 in cells of 107.5 px. */
	static void hit(Game game, int column, int row)
	{
		// Column 1, row 2 is tapped at (25 + 107.5 * 1.5, 105 + 107.5 * 2.5) = (186.25, 373.75).
		tap(game, 25 + 107.5f * (column + 0.5f), 105 + 107.5f * (row + 0.5f));
	}

	static boolean[][] board(Game game)
	{
		boolean[][] standing = new boolean[4][5];
		for (Tortoise t : onScene(game, Tortoise.class)) standing[t.getColumnNumber()][t.getRowNumber()] = t.getIsStand();
		return standing;
	}

	static String counter(Game game)
	{
		return ReflectionHelpers.<ChangeableText>getField(game, "ft").getText();
	}

	static void assertFinishedWithTile(Game game, int tile)
	{
		assertSame(ReflectionHelpers.getField(game, "finishedscene"), game.getEngine().getScene().getChildScene());
		assertEquals(tile, ReflectionHelpers.<GameShape<TiledSprite>>getField(game, "Rate").getSource().getCurrentTileIndex());
	}

	private static void flip(boolean[][] board, int... cells)
	{
		// Cells come as column, row pairs, and each pair's standing state is inverted.
		for (int i = 0; i < cells.length; i += 2) board[cells[i]][cells[i + 1]] ^= true;
	}

	private static void key(Game game, int keyCode)
	{
		game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void boardStartsAsTheLevelSaysWithTheSmallHammerAndTheHandHint()
	{
		Game game = start(Game.class);
		List<Tortoise> turtles = onScene(game, Tortoise.class);
		// Turtles are added row by row, so child i sits in column i % 4, row i / 4.
		assertEquals(20, turtles.size());
		for (int i = 0; i < 20; i++)
		{
			assertEquals(i % 4, turtles.get(i).getColumnNumber());
			assertEquals(i / 4, turtles.get(i).getRowNumber());
			assertEquals(25 + 107.5f * (i % 4 + 0.5f), turtles.get(i).getSceneCenterCoordinates()[0], 0.01f);
		}
		assertArrayEquals(center().LevelList.get(0).GameData, board(game));
		assertEquals("00 / 1", counter(game));

		List<HammerButton> hammers = onScene(game, HammerButton.class);
		GameShape<Sprite> hand = ReflectionHelpers.getField(game, "hand");
		assertTrue(hammers.get(0).getIsSelected() && !hammers.get(1).getIsSelected());
		// Tile 4 marks the selected small hammer. After the switch the big one shows 5 and the
		// small one 2.
		assertEquals(4, hammers.get(0).getSource().getCurrentTileIndex());
		assertTrue(hand.isVisible());
		// The hand's y is 50 * 0.52 = 26 px above 360 at first, and above the hammer row at 715
		// once the big hammer is chosen.
		assertEquals(360 - 50 * 0.52f, hand.getY(), 0.01f);

		tap(game, BIG_HAMMER_X, HAMMER_Y);
		assertTrue(center().getIsUseBigHammer());
		assertTrue(hammers.get(1).getIsSelected() && !hammers.get(0).getIsSelected());
		assertEquals(5, hammers.get(1).getSource().getCurrentTileIndex());
		assertEquals(2, hammers.get(0).getSource().getCurrentTileIndex());
		assertEquals(715 - 50 * 0.52f, hand.getY(), 0.01f);

		// From level 3 on the hand is not shown.
		center().LevelNumber = 3;
		assertFalse(ReflectionHelpers.<GameShape<Sprite>>getField(start(Game.class), "hand").isVisible());
	}

	@Test
	public void hitFlipsTheFourBesideTheTurtleWhichKeepsItsSide()
	{
		Game game = start(Game.class);
		boolean[][] expected = board(game);
		// The hit turtle shows tile 2 and keeps its side. The stars, a 100 ms vibration and the
		// hidden hand come at once, while the flips wait for the check about a second later.
		hit(game, 1, 2);
		assertEquals("01 / 1", counter(game));
		for (Tortoise t : onScene(game, Tortoise.class))
		{
			if (t.getColumnNumber() == 1 && t.getRowNumber() == 2) assertEquals(2, t.getSource().getCurrentTileIndex());
		}
		assertFalse(onScene(game, Star.class).isEmpty());
		assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertFalse(ReflectionHelpers.<GameShape<Sprite>>getField(game, "hand").isVisible());
		idle(1100);
		// The four cells beside (1, 2).
		flip(expected, 0, 2, 2, 2, 1, 1, 1, 3);
		assertArrayEquals(expected, board(game));
		assertTrue(onScene(game, Star.class).isEmpty());
		assertEquals(240, game.getEngine().getCamera().getCenterX(), 0);
	}

	@Test
	public void hammersReachOnlyTheirNeighboursWithinTheBoard()
	{
		Game game = start(Game.class);
		boolean[][] expected = board(game);
		// Neighbours off the board are skipped. The small hammer in corner (3, 4) flips 2 cells,
		// the big one in corner (0, 0) flips 3, and on edge cell (3, 2) it flips 5.
		hit(game, 3, 4);
		idle(1100);
		flip(expected, 2, 4, 3, 3);
		assertArrayEquals(expected, board(game));
		tap(game, BIG_HAMMER_X, HAMMER_Y);
		hit(game, 0, 0);
		idle(1100);
		flip(expected, 1, 0, 0, 1, 1, 1);
		assertArrayEquals(expected, board(game));
		hit(game, 3, 2);
		idle(1100);
		flip(expected, 2, 1, 2, 2, 2, 3, 3, 1, 3, 3);
		assertArrayEquals(expected, board(game));
	}

	@Test
	public void hitsAreIgnoredUntilTheCheckASecondLater()
	{
		Game game = start(Game.class);
		// The second hit comes before the check and is not counted. After 1100 ms, hits count
		// again.
		hit(game, 3, 4);
		hit(game, 0, 0);
		assertEquals("01 / 1", counter(game));
		idle(1100);
		hit(game, 0, 0);
		assertEquals("02 / 1", counter(game));
	}

	@Test
	public void solvingRatesAndSavesTheLevelAndNextPlaysTheNextOne()
	{
		Game game = start(Game.class);
		hit(game, 1, 2);
		idle(1100);
		// One hit equals LeastStep, which gives tile 2 and a stored rate of 3.
		assertFinishedWithTile(game, 2);
		assertEquals(3, storedRate("level1"));

		// (240, 497) is Next: level 2 loads with the counter reset.
		tap(game, 240, 497);
		assertEquals(2, center().LevelNumber);
		assertFalse(game.getEngine().getScene().hasChildScene());
		assertEquals("00 / 1", counter(game));
		assertArrayEquals(center().LevelList.get(1).GameData, board(game));
	}

	@Test
	public void moreHitsEarnFewerStarsAndOnlyABetterRateIsSaved()
	{
		Game game = start(Game.class);
		// Round one solves in 3 hits for tile 1, a rate of 2. Round two solves in 5 hits for tile
		// 0, a rate of 1, which is worse, so the stored rate stays 2. (240, 630) replays.
		for (int round = 0; round < 2; round++)
		{
			// Two hits (round 1) or four (round 2) that undo each other, then the solving hit.
			for (int i = 0; i < 2 * (round + 1); i++)
			{
				hit(game, 3, 4);
				idle(1100);
			}
			hit(game, 1, 2);
			idle(1100);
			assertFinishedWithTile(game, 1 - round);
			assertEquals(2, storedRate("level1"));
			tap(game, 240, 630);
			assertEquals("00 / 1", counter(game));
		}
	}

	@Test
	public void lastLevelOffersLevelSelectInsteadOfNext()
	{
		// Level 6 needs three hits, one small and two big. On the last level, (240, 497) opens
		// level select.
		center().LevelNumber = center().LevelList.size();
		Game game = start(Game.class);
		hit(game, 0, 2);
		idle(1100);
		tap(game, BIG_HAMMER_X, HAMMER_Y);
		hit(game, 1, 3);
		idle(1100);
		hit(game, 2, 1);
		idle(1100);
		assertFinishedWithTile(game, 2);
		tap(game, 240, 497);
		assertOpened(game, LevelSelect.class);
	}

	@Test
	public void pauseMenuResumesAndReplays()
	{
		Game game = start(Game.class);
		Scene scene = game.getEngine().getScene();
		hit(game, 3, 4);
		idle(1100);
		// (60, 20) is the pause button and (240, 150) resumes, and the menu key also toggles the
		// pause menu. (240, 300) replays, resetting both the counter and the board.
		tap(game, 60, 20);
		assertSame(ReflectionHelpers.getField(game, "menuscene"), scene.getChildScene());
		tap(game, 240, 150);
		assertFalse(scene.hasChildScene());
		key(game, KeyEvent.KEYCODE_MENU);
		assertTrue(scene.hasChildScene());
		key(game, KeyEvent.KEYCODE_MENU);
		assertFalse(scene.hasChildScene());

		key(game, KeyEvent.KEYCODE_MENU);
		tap(game, 240, 300);
		assertFalse(scene.hasChildScene());
		assertEquals("00 / 1", counter(game));
		assertArrayEquals(center().LevelList.get(0).GameData, board(game));
	}

	@Test
	public void pauseMenuAndBackLeaveTheGame()
	{
		Game game = start(Game.class);
		// The pause-menu entries at (240, 460) and (240, 590) leave for level select and the main
		// menu, and back goes to level select.
		tap(game, 60, 20);
		tap(game, 240, 460);
		assertOpened(game, LevelSelect.class);

		game = start(Game.class);
		tap(game, 60, 20);
		tap(game, 240, 590);
		assertOpened(game, MainMenu.class);

		game = start(Game.class);
		key(game, KeyEvent.KEYCODE_BACK);
		assertOpened(game, LevelSelect.class);
	}
}
