/*
 * Commands the main view accepts: closing the app, and requesting permissions with a
 * BooleanCallback.
 */
package app.presenters;

import com.arellomobile.mvp.MvpView;
import app.callback.BooleanCallback;

public interface MainViewContract extends MvpView {
    void closeApp();

    void requestPermissions(String[] permissions, BooleanCallback callback);
}
