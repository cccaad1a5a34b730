package com.norvero.texta.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One onboarding page; the argument "layout" names the page's layout.
 */
public class Page extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page has no layout without a "layout" argument holding a layout resource id;
        // requireArguments throws when there are no arguments at all.
        return inflater.inflate(requireArguments().getInt("layout"), container, false);
    }
}
