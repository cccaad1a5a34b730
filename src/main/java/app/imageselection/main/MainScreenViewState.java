package app.imageselection.main;

import androidx.fragment.app.Fragment;

import c.g.a.events.core.Event;

import c.b.a.g_2;
import c.b.a.m.b_2;
import c.b.a.m.d.a_2;

import java.util.List;

/**
 * Records each view call as a command before delivering it to attached views, so a view that
 * attaches later can receive the recorded state.
 */
public class MainScreenViewState extends c.b.a.m.a_2<MainScreenView> implements MainScreenView {

    @Override
    public void setBackBtnVisible(boolean aBoolean) {
        SetBackBtnVisibleCommand command = new SetBackBtnVisibleCommand(aBoolean);
        // The command is recorded before the f() check, so it is kept even when delivery to
        // current views is skipped.
        b.a(command).a(b.a, command);

        // On this early return the second strategy call after the loop is skipped; only the first
        // call ran for this command.
        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setBackBtnVisible(aBoolean);
        }

        // Runs only after the command has reached every attached view.
        b.a(command).b(b.a, command);
    }

    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.handleMsg(message);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void setSourceBtnActive(SourceTab sourceTab, boolean b) {
        SetSourceBtnActiveCommand command = new SetSourceBtnActiveCommand(sourceTab, b);
        // The parameter named b hides the field, so this.b is needed here.
        this.b.a(command).a(this.b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setSourceBtnActive(sourceTab, b);
        }

        this.b.a(command).b(this.b.a, command);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> fragments, int page) {
        SetPagesCommand command = new SetPagesCommand(fragments, page);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setPages(fragments, page);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void setControlsPanelVisible(boolean aBoolean) {
        SetControlsPanelVisibleCommand command = new SetControlsPanelVisibleCommand(aBoolean);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setControlsPanelVisible(aBoolean);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void setBottomVisible(boolean aBoolean) {
        SetBottomVisibleCommand command = new SetBottomVisibleCommand(aBoolean);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setBottomVisible(aBoolean);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void openPage(int id) {
        OpenPageCommand command = new OpenPageCommand(id);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.openPage(id);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void setSettingsBtnVisible(boolean visible) {
        SetSettingsBtnVisibleCommand command = new SetSettingsBtnVisibleCommand(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.setSettingsBtnVisible(visible);
        }

        b.a(command).b(b.a, command);
    }

    @Override
    public void handleBackPressed() {
        BackPressedCommand command = new BackPressedCommand();
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MainScreenView view : c) {
            view.handleBackPressed();
        }

        b.a(command).b(b.a, command);
    }


    /**
     * Each command captures its arguments and replays the matching view call in a(); the name
     * string and strategy class go to the base constructor.
     */
    public class SetBackBtnVisibleCommand extends b_2 {

        public final boolean backVisible;

        public SetBackBtnVisibleCommand(boolean backVisible) {
            super("setBackBtnVisible", a_2.class);
            this.backVisible = backVisible;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setBackBtnVisible(backVisible);
        }
    }


    public class HandleMsgCommand extends b_2 {

        public final Event message;

        public HandleMsgCommand(Event message) {
            super("handleMsg", a_2.class);
            this.message = message;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).handleMsg(message);
        }
    }


    public class SetSourceBtnActiveCommand extends b_2 {

        public final SourceTab sourceTab;
        public final boolean active;

        public SetSourceBtnActiveCommand(SourceTab sourceTab, boolean active) {
            super("setSourceBtnActive", a_2.class);
            this.sourceTab = sourceTab;
            this.active = active;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setSourceBtnActive(sourceTab, active);
        }
    }


    public class OpenPageCommand extends b_2 {

        public final int id;

        public OpenPageCommand(int id) {
            super("openPage", a_2.class);
            this.id = id;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).openPage(id);
        }
    }


    public class SetPagesCommand extends b_2 {

        /**
         * The list reference is stored, not copied, so later changes to it are seen when the
         * command replays.
         */
        public final List<Class<? extends Fragment>> fragments;
        public final int page;

        public SetPagesCommand(List<Class<? extends Fragment>> fragments, int page) {
            super("setPages", a_2.class);
            this.fragments = fragments;
            this.page = page;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setPages(fragments, page);
        }
    }

    public class SetControlsPanelVisibleCommand extends b_2 {

        public final boolean controlsPanelVisible;

        public SetControlsPanelVisibleCommand(boolean controlsPanelVisible) {
            super("setControlsPanelVisible", a_2.class);
            this.controlsPanelVisible = controlsPanelVisible;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setControlsPanelVisible(controlsPanelVisible);
        }
    }

    public class SetBottomVisibleCommand extends b_2 {

        public final boolean bottomVisible;

        public SetBottomVisibleCommand(boolean bottomVisible) {
            super("setBottomVisible", a_2.class);
            this.bottomVisible = bottomVisible;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setBottomVisible(bottomVisible);
        }
    }

    public class SetSettingsBtnVisibleCommand extends b_2 {

        public final boolean settingsVisible;

        public SetSettingsBtnVisibleCommand(boolean settingsVisible) {
            super("setSettingsBtnVisible", a_2.class);
            this.settingsVisible = settingsVisible;
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).setSettingsBtnVisible(settingsVisible);
        }
    }

    public class BackPressedCommand extends b_2 {

        public BackPressedCommand() {
            super("handleBackPressed", a_2.class);
        }

        @Override
        public void a(g_2 view) {
            ((MainScreenView) view).handleBackPressed();
        }
    }

}
