package c.g.a.tip;

import com.arellomobile.mvp.MvpView;
import c.g.a.events.core.EventListener;

/**
 * Declares no methods beyond those of MvpView and EventListener.
 */
public interface TipView extends MvpView, EventListener {

}
