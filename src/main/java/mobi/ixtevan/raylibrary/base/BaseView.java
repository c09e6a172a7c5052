/*
 * Generic over P, so each view holds its own presenter type.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * A view that receives its presenter from the presenter itself once attached.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
