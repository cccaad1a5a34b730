/*
 * Event named "setBottomPanel" in the UI group with MAIN thread type, carrying a public Fragment
 * set at construction.
 */
package c.g.a.events;

import androidx.fragment.app.Fragment;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class SetBottomPanelEvent extends Event {

    public Fragment fragment;

	public SetBottomPanelEvent(Fragment fragment) {
		super("setBottomPanel", "UI", ThreadType.MAIN);
		this.fragment = fragment;
	}
	
}
