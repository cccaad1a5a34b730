package app.gallery.selection;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

import app.gallery.selection.item.GalleryImage;

/**
 * Forwards each view call to the views in mViews and wraps it as a command object.
 */
public class GalleryViewState extends com.arellomobile.mvp.viewstate.MvpViewState<GalleryView> implements GalleryView {


    public class AddItemsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List< GalleryImage > items;

        public AddItemsCommand(List<  GalleryImage > items) {
            super("addItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView mvpView) {
            ((GalleryView) mvpView).addItems(this.items);
        }
    }


    public class SetItemsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<  GalleryImage > items;

        public SetItemsCommand(List<  GalleryImage > items) {
            super("setItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView mvpView) {
            ((GalleryView) mvpView).setItems(this.items);
        }
    }

    @Override
    public void setItems(List<  GalleryImage > items) {
        SetItemsCommand command = new SetItemsCommand(items);
        // mViewCommands receives the command before the hasNotView() check, so it is handed over
        // even when the early return skips the views. afterApply runs only after every view in
        // mViews has been given the list.
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (GalleryView view : mViews) {
            view.setItems(items);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void addItems(List<  GalleryImage > items) {
        // Same sequence as setItems.
        AddItemsCommand command = new AddItemsCommand(items);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (GalleryView view : mViews) {
            view.addItems(items);
        }
        this.mViewCommands.afterApply(command);
    }
}
