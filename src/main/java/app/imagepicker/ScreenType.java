/*
 * Screen kinds, each naming the Fragment class to show for it. The four constants are shared
 * instances, and because the constructor is public, more kinds can be created.
 */
package app.imagepicker;

import androidx.fragment.app.Fragment;

import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;

public class ScreenType {

    public static final ScreenType DISCOVER = new ScreenType(DiscoverScreenFragment.class);
    public static final ScreenType MAIN = new ScreenType(MainScreenFragment.class);
    public static final ScreenType CROP = new ScreenType(CropScreenFragment.class);
    public static final ScreenType EDIT_TEXT = new ScreenType(EditTextScreenFragment.class);

    public Class<? extends Fragment> fragmentClass;

    public ScreenType(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
