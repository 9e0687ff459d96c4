package com.lanbedex.hammeringturtles;

import android.app.Application;

import com.openfeint.api.OpenFeint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The application: the levels, the board being played and the rules of a hit.
 */
public class Center extends Application
{
	public static Random Random = new Random();
	
	// The board is 4 columns by 5 rows, the grid Game places the tortoises in.
	private static final int COLUMNS = 4;
	private static final int ROWS = 5;
	private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	private static final String ENDLESS_LEADERBOARD_ID = "YOUR_ENDLESS_LEADERBOARD_ID";
	
	public ArrayList<Level> LevelList = new ArrayList<Level>();
	public int LevelNumber = 1;
	public boolean Endless = false;
	public int hitCount = 0;
	
	private Level _EndlessLevel = null;
	private boolean _IsUseBigHammer = false;
	private ArrayList<Tortoise> _GameData = new ArrayList<Tortoise>();
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// One column per array, rows from the top; true is a tortoise standing. Each level is solved
		// by LeastStep hits: level 1 by the small hammer on column 1, row 2, level 2 by the big
		// hammer on column 2, row 1, where Game's hand points.
		LevelList.add(new Level("level1", 1,
				new boolean[] { true, true, false, true, true },
				new boolean[] { true, false, true, false, true },
				new boolean[] { true, true, false, true, true },
				new boolean[] { true, true, true, true, true }));
		LevelList.add(new Level("level2", 1,
				new boolean[] { true, true, true, true, true },
				new boolean[] { false, false, false, true, true },
				new boolean[] { false, true, false, true, true },
				new boolean[] { false, false, false, true, true }));
		LevelList.add(new Level("level3", 2,
				new boolean[] { true, false, true, true, true },
				new boolean[] { false, true, true, true, true },
				new boolean[] { true, true, true, true, false },
				new boolean[] { true, true, true, false, true }));
		LevelList.add(new Level("level4", 2,
				new boolean[] { false, false, false, true, true },
				new boolean[] { false, true, false, false, true },
				new boolean[] { false, false, true, true, false },
				new boolean[] { true, true, true, false, true }));
		LevelList.add(new Level("level5", 3,
				new boolean[] { true, true, true, false, true },
				new boolean[] { true, true, false, false, false },
				new boolean[] { false, false, true, false, true },
				new boolean[] { true, false, false, true, true }));
		LevelList.add(new Level("level6", 3,
				new boolean[] { true, false, false, true, false },
				new boolean[] { false, false, false, true, false },
				new boolean[] { false, true, true, false, false },
				new boolean[] { false, false, false, true, true }));
	}
	
	public static String getAppPackage()
	{
		return Center.class.getPackage().getName();
	}
	
	public Level getNowLevel()
	{
		return Endless ? _EndlessLevel : LevelList.get(LevelNumber - 1);
	}
	
	public void loadLevelData()
	{
		for (Level level : LevelList)
		{
			level.load(this);
		}
	}
	
	public void resetGameData()
	{
		_GameData.clear();
		hitCount = 0;
	}
	
	public void addToGameData(Tortoise t)
	{
		_GameData.add(t);
	}
	
	public void applyLevelData()
	{
		for (Tortoise t : _GameData)
		{
			if (getNowLevel().GameData[t.getColumnNumber()][t.getRowNumber()])
			{
				t.stand();
			} else {
				t.fall();
			}
		}
	}
	
	public boolean getIsUseBigHammer()
	{
		return _IsUseBigHammer;
	}
	
	public void setIsUseBigHammer(boolean value)
	{
		_IsUseBigHammer = value;
	}
	
	/**
	 * The hit tortoise keeps its side; the ones next to it jump and flip.
	 */
	public void hit(Tortoise t)
	{
		hitCount++;
		t.hammering();
		for (Tortoise other : _GameData)
		{
			if (isHitBy(other.getColumnNumber() - t.getColumnNumber(), other.getRowNumber() - t.getRowNumber(), getIsUseBigHammer()))
			{
				other.upspring();
			}
		}
	}
	
	/**
	 * The small hammer reaches the four cells beside the hit one, the big hammer the eight around it.
	 */
	private static boolean isHitBy(int columnOffset, int rowOffset, boolean big)
	{
		int dc = Math.abs(columnOffset);
		int dr = Math.abs(rowOffset);
		return big ? Math.max(dc, dr) == 1 : dc + dr == 1;
	}
	
	public boolean getIsFinished()
	{
		for (Tortoise t : _GameData)
		{
			if (!t.getIsStand()) return false;
		}
		return true;
	}
	
	/**
	 * A few random hits on a standing board; the level is their undoing, so LeastStep is their
	 * count. The ID stays the same so the endless star total keeps adding up under it.
	 */
	public void generateEndlessLevel()
	{
		boolean[][] data;
		int steps;
		do
		{
			data = new boolean[COLUMNS][ROWS];
			for (boolean[] column : data)
			{
				Arrays.fill(column, true);
			}
			steps = 2 + Random.nextInt(4);
			for (int i = 0; i < steps; i++)
			{
				int col = Random.nextInt(COLUMNS);
				int row = Random.nextInt(ROWS);
				boolean big = Random.nextBoolean();
				for (int c = 0; c < COLUMNS; c++)
				{
					for (int r = 0; r < ROWS; r++)
					{
						if (isHitBy(c - col, r - row, big)) data[c][r] = !data[c][r];
					}
				}
			}
		} while (isAllStanding(data));
		_EndlessLevel = new Level("endless", steps, data[0], data[1], data[2], data[3]);
	}
	
	private static boolean isAllStanding(boolean[][] data)
	{
		for (boolean[] column : data)
		{
			for (boolean standing : column)
			{
				if (!standing) return false;
			}
		}
		return true;
	}
	
	public void initOpenFeint()
	{
		OpenFeint.initialize(this);
	}
	
	public void submitStars(int stars)
	{
		OpenFeint.submitScore(LEADERBOARD_ID, stars);
	}
	
	public void submitEndlessStars(int stars)
	{
		OpenFeint.submitScore(ENDLESS_LEADERBOARD_ID, stars);
	}
}
