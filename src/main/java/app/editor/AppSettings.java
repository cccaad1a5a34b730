/*
 * Opens the settings store named "textaSettings" and loads two onboarding tip flags, each
 * defaulting to true.
 */
package app.editor;

import android.content.Context;

public class AppSettings extends app.main.AppSettings {

	public AppSettings(Context appContext) {
		super(appContext, "textaSettings");
		values.put("showOnboarding", preferences.getBoolean("showOnboarding", true));
		values.put("showAddBtnTip", preferences.getBoolean("showAddBtnTip", true));
	}

}
