/*
 * Sits between StorePresenter and its attached views. Each call becomes a command that is offered
 * to the command queue before any delivery. The call is then forwarded to every attached view, and
 * the command is reported as applied. With no view attached, a method returns after queueing,
 * skipping both delivery and afterApply. Add-to-end keeps the commands in call order, so applying
 * them again rebuilds the item rows.
 */
package app.store;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;

public class StoreViewState extends MvpViewState<StoreView> implements StoreView {
    @Override
    public void showItem(int index, int titleRes, int intervalRes, String price, String salePrice, int discountPercent) {
        ShowItemCommand command = new ShowItemCommand(index, titleRes, intervalRes, price, salePrice, discountPercent);
        // Queued first, so a showItem made before any view attaches is still recorded.
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (StoreView view : mViews) {
            view.showItem(index, titleRes, intervalRes, price, salePrice, discountPercent);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void handleMsg(Event msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (StoreView view : mViews) {
            view.handleMsg(msg);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (StoreView view : mViews) {
            view.handleBackPressed();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowItemCommand extends ViewCommand {
        /**
         * The fields hold the arguments so apply can repeat the exact call.
         */
        public final int index, titleRes, intervalRes, discountPercent;
        public final String price, salePrice;

        public ShowItemCommand(int index, int titleRes, int intervalRes, String price, String salePrice, int discountPercent) {
            // The command is tagged "initItem", not "showItem". Add-to-end keeps one entry per
            // call, so the three updatePrices calls stay separate.
            super("initItem", AddToEndStrategy.class);
            this.index = index;
            this.titleRes = titleRes;
            this.intervalRes = intervalRes;
            this.price = price;
            this.salePrice = salePrice;
            this.discountPercent = discountPercent;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).showItem(index, titleRes, intervalRes, price, salePrice, discountPercent);
        }
    }

    /**
     * Keeps the event so the handleMsg call can be applied to a view later.
     */
    public class HandleMsgCommand extends ViewCommand {
        public final Event message;

        public HandleMsgCommand(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).handleMsg(message);
        }
    }

    /**
     * Carries no data and re-issues handleBackPressed when applied.
     */
    public class HandleBackPressedCommand extends ViewCommand {
        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).handleBackPressed();
        }
    }
}
