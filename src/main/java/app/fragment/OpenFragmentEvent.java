package app.fragment;

import androidx.fragment.app.Fragment;

public class OpenFragmentEvent {

    /**
     * Public and not final; a null class would be posted as is.
     */
    public Class<? extends Fragment> fragmentClass;

    /**
     * Posted on the event bus to ask for the fragment of this class to be opened.
     */
    public OpenFragmentEvent(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
