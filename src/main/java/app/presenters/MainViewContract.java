package app.presenters;

import c.b.a.g_2;
import core.callback.BooleanCallback;

/**
 * View operations the main presenter can request.
 */
public interface MainViewContract extends g_2 {
    void closeApp();

    void requestPermissions(String[] strArr, BooleanCallback booleanCallback);
}
