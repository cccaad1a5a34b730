/*
 * Adds nothing to EventListener; the main-screen click handlers cast such hosts to FragmentHost
 * before navigating.
 */
package app.main;

import c.g.a.events.core.EventListener;

public interface FragmentHostApi extends EventListener {
}
