/*
 * Screen route whose shared EDIT_SCREEN constant sends navigation to EditScreenFragment, passing
 * that fragment class up to ScreenType.
 */
package app.editor;

import androidx.fragment.app.Fragment;

import app.imagepicker.ScreenType;

import com.norvero.texta.ui.editScreen.EditScreenFragment;

public class EditScreenRoute extends ScreenType {
    public static final EditScreenRoute EDIT_SCREEN =
            new EditScreenRoute(EditScreenFragment.class);

    public EditScreenRoute(Class<? extends Fragment> fragmentClass) {
        super(fragmentClass);
    }
}
