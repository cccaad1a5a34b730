/*
 * Handles screen navigation inside one activity by replacing fragments in a screen container. It
 * keeps a stack of earlier routes with their arguments, so goBack can rebuild the previous screen
 * as a new fragment. navigateToRoute pushes the current route before showing the next one. A
 * single optional overlay fragment lives in a second container and takes back presses while it is
 * shown. Events and back presses otherwise go to the current screen fragment, which has to
 * implement EventListener.
 */
package app.editor;

import app.util.AppUtils;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.editor.anim.EnterAnim;
import app.editor.anim.ExitAnim;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import app.imagepicker.ScreenType;
import app.main.FragmentHostApi;
import com.norvero.texta.R;

import java.util.LinkedList;

public class FragmentHost implements FragmentHostApi {
    /**
     * Route plus arguments saved for a screen that was left, so goBack can create that screen
     * again.
     */
    public class BackStackEntry {
        public ScreenType route;
        public Bundle args;

        public BackStackEntry(ScreenType route, Bundle args) {
            this.route = route;
            this.args = args;
        }
    }

    public FragmentActivity activity;
    public LinkedList<BackStackEntry> backStack = new LinkedList<>();
    public ScreenType currentRoute;
    public Fragment rootFragment;
    public Fragment overlayFragment;
    public Bundle currentArgs;
    public EventListener screenListener;

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * replace swaps out whatever fragment is in the container. commit schedules the transaction
     * instead of running it right away.
     */
    public final void commitFragment(Fragment fragment, int containerId, EnterAnim enterAnim, ExitAnim exitAnim) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Enter/exit animations only, no pop animations.
        fragmentTransaction.setCustomAnimations(enterAnim.resId, exitAnim.resId, 0, 0);
        fragmentTransaction.replace(containerId, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void handleMsg(Event event) {
        if (screenListener != null) {
            screenListener.handleMsg(event);
        }
    }

    public void navigateTo(ScreenType route) {
        navigateToRoute(route, null, EnterAnim.NONE, ExitAnim.NONE);
    }

    public void navigateToWithArgs(ScreenType route, Bundle args) {
        navigateToRoute(route, args, EnterAnim.NONE, ExitAnim.NONE);
    }

    /**
     * The first navigation pushes nothing because there is no current route yet. Navigating to the
     * same route twice stacks it twice.
     */
    public final void navigateToRoute(ScreenType route, Bundle args, EnterAnim enterAnim, ExitAnim exitAnim) {
        if (currentRoute != null) {
            backStack.add(new BackStackEntry(currentRoute, currentArgs));
        }

        currentRoute = route;
        currentArgs = args;

        showScreen(route.fragmentClass, args, enterAnim, exitAnim);
    }

    /**
     * The cast throws if the fragment class does not implement EventListener. screenListener is
     * switched before the commit, so events right after this go to the new screen.
     */
    public final void showScreen(Class<? extends Fragment> fragmentClass, Bundle args, EnterAnim enterAnim, ExitAnim exitAnim) {
        rootFragment = AppUtils.newFragment(fragmentClass);
        screenListener = (EventListener) rootFragment;
        rootFragment.setArguments(args);
        commitFragment(rootFragment, R.id.screenContainer, enterAnim, exitAnim);
    }

    /**
     * A non-null fragment replaces the overlay container's contents; null removes the current
     * overlay, if any, and clears the reference.
     */
    public void showOverlay(Fragment fragment) {
        if (fragment != null) {
            overlayFragment = fragment;
            commitFragment(fragment, R.id.fragmentContainer0, EnterAnim.NONE, ExitAnim.NONE);
        } else {

            if (overlayFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(EnterAnim.NONE.resId, ExitAnim.NONE.resId, 0, 0);
                fragmentTransaction.remove(overlayFragment);
                fragmentTransaction.commit();
            }
            overlayFragment = null;
        }
    }

    /**
     * A tip (TipPresenter, EditScreenPresenter) is shown as the overlay, so it gets the back
     * press; null removes it.
     */
    public void setTipFragment(Fragment fragment) {
        showOverlay(fragment);
    }

    /**
     * Does nothing on an empty stack. The screen being left is not pushed, so there is no forward
     * history.
     */
    public void goBack() {
        if (backStack.isEmpty()) return;

        BackStackEntry entry = backStack.removeLast();
        currentRoute = entry.route;
        currentArgs = entry.args;

        showScreen(currentRoute.fragmentClass, currentArgs, EnterAnim.NONE, ExitAnim.NONE);
    }

    /**
     * Shows the current route's screen again, with the args it was opened with.
     */
    public void refresh() {
        if (currentRoute != null) {
            showScreen(currentRoute.fragmentClass, currentArgs, EnterAnim.NONE, ExitAnim.NONE);
        }
    }

    @Override
    public void handleBackPressed() {
        // While an overlay is shown, only the overlay gets the back press, and only if it is an
        // EventListener. The root screen does not get it then.
        if (overlayFragment != null) {
            if (overlayFragment instanceof EventListener) {
                ((EventListener) overlayFragment).handleBackPressed();
            }
        } else if (screenListener != null) {
            screenListener.handleBackPressed();
        }
    }

}
