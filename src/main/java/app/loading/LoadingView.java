/*
 * Marker view for LoadingPresenter; it declares nothing beyond MvpView.
 */
package app.loading;

public interface LoadingView extends com.arellomobile.mvp.MvpView {
}
