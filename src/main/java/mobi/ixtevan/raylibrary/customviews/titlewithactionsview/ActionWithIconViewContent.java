/*
 * A mutable holder read by ActionWithIconView. Its fields can be changed through the setters after
 * construction. The view takes the title and icon only when setContent runs, so later changes need
 * another setContent call.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

/**
 * A row with an icon, a title and the action it runs when tapped.
 */
public class ActionWithIconViewContent {
    private String title;
    /**
     * A value of 0 or -1 makes ActionWithIconView hide its icon.
     */
    private int iconResId;
    private Runnable action;

    public ActionWithIconViewContent(String title, int iconResId, Runnable action) {
        this.title = title;
        this.iconResId = iconResId;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public Runnable getAction() {
        return action;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }
}
