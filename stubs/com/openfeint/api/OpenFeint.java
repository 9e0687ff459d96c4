/* Stand-in for OpenFeint (a sign-in and leaderboard service), written from this project's calls: it keeps
 * the scores submitted to each leaderboard in memory. */
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenFeint
{
	private static final HashMap<String, List<Long>> sScores = new HashMap<String, List<Long>>();

	public static void initialize(Context pContext)
	{
		Log.i("OpenFeint", "initialised for " + pContext.getPackageName());
	}

	public static void submitScore(String pLeaderboardID, long pScore)
	{
		getScores(pLeaderboardID).add(pScore);
	}

	public static List<Long> getScores(String pLeaderboardID)
	{
		return sScores.computeIfAbsent(pLeaderboardID, pID -> new ArrayList<Long>());
	}
}
