/*
 * Boolean app flags kept in a private SharedPreferences file with a map in front. The constructor
 * preloads the two tip flags, which default to true when never stored, so reads of them come from
 * the map. Keys not yet in the map fall through to the file.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Boolean settings cached in a map in front of a private SharedPreferences file. putBoolean writes
 * to both.
 */
public class AppSettings {
	public SharedPreferences preferences;
	public Map<String, Object> values = new HashMap<>();

	public AppSettings(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

		values.put("showTapToChooseFontTip",
				preferences.getBoolean("showTapToChooseFontTip", true));

		values.put("showScrollToApplyFontTip",
				preferences.getBoolean("showScrollToApplyFontTip", true));
	}

	public void putBoolean(String key, boolean value) {
		try {
			values.put(key, value);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(key, value);
			editor.apply();
		} catch (Exception e) {}
	}

	public boolean getBoolean(String key) {
		try {
			// An unknown key yields null, and unboxing null throws NullPointerException; the catch
			// then reads the file with default false.
			return (boolean) values.get(key);
		} catch (Exception e) {
			return preferences.getBoolean(key, false);
		}
	}
}
