package com.norvero.texta.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.texta.R;

import app.store.StorePresenter;
import app.store.StoreView;
import app.ui.binding.StoreLayoutBinding;
import c.g.a.events.core.Event;

/**
 * The store: the three plans with the prices the billing client reports. Choosing a plan and
 * closing go to the presenter through the binding.
 */
public class StoreFragment extends MvpAppCompatFragment implements StoreView {
    public StorePresenter mPresenter;
    public StoreLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding keeps the presenter it is given here; assigning mPresenter later does not
        // reach the binding.
        binding = StoreLayoutBinding.inflate(inflater);
        binding.setViewModel(mPresenter);
        return binding.getRoot();
    }

    /**
     * Fills plan card index (0 monthly, 1 annual, 2 lifetime) and hides its progress bar. The
     * sale price is the sale product's price; a discount of 0 is not shown.
     */
    @Override
    public void showItem(int index, int titleRes, int intervalRes, String price, String salePrice, int discountPercent) {
        // index must be 0, 1 or 2. Any other value throws ArrayIndexOutOfBoundsException at
        // items[index], before any view changes.
        FrameLayout[] items = {binding.item1, binding.item2, binding.item3};
        ProgressBar[] progress = {binding.item1Progress, binding.item2Progress, binding.item3Progress};
        FrameLayout item = items[index];
        progress[index].setVisibility(View.GONE);
        // The plan view is inflated only on a card's first call. Later calls, such as prices
        // arriving again, update it instead of adding a second plan view.
        View plan = item.findViewById(R.id.plan);
        if (plan == null) {
            plan = getLayoutInflater().inflate(R.layout.store_plan_item, item, false);
            item.addView(plan);
        }
        ((TextView) plan.findViewById(R.id.planTitle)).setText(titleRes);
        ((TextView) plan.findViewById(R.id.planInterval)).setText(intervalRes);
        ((TextView) plan.findViewById(R.id.planPrice)).setText(price);
        TextView salePriceText = plan.findViewById(R.id.planSalePrice);
        salePriceText.setText(salePrice);
        // A null sale price hides the line. An empty string still counts as a sale price and is
        // shown.
        salePriceText.setVisibility(salePrice == null ? View.GONE : View.VISIBLE);
        TextView discountText = plan.findViewById(R.id.planDiscount);
        // The text is set even when it is hidden. Any discount of 0 or below stays hidden.
        discountText.setText(getString(R.string.discountPercent, discountPercent));
        discountText.setVisibility(discountPercent > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleMsg(Event e) {
        mPresenter.handleMsg(e);
    }

    @Override
    public void handleBackPressed() {
        mPresenter.handleBackPressed();
    }
}
