package app.gallery.selection;

import java.util.List;

import app.gallery.selection.item.GalleryImage;

/**
 * Forwards each view call to the views in this.c and wraps it as a command object.
 */
public class GalleryViewState extends c.b.a.m.a_2<GalleryView> implements GalleryView {


    public class AddItemsCommand extends c.b.a.m.b_2 {
        public final List< GalleryImage > items;

        public AddItemsCommand(List<  GalleryImage > items) {
            super("addItems", c.b.a.m.d.a_2.class);
            this.items = items;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((GalleryView) mvpView).addItems(this.items);
        }
    }


    public class SetItemsCommand extends c.b.a.m.b_2 {
        public final List<  GalleryImage > items;

        public SetItemsCommand(List<  GalleryImage > items) {
            super("setItems", c.b.a.m.d.a_2.class);
            this.items = items;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((GalleryView) mvpView).setItems(this.items);
        }
    }

    @Override
    public void setItems(List<  GalleryImage > items) {
        GalleryViewState.SetItemsCommand setItemsCommand = new GalleryViewState.SetItemsCommand(items);
        // this.b receives the command before the f() check, so it is handed over even when the
        // early return skips the views. The second call runs only after every view in this.c has
        // been given the list.
        this.b.a(setItemsCommand).a(this.b.a, setItemsCommand);
        if (this.f()) {
            return;
        }
        for (GalleryView mvpView : this.c) {
            mvpView.setItems(items);
        }
        this.b.a(setItemsCommand).b(this.b.a, setItemsCommand);
    }

    @Override
    public void addItems(List<  GalleryImage > items) {
        // Same sequence as setItems.
        GalleryViewState.AddItemsCommand viewCommand = new GalleryViewState.AddItemsCommand(items);
        this.b.a(viewCommand).a(this.b.a, viewCommand);
        if (this.f()) {
            return;
        }
        for (GalleryView mvpView : this.c) {
            mvpView.addItems(items);
        }
        this.b.a(viewCommand).b(this.b.a, viewCommand);
    }
}
