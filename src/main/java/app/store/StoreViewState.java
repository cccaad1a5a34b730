package app.store;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;

public class StoreViewState extends MvpViewState<StoreView> implements StoreView {
    @Override
    public void showItem(int index, int titleRes, int intervalRes, String price, String actionPrice, int discount) {
        InitItemMessage command = new InitItemMessage(index, titleRes, intervalRes, price, actionPrice, discount);
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (StoreView view : mViews) {
            view.showItem(index, titleRes, intervalRes, price, actionPrice, discount);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void handleMsg(Event msg) {
        StoreHandleMsgMessage command = new StoreHandleMsgMessage(msg);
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
        StoreHandleBackPressedMessage command = new StoreHandleBackPressedMessage();
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (StoreView view : mViews) {
            view.handleBackPressed();
        }
        this.mViewCommands.afterApply(command);
    }

    public class InitItemMessage extends ViewCommand {
        public final int index, titleRes, intervalRes, discountPercent;
        public final String sku, saleSku;

        public InitItemMessage(int index, int titleRes, int intervalRes, String sku, String saleSku, int discountPercent) {
            super("initItem", AddToEndStrategy.class);
            this.index = index;
            this.titleRes = titleRes;
            this.intervalRes = intervalRes;
            this.sku = sku;
            this.saleSku = saleSku;
            this.discountPercent = discountPercent;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).showItem(index, titleRes, intervalRes, sku, saleSku, discountPercent);
        }
    }

    public class StoreHandleMsgMessage extends ViewCommand {
        public final Event message;

        public StoreHandleMsgMessage(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).handleMsg(message);
        }
    }

    public class StoreHandleBackPressedMessage extends ViewCommand {
        public StoreHandleBackPressedMessage() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StoreView) mvpView).handleBackPressed();
        }
    }
}
