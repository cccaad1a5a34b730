package app.gallery.selection;

import c.b.a.k;

/**
 * Each call returns a new GalleryViewState, never a shared one.
 */
public class GalleryViewStateBinder extends k {
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new GalleryViewState();
    }
}
