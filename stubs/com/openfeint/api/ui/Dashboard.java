/* Stand-in for the OpenFeint dashboard, written from this project's calls: it logs what it would show. */
package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.OpenFeint;

public class Dashboard
{
	public static void open()
	{
		Log.i("Dashboard", "dashboard");
	}

	public static void openLeaderboard(String pLeaderboardID)
	{
		Log.i("Dashboard", "leaderboard " + pLeaderboardID + ": " + OpenFeint.getScores(pLeaderboardID));
	}
}
