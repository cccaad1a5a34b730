package app.store;

import c.b.a.g_2;

import c.g.a.events.core.Event;

public class StorePresenterProxy extends c.b.a.m.a_2<StoreView> implements StoreView {
    @Override
    public void showItem(int index, int titleRes, int intervalRes, String price, String actionPrice, int discount) {
        InitItemMessage command = new InitItemMessage(index, titleRes, intervalRes, price, actionPrice, discount);
        this.b.a(command).a(this.b.a, command);

        if (f()) {
            return;
        }
        for (StoreView view : c) {
            view.showItem(index, titleRes, intervalRes, price, actionPrice, discount);
        }
        this.b.a(command).b(this.b.a, command);
    }

    @Override
    public void handleMsg(Event msg) {
        StoreHandleMsgMessage command = new StoreHandleMsgMessage(msg);
        this.b.a(command).a(this.b.a, command);

        if (f()) {
            return;
        }
        for (StoreView view : c) {
            view.handleMsg(msg);
        }
        this.b.a(command).b(this.b.a, command);
    }

    @Override
    public void handleBackPressed() {
        StoreHandleBackPressedMessage command = new StoreHandleBackPressedMessage();
        this.b.a(command).a(this.b.a, command);

        if (f()) {
            return;
        }
        for (StoreView view : c) {
            view.handleBackPressed();
        }
        this.b.a(command).b(this.b.a, command);
    }

    public class InitItemMessage extends c.b.a.m.b_2 {
        public final int index, titleRes, intervalRes, discountPercent;
        public final String sku, saleSku;

        public InitItemMessage(int index, int titleRes, int intervalRes, String sku, String saleSku, int discountPercent) {
            super("initItem", c.b.a.m.d.a_2.class);
            this.index = index;
            this.titleRes = titleRes;
            this.intervalRes = intervalRes;
            this.sku = sku;
            this.saleSku = saleSku;
            this.discountPercent = discountPercent;
        }

        @Override
        public void a(g_2 mvpView) {
            ((StoreView) mvpView).showItem(index, titleRes, intervalRes, sku, saleSku, discountPercent);
        }
    }

    public class StoreHandleMsgMessage extends c.b.a.m.b_2 {
        public final Event message;

        public StoreHandleMsgMessage(Event message) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(g_2 mvpView) {
            ((StoreView) mvpView).handleMsg(message);
        }
    }

    public class StoreHandleBackPressedMessage extends c.b.a.m.b_2 {
        public StoreHandleBackPressedMessage() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(g_2 mvpView) {
            ((StoreView) mvpView).handleBackPressed();
        }
    }
}
