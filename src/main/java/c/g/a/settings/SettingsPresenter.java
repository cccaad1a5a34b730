/*
 * On first view attach, fills the "#version" placeholder of the vesion string with the editor's
 * version name and sends the result to the view state. Every field is read from the app component
 * when the presenter is constructed.
 */
package c.g.a.settings;

import com.arellomobile.mvp.MvpPresenter;

import android.content.Context;

import app.main.EditorApi;
import app.main.AppHolder;
import app.main.FragmentHostApi;
import com.norvero.texta.R;
import app.di.AppComponentImpl;

public class SettingsPresenter extends MvpPresenter<SettingsView> {

    public EditorApi editor = ((AppComponentImpl) AppHolder.component).getEditor();
    public Context context = ((AppComponentImpl) AppHolder.component).getContext();
    /**
     * Reads editor, so it must stay declared after that field, because initializers run in textual
     * order.
     */
    public Context appContext = editor.getContext();
    public FragmentHostApi fragmentHost = editor.getFragmentHost();

    @Override
    public void onFirstViewAttach() {
        getViewState().setAppVersion(context.getString(R.string.vesion).replace("#version", editor.getVersionName()));
    }

}
