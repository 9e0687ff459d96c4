/*
 * Plays endless mode end to end. A brute-force solver finds the fewest hits for each generated
 * board and the test taps them in. It then checks that stars add up in preferences and on the
 * leaderboard, and that each finished or replayed level is replaced by a new one.
 */
package com.lanbedex.hammeringturtles;

import static com.lanbedex.hammeringturtles.GameTest.*;
import static com.lanbedex.hammeringturtles.Player.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.view.KeyEvent;

import com.openfeint.api.OpenFeint;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndlessTest
{
	/** Cells a hit flips, as bits (column * 5 + row), for the 40 moves: move = (column * 5 + row) * 2 + (big ? 1 : 0). */
	private static final int[] FLIPS = new int[40];
	/**
	 * Move 0 is the small hammer on column 0, row 0. It flips cells (0, 1) and (1, 0), bits 1 and
	 * 5, so FLIPS[0] is 2 + 32 = 34.
	 */
	static
	{
		for (int move = 0; move < 40; move++)
		{
			int column = move / 10, row = move / 2 % 5;
			for (int c = 0; c < 4; c++)
			{
				for (int r = 0; r < 5; r++)
				{
					int dc = Math.abs(c - column), dr = Math.abs(r - row);
					if (move % 2 == 1 ? Math.max(dc, dr) == 1 : dc + dr == 1) FLIPS[move] |= 1 << (c * 5 + r);
				}
			}
		}
	}

	/** The fewest moves, in order, that stand every turtle up; null past the depth. */
	private static int[] solve(int lying, int from, int depth)
	{
		// Hits flip by XOR and commute, and a repeated hit cancels itself, so each move is tried
		// once, in rising order. The depth caps the number of hits.
		if (lying == 0) return new int[0];
		for (int move = from; depth > 0 && move < 40; move++)
		{
			int[] rest = solve(lying ^ FLIPS[move], move + 1, depth - 1);
			if (rest != null)
			{
				int[] moves = new int[rest.length + 1];
				moves[0] = move;
				System.arraycopy(rest, 0, moves, 1, rest.length);
				return moves;
			}
		}
		return null;
	}

	private static void play(Game game)
	{
		int lying = 0;
		boolean[][] board = board(game);
		for (int c = 0; c < 4; c++)
		{
			for (int r = 0; r < 5; r++) lying |= board[c][r] ? 0 : 1 << (c * 5 + r);
		}
		int[] moves = null;
		// Raising the depth by one each time makes the first answer found a shortest one.
		for (int depth = 1; moves == null; depth++) moves = solve(lying, 0, depth);
		for (int move : moves)
		{
			// Switches hammers only when the move needs the other size than the one selected.
			if ((move % 2 == 1) != center().getIsUseBigHammer()) tap(game, move % 2 == 1 ? BIG_HAMMER_X : SMALL_HAMMER_X, HAMMER_Y);
			hit(game, move / 10, move / 2 % 5);
			idle(1100);
		}
	}

	@Test
	public void finishedEndlessLevelsAddUpTheirStarsAndNewLevelsFollow()
	{
		center().Endless = true;
		Game game = start(Game.class);
		Level first = center().getNowLevel();
		assertArrayEquals(first.GameData, board(game));

		play(game);
		assertFinishedWithTile(game, 2);
		assertEquals(0, storedRate("endless"));
		// The endless total is stored only when Next at (240, 497) is tapped, which adds this
		// level's 3 stars.
		tap(game, 240, 497);
		assertEquals(3, storedRate("endless"));
		Level second = center().getNowLevel();
		assertNotSame(first, second);
		assertArrayEquals(second.GameData, board(game));
		assertEquals(String.format("00 / %d", second.LeastStep), counter(game));

		play(game);
		tap(game, 240, 497);
		assertEquals(6, storedRate("endless"));
		List<Long> scores = OpenFeint.getScores("YOUR_ENDLESS_LEADERBOARD_ID");
		assertEquals("[3, 6]", scores.subList(scores.size() - 2, scores.size()).toString());

		Level third = center().getNowLevel();
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// In endless mode this pause-menu entry replaces the level with a new one and closes the
		// menu instead of leaving the game.
		tap(game, 240, 460);
		assertNotSame(third, center().getNowLevel());
		assertFalse(game.getEngine().getScene().hasChildScene());
		assertArrayEquals(center().getNowLevel().GameData, board(game));

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertOpened(game, MainMenu.class);
	}
}
