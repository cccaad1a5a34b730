/*
 * Shows and hides a tip by swapping the host's tip fragment. showTip builds a TipFragment that
 * carries the layout id in its arguments and hands it to the host. closeTip, which also runs on
 * back press, sets the host's tip fragment to null. Incoming events are reposted to the EventBus
 * with this presenter as the sender.
 */
package c.g.a.tip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.main.AppHolder;
import app.main.FragmentHostApi;
import app.di.AppComponentImpl;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;

import app.editor.FragmentHost;

import com.norvero.core.ui.tipFragment.TipFragment;

public class TipPresenter extends com.arellomobile.mvp.MvpPresenter<TipView> implements EventListener {

    /**
     * Requires AppHolder.component to be set before construction; fragmentHost is cast to
     * FragmentHost when tips change.
     */
    public FragmentHostApi fragmentHost = ((AppComponentImpl) AppHolder.component).getEditor().getFragmentHost();

    /**
     * Nothing happens on first attach, so a tip appears only when showTip is called.
     */
    @Override
    public void onFirstViewAttach() {

    }

    @Override
    public void handleMsg(Event event) {
        EventBus.post(this, event);
    }

    @Override
    public void handleBackPressed() {
        closeTip();
    }

    public void closeTip() {
        ((FragmentHost) fragmentHost).setTipFragment(null);
    }

    public void showTip(int layoutId){
        Bundle bundle = new Bundle();
        // The layout id travels only in this bundle under the "tipLayout" key, so whatever reads
        // it must use that same key.
        bundle.putInt("tipLayout", layoutId);
        Fragment newFragment = new TipFragment();
        newFragment.setArguments(bundle);

        ((FragmentHost) fragmentHost).setTipFragment(newFragment);
    }

}
