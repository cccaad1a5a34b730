package app.main;

import app.callback.UriCallback;
import app.model.OpenFontEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher
{
    /**
     * Asks the activity for a font file: posts an OpenFontEvent that carries the callback.
     */
    public static void requestFontFile(EditorApi editor, UriCallback callback)
    {
    	EventBus.getDefault().post(new OpenFontEvent(callback));
    }
}
