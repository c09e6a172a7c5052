/*
 * Rows are told apart only by this id, so ids should be distinct.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

/**
 * Told which action row was tapped, by the action id its ActionViewContent carries.
 */
public interface ActionViewCallback {
    void onActionClicked(String actionId);
}
