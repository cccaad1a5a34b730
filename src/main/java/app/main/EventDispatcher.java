package app.main;

import app.callback.EditorEvent;
import app.model.SettingsHolderA;

public final class EventDispatcher
{
    /**
     * Wraps the event in a SettingsHolderA before posting it.
     */
    public static void postEvent(AppEventBus bus, EditorEvent event)
    {
    	i.a.a.c_2.b().a(new SettingsHolderA(event));
    }
}
