package com.norvero.texta.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.BooleanCallback;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.editor.EditorScreen;
import app.editor.FragmentHost;
import app.imagepicker.ImagePickerActivity;
import app.main.AppHolder;
import app.model.BackPressedEvent;
import app.presenters.LayoutListener;
import app.presenters.MainPresenter;
import app.presenters.MainViewContract;
import c.g.a.events.Events;
import com.norvero.texta.App;
import com.norvero.texta.R;
import dagger.internal.InstanceFactory;

/**
 * The only activity: the canvas, the current screen and the overlay. The EditorScreen it creates
 * opens the first screen (image source, or crop for an image sent by VIEW/SEND).
 */
public class MainActivity extends ImagePickerActivity implements MainViewContract {
    @InjectPresenter
    public MainPresenter presenter;

    public EditorScreen editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The editor comes before the component because AppModule is built with it.
        editor = new EditorScreen(this);
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(getApplicationContext(), editor);
        AppHolder.component = new AppComponentImpl(builder);
        App.screenProvider = InstanceFactory.create(editor);
        // The presenter turns the editor's closeApp/requestPermissions events into view commands.
        presenter.editor = editor;
        editor.eventListener = presenter;
        findViewById(android.R.id.content).getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutListener(this));
    }

    public void onLayoutChanged() {
        presenter.onLayoutChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GL canvas pauses and resumes with the activity.
        editor.glView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        editor.glView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The canvas's renderer leaves the bus with this activity, and so does the editor when the
        // activity is re-created; when it finishes, MainPresenter.onDestroy has unregistered it.
        App.eventBus.unregister(editor.renderer);
        if (!isFinishing()) {
            App.eventBus.unregister(editor);
        }
    }

    @Override
    public void onBackPressed() {
        // LoadingPresenter cancels the event while loading; otherwise onBackPressedEvent gets it.
        App.eventBus.post(new BackPressedEvent());
    }

    // Priority 1: after LoadingPresenter, which may cancel the press, and before EraserPresenter,
    // so that the edit screen sees the eraser mode that the press meets.
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void onBackPressedEvent(BackPressedEvent event) {
        // Read before the press is handled, since handling may replace them; the test below
        // compares against these.
        FragmentHost host = editor.fragmentHost;
        Fragment screen = host.rootFragment;
        Fragment overlay = host.overlayFragment;
        // The overlay, else the current screen, handles the press; each leaves by itself.
        host.handleBackPressed();
        // A press that an overlay took goes no further (EraserPresenter would take it too).
        if (overlay != null) {
            App.eventBus.cancelEventDelivery(event);
        }
        // On the first screen the press closes the app.
        if (overlay == null && host.rootFragment == screen && host.backStack.isEmpty()) {
            editor.postEvent(Events.CLOSE_APP);
        }
    }

    @Override
    public void closeApp() {
        finish();
    }

    @Override
    public void requestPermissions(String[] permissions, BooleanCallback callback) {
        requestPermissionsThen(permissions, callback);
    }
}
