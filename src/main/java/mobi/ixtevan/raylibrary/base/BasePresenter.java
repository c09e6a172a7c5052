/*
 * Generic over the view type V, so each presenter receives its own view interface.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * Presenter lifecycle, driven by its view: attached once, then started and stopped with the
 * screen.
 */
public interface BasePresenter<V> {

    void onViewAttached(V view);

    void onViewStarted();

    void onViewStopped();
}
