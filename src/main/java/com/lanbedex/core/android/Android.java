package com.lanbedex.core.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Shortcuts to the Android calls the screens share.
 */
public class Android
{
	public static void openActivity(Context context, Class<?> activityClass)
	{
		context.startActivity(new Intent(context, activityClass));
	}
	
	/**
	 * Opens the URL held by the string resource urlResID with whatever app views it.
	 */
	public static void openUrl(Context context, int urlResID)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlResID))));
	}
	
	public static SharedPreferences getSharedPreferences(Context context, String name, int mode)
	{
		return context.getSharedPreferences(name, mode);
	}
}
