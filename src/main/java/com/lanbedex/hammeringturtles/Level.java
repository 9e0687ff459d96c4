/*
 * Holds one puzzle: an identifier, a step count, four rows of boolean cells and a star rating.
 * Only the rating is persisted, in the app's private shared preferences under the key ID plus
 * "_rate".
 */
package com.lanbedex.hammeringturtles;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbedex.core.android.Android;

public class Level 
{
	public boolean[][] GameData = null;
	public int Rate = 0;
	public String ID = "";	
	public int LeastStep = -1;	
	
	public Level(String id, int leaststep, boolean[] data1, boolean[] data2, boolean[] data3, boolean[] data4) 
	{
		// The four row arrays are kept as passed, not copied.
		GameData = new boolean[][] { data1, data2, data3, data4 };
		ID = id;
		LeastStep = leaststep;
	}
	
	public static SharedPreferences getSharedPreferences(Context context) {
        return Android.getSharedPreferences(context, Center.getAppPackage(), Context.MODE_PRIVATE);
    }
    
    public void save(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(ID + "_rate", Rate);
        editor.commit();
    }

    public void load(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        // A level with no saved entry reads as rating 0.
        Rate = sp.getInt(ID + "_rate", 0);        
    }
}
