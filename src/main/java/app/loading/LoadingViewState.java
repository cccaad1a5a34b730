/*
 * View state for LoadingView, with no commands of its own.
 */
package app.loading;

public class LoadingViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LoadingView> implements LoadingView {
}
