package colorlayer.presenter;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import c.g.a.events.core.Event;
import app.ui.colors.picker.ColorItem;

// Each call is recorded as a command and then forwarded to every attached view.
public class ColorLayerViewState extends MvpViewState<ColorLayerView> implements ColorLayerView {
    /**
     * The command is handed over before the hasNotView() check, so it is passed on even when forwarding
     * stops there. The second call runs only after every view has received the event.
     */
    @Override
    public void handleMsg(Event event) {

        HandleMsgCommand command = new HandleMsgCommand(event);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ColorLayerView view : mViews) {
            view.handleMsg(event);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Replays handleMsg on the given view, using the stored event.
     */
    public class HandleMsgCommand extends ViewCommand<ColorLayerView> {
        public final Event event;

        public HandleMsgCommand(Event event) {
            super("handleMsg", AddToEndStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(ColorLayerView view) {
            view.handleMsg(this.event);
        }
    }

    /**
     * Same order as handleMsg. The command stores the list reference itself.
     */
    @Override
    public void setColorItems(List<ColorItem> colorItems) {

        SetColorItemsCommand command = new SetColorItemsCommand(colorItems);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ColorLayerView view : mViews) {
            view.setColorItems(colorItems);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Replays setColorItems on the given view, using the stored list.
     */
    public class SetColorItemsCommand extends ViewCommand<ColorLayerView> {
        public final List<ColorItem> items;

        public SetColorItemsCommand(List<ColorItem> items) {
            super("setColorItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ColorLayerView view) {
            view.setColorItems(this.items);
        }
    }

    /**
     * Same order as handleMsg. The position is passed through without a range check.
     */
    @Override
    public void setActiveItem(int position) {

        SetActiveItemCommand command = new SetActiveItemCommand(position);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ColorLayerView view : mViews) {
            view.setActiveItem(position);
        }

        mViewCommands.afterApply(command);

    }

    public class SetActiveItemCommand extends ViewCommand<ColorLayerView> {
        public final int index;

        public SetActiveItemCommand(int position) {
            super("setActiveItem", AddToEndStrategy.class);
            this.index = position;
        }

        @Override
        public void apply(ColorLayerView view) {
            view.setActiveItem(this.index);
        }
    }

    /**
     * Same order as handleMsg. This command carries no data.
     */
    @Override
    public void handleBackPressed() {

        HandleBackPressedCommand command = new HandleBackPressedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ColorLayerView view : mViews) {
            view.handleBackPressed();
        }

        mViewCommands.afterApply(command);

    }

    public class HandleBackPressedCommand extends ViewCommand<ColorLayerView> {

        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(ColorLayerView view) {
            view.handleBackPressed();
        }
    }

    /**
     * Same order as handleMsg. The position is stored in the command's index field.
     */
    @Override
    public void refreshItem(int position) {

        RefreshItemCommand command = new RefreshItemCommand(position);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ColorLayerView view : mViews) {
            view.refreshItem(position);
        }

        mViewCommands.afterApply(command);

    }

    public class RefreshItemCommand extends ViewCommand<ColorLayerView> {

        public final int index;

        public RefreshItemCommand(int position) {
            super("refreshItem", AddToEndStrategy.class);
            this.index = position;
        }

        @Override
        public void apply(ColorLayerView view) {
            view.refreshItem(this.index);
        }
    }


}
