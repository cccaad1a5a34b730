package app.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.editor.anim.EnterAnim;
import app.editor.anim.ExitAnim;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import app.imagepicker.ScreenType;
import app.main.FragmentHostApi;
import com.norvero.texta.App;
import com.norvero.texta.R;

import java.util.LinkedList;

/**
 * Keeps a back stack of routes with their args, one root screen and at most one overlay.
 */
public class FragmentHost implements FragmentHostApi {
    public class BackStackEntry {
        public ScreenType route;
        public Bundle args;

        public BackStackEntry(ScreenType route, Bundle args) {
            this.route = route;
            this.args = args;
        }
    }

    public b.m.d.d_2 activity;
    public LinkedList<BackStackEntry> backStack = new LinkedList<>();
    public ScreenType currentRoute;
    public Fragment rootFragment;
    public Fragment overlayFragment;
    public Bundle pendingArgs;
    public EventListener screenHost;

    public FragmentHost() {
        App.component.inject(this);
    }

    public final void commitFragment(Fragment fragment, int containerId, EnterAnim enterAnim, ExitAnim exitAnim) {
        b.m.d.q fragmentManager = activity.e();
        b.m.d.z fragmentTransaction = new b.m.d.a_2(fragmentManager);
        // Enter/exit animations only, no pop animations.
        fragmentTransaction.b_4 = enterAnim.resId;
        fragmentTransaction.c_4 = exitAnim.resId;
        fragmentTransaction.d = 0;
        fragmentTransaction.e = 0;
        fragmentTransaction.a(containerId, fragment);
        fragmentTransaction.b();
    }

    @Override
    public void sendEvent(Event event) {
        if (screenHost != null) {
            screenHost.onEvent(event);
        }
    }

    public void navigateTo(ScreenType route) {
        navigateToRoute(route, null, EnterAnim.NONE, ExitAnim.NONE);
    }

    public void navigateToWithArgs(ScreenType route, Bundle args) {
        navigateToRoute(route, args, EnterAnim.NONE, ExitAnim.NONE);
    }

    public final void navigateToRoute(ScreenType route, Bundle args, EnterAnim enterAnim, ExitAnim exitAnim) {
        // The outgoing route is saved with its args. The first navigation saves nothing.
        if (currentRoute != null) {
            backStack.add(new BackStackEntry(currentRoute, pendingArgs));
        }

        currentRoute = route;
        pendingArgs = args;

        showScreen(route.fragmentClass, args, enterAnim, exitAnim);
    }

    public final void showScreen(Class<? extends Fragment> fragmentClass, Bundle args, EnterAnim enterAnim, ExitAnim exitAnim) {
        rootFragment = c.d.a.a.c.n.p.a(fragmentClass);
        // Every root screen fragment must implement EventListener, or this cast fails.
        screenHost = (EventListener) rootFragment;
        rootFragment.e(args);
        commitFragment(rootFragment, R.id.screenContainer, enterAnim, exitAnim);
    }

    public void showOverlay(Fragment fragment) {
        if (fragment != null) {
            overlayFragment = fragment;
            commitFragment(fragment, R.id.fragmentContainer0, EnterAnim.NONE, ExitAnim.NONE);
        } else {

            if (overlayFragment != null) {
                b.m.d.q fragmentManager = activity.e();
                b.m.d.z fragmentTransaction = new b.m.d.a_2(fragmentManager);
                fragmentTransaction.b_4 = EnterAnim.NONE.resId;
                fragmentTransaction.c_4 = ExitAnim.NONE.resId;
                fragmentTransaction.d = 0;
                fragmentTransaction.e = 0;
                fragmentTransaction.a(overlayFragment);
                fragmentTransaction.b();
            }
            // Cleared even when there was no overlay, so a null argument always leaves no overlay
            // tracked.
            overlayFragment = null;
        }
    }

    public void navigateBack() {
        // Going back with an empty stack is a no-op. The popped entry is shown again and not
        // pushed back.
        if (backStack.isEmpty()) return;

        BackStackEntry entry = backStack.removeLast();
        currentRoute = entry.route;
        pendingArgs = entry.args;

        showScreen(currentRoute.fragmentClass, pendingArgs, EnterAnim.NONE, ExitAnim.NONE);
    }

    @Override
    public void onPause() {
        // While an overlay is shown, only the overlay is paused, and only if it is an
        // EventListener. The root screen is not paused then.
        if (overlayFragment != null) {
            if (overlayFragment instanceof EventListener) {
                ((EventListener) overlayFragment).onPause();
            }
        } else if (screenHost != null) {
            screenHost.onPause();
        }
    }

}
