package app.main;

import app.callback.EditorEvent;
import app.model.SettingsHolderA;
import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher
{
    /**
     * Wraps the event in a SettingsHolderA before posting it.
     */
    public static void postEvent(EditorApi bus, EditorEvent event)
    {
    	EventBus.getDefault().post(new SettingsHolderA(event));
    }
}
