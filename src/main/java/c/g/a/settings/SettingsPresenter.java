package c.g.a.settings;

import android.content.Context;

import com.app.core.AppEventBus;
import com.app.core.AppHolder;
import com.app.core.FragmentHostApi;
import com.app.core.R;
import app.di.AppComponentImpl;

public class SettingsPresenter extends c.b.a.e_2<MainView> {

    /**
     * These fields are read from AppHolder.component at construction, so the component must be set
     * before any presenter is created.
     */
    public AppEventBus appInfo = ((AppComponentImpl) AppHolder.component).getConfig();
    public Context context = ((AppComponentImpl) AppHolder.component).getContext();
    public Context appContext = appInfo.getAppContext();
    public FragmentHostApi navigator = appInfo.getNavigator();

    @Override
    public void j() {
        // Replaces every "#version" placeholder in the string resource with the version name.
        e_4.a(context.getString(R.string.vesion).replace("#version", appInfo.getVersionName()));
    }

}
