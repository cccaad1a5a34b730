/*
 * Forwards key events from the search field to the fragment's onSearchKey; the boolean it returns
 * tells Android whether the event was consumed.
 */
package app.gallery.presenter;

import android.view.KeyEvent;
import android.view.View;

import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    private final UnsplashFragment fragment;
    
    public SearchKeyListener(UnsplashFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        return fragment.onSearchKey(v, keyCode, keyEvent);
    }
}
