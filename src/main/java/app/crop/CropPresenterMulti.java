package app.crop;

import com.norvero.core.ui.views.CropView;
import c.g.a.events.core.Event;
import com.app.core.image.ImageData;

/**
 * Records each view command in the view state, then applies it to every attached view, so views
 * that attach later can be replayed.
 */
public class CropPresenterMulti extends c.b.a.m.a_2<CropScreenView> implements CropScreenView {
    @Override
    public void loadImage(ImageData data) {
        LoadImageCommand cmd = new LoadImageCommand(data);
        c.b.a.m.c_2<CropScreenView> viewState = b;
        // The command is recorded before the views are checked, so it is kept even when none are
        // attached.
        viewState.a(cmd).a(viewState.a, cmd);

        // When this returns early the command is only recorded and the after-apply step below is
        // skipped.
        if(f()) {
            return;
        }

        for (CropScreenView view : c) {
            view.loadImage(data);
        }

        viewState = b;
        // Runs after the views have applied the command.
        viewState.a(cmd).b(viewState.a, cmd);
    }

    @Override
    public void setAspectRatio(CropView.AspectRatio aspectRatio) {
        AspectRatioCommand cmd = new AspectRatioCommand(aspectRatio);
        c.b.a.m.c_2<CropScreenView> viewState = b;
        viewState.a(cmd).a(viewState.a, cmd);

        if(f()) {
            return;
        }

        for (CropScreenView view : c) {
            view.setAspectRatio(aspectRatio);
        }

        viewState = b;
        viewState.a(cmd).b(viewState.a, cmd);
    }

    @Override
    public void handleBackPressed() {
        BackPressedCommand cmd = new BackPressedCommand();
        c.b.a.m.c_2<CropScreenView> viewState = b;
        viewState.a(cmd).a(viewState.a, cmd);

        if(f()) {
            return;
        }

        for (CropScreenView view : c) {
            view.handleBackPressed();
        }

        viewState = b;
        viewState.a(cmd).b(viewState.a, cmd);
    }

    @Override
    public void onEvent(Event event) {
        MessageCommand cmd = new MessageCommand(event);
        c.b.a.m.c_2<CropScreenView> viewState = b;
        viewState.a(cmd).a(viewState.a, cmd);

        if(f()) {
            return;
        }

        for (CropScreenView view : c) {
            view.onEvent(event);
        }

        viewState = b;
        viewState.a(cmd).b(viewState.a, cmd);
    }

    @Override
    public void setArItemActive(CropView.AspectRatio aspectRatio, boolean active) {
        ArItemActiveCommand cmd = new ArItemActiveCommand(aspectRatio, active);
        c.b.a.m.c_2<CropScreenView> viewState = b;
        viewState.a(cmd).a(viewState.a, cmd);

        if(f()) {
            return;
        }

        for (CropScreenView view : c) {
            view.setArItemActive(aspectRatio, active);
        }

        viewState = b;
        viewState.a(cmd).b(viewState.a, cmd);
    }

    public class LoadImageCommand extends c.b.a.m.b_2 {
        public final ImageData image;

        public LoadImageCommand(ImageData image) {
            // Each command's tag and strategy class decide how the view state keeps it for replay.
            super("loadImage", c.b.a.m.d.a_2.class);
            this.image = image;
        }

        @Override
        public void a(c.b.a.g_2 e2) {
            ((CropScreenView)e2).loadImage(image);
        }
    }

    public class AspectRatioCommand extends c.b.a.m.b_2 {
        public final CropView.AspectRatio aspectRatio;

        public AspectRatioCommand(CropView.AspectRatio aspectRatio) {
            super("setCropViewAR", c.b.a.m.d.a_2.class);
            this.aspectRatio = aspectRatio;
        }

        @Override
        public void a(c.b.a.g_2 e2) {
            ((CropScreenView)e2).setAspectRatio(aspectRatio);
        }
    }

    public class BackPressedCommand extends c.b.a.m.b_2 {

        public BackPressedCommand() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 e2) {
            ((CropScreenView)e2).handleBackPressed();
        }
    }

    public class ArItemActiveCommand extends c.b.a.m.b_2 {
        public final CropView.AspectRatio aspectRatio;
        public final boolean active;

        public ArItemActiveCommand(CropView.AspectRatio aspectRatio, boolean active) {
            super("setARItemActive", c.b.a.m.d.a_2.class);
            this.aspectRatio = aspectRatio;
            this.active = active;
        }

        @Override
        public void a(c.b.a.g_2 e2) {
            ((CropScreenView)e2).setArItemActive(aspectRatio, active);
        }
    }

    public class MessageCommand extends c.b.a.m.b_2 {
        public final Event message;

        public MessageCommand(Event event) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = event;
        }

        @Override
        public void a(c.b.a.g_2 e2) {
            ((CropScreenView)e2).onEvent(message);
        }
    }
}
