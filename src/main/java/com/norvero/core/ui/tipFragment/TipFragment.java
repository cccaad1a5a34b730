/*
 * Inflates the layout whose resource id comes in the fragment arguments and passes clicks, bus
 * messages and back presses to the presenter, which decides how the tip closes; the fragment keeps
 * no state but the presenter reference.
 */
package com.norvero.core.ui.tipFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;

import c.g.a.events.core.Event;
import c.g.a.tip.TipClickListener;
import c.g.a.tip.TipPresenter;
import c.g.a.tip.TipView;

/**
 * Shows the tip layout given in the "tipLayout" argument over the screen; a tap or back closes it.
 */
public class TipFragment extends MvpAppCompatFragment implements TipView {

    public TipPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, so the creator
        // must supply a bundle holding the layout id under this key.
        View view = inflater.inflate(requireArguments().getInt("tipLayout"), container, false);
        // A clickable root consumes the touches it receives, so they do not reach the views behind
        // the tip.
        view.setClickable(true);
        view.setOnClickListener(new TipClickListener(this));
        return view;
    }

    public void onTipClick(View view) {
        presenter.closeTip();
    }

    @Override
    public void handleMsg(Event event) {
        presenter.handleMsg(event);
    }

    @Override
    public void handleBackPressed() {
        presenter.handleBackPressed();
    }
}
