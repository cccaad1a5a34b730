package app.fragment;

import androidx.fragment.app.Fragment;

public class FragmentHost {

    /**
     * The fragment class argument is accepted but not stored.
     */
    public FragmentHost(Class<? extends Fragment> fragmentClass) {

    }
}
