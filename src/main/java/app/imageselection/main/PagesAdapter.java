package app.imageselection.main;

import androidx.fragment.app.Fragment;

import b.m.d.q;
import b.m.d.x;

import c.d.a.a.c.n.p;

import java.util.List;

/**
 * Builds one fragment per class in pages, in list order.
 */
public class PagesAdapter extends x {
    public List<Class<? extends Fragment>> pages;

    public PagesAdapter(q fm, List<Class<? extends Fragment>> pages) {
        // The flag passed with fm is fixed at 1.
        super(fm, 1);
        this.pages = pages;
    }

    @Override
    public Fragment a(int position) {
        // A new fragment instance is created from the class each time the adapter asks for that
        // position.
        Fragment fragment = p.a(pages.get(position));
        return fragment;
    }

    @Override
    public int a() {
        return pages.size();
    }
}
