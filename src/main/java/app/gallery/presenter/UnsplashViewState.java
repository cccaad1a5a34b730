package app.gallery.presenter;

import app.photos.grid.ImageInfo;

import java.util.List;

/**
 * Each method records a command first, so views attached later get it replayed; when f() is true,
 * live views are skipped.
 */
public class UnsplashViewState extends c.b.a.m.a_2<UnsplashView> implements UnsplashView {
    @Override
    public void setSearchFieldText(String query) {
        SetSearchTextCommand command = new SetSearchTextCommand(query);
        // Recording must come before sending so a view attached during delivery still gets the
        // command.
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.setSearchFieldText(query);
        }
        // Runs only after every attached view has got the call; the early return above skips it.
        b.a(command).b(b.a, command);
    }

    /**
     * Stores the text so the command can be replayed to a view that attaches later.
     */
    public class SetSearchTextCommand extends c.b.a.m.b_2{
        public final String query;
    
        public SetSearchTextCommand(String query) {
            super("setSearchFieldText", c.b.a.m.d.a_2.class);
            this.query = query;
        }
    
        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).setSearchFieldText(query);
        }
    }

    @Override
    public void addImages(List<ImageInfo> images) {
        // Only the new images are kept in the command, so replay depends on the earlier setImages
        // command being kept too.
        AddImagesCommand command = new AddImagesCommand(images);
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.addImages(images);
        }
        b.a(command).b(b.a, command);
    }
    public class AddImagesCommand extends c.b.a.m.b_2{
        public final List<ImageInfo> images;

        public AddImagesCommand(List<ImageInfo> images) {
            super("addImages", c.b.a.m.d.a_2.class);
            this.images = images;
        }

        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).addImages(images);
        }
    }

    @Override
    public void setImages(List<ImageInfo> images) {
        // The list is held by reference, so later changes to it are seen when the command is
        // replayed.
        SetImagesCommand command = new SetImagesCommand(images);
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.setImages(images);
        }
        b.a(command).b(b.a, command);
    }
    public class SetImagesCommand extends c.b.a.m.b_2{
        public final List<ImageInfo> images;

        public SetImagesCommand(List<ImageInfo> images) {
            super("setImages", c.b.a.m.d.a_2.class);
            this.images = images;
        }

        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).setImages(images);
        }
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        // Recorded and replayed like the other commands, so a recreated view shows the latest
        // offline state.
        SetNoConnectionMsgVisibleCommand command = new SetNoConnectionMsgVisibleCommand(visible);
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.setNoConnectionMsgVisible(visible);
        }
        b.a(command).b(b.a, command);
    }

    public class SetNoConnectionMsgVisibleCommand extends c.b.a.m.b_2{
        public final boolean visible;

        public SetNoConnectionMsgVisibleCommand(boolean visible) {
            super("setNoConnectionMsgVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).setNoConnectionMsgVisible(visible);
        }
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        // Recorded so a reattached view restores the spinner state.
        SetLoadingBarVisibleCommand command = new SetLoadingBarVisibleCommand(visible);
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.setLoadingBarVisible(visible);
        }
        b.a(command).b(b.a, command);
    }

    public class SetLoadingBarVisibleCommand extends c.b.a.m.b_2{
        public final boolean visible;

        public SetLoadingBarVisibleCommand(boolean visible) {
            super("setLoadingBarVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).setLoadingBarVisible(visible);
        }
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        // Recorded so a reattached view restores the no-result message.
        SetNoResultMsgVisibleCommand command = new SetNoResultMsgVisibleCommand(visible);
        b.a(command).a(b.a, command);
        if(f()) {
            return;
        }
        for(UnsplashView view : c) {
            view.setNoResultMsgVisible(visible);
        }
        b.a(command).b(b.a, command);
    }

    public class SetNoResultMsgVisibleCommand extends c.b.a.m.b_2{
        public final boolean visible;

        public SetNoResultMsgVisibleCommand(boolean visible) {
            super("setNoResultMsgVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 viewNotify) {
            ((UnsplashView)viewNotify).setNoResultMsgVisible(visible);
        }
    }

}
