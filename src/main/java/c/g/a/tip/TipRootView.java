package c.g.a.tip;

import c.b.a.g_2;
import c.g.a.events.core.EventListener;

/**
 * Declares no methods beyond those of g_2 and EventListener.
 */
public interface TipRootView extends g_2, EventListener {

}
