/*
 * A mutable holder for a section's title, its two row lists, and a mode saying which list to show.
 * The mode, not which list is non-null, picks the rows. It starts as DEFAULT_ACTIONS and changes
 * only through setActionsWithIcons or setMode. isActionWithIconMode reads it.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import java.util.List;

/**
 * Content of a TitleWithActionsView: a section title and its rows, either plain action rows
 * (DEFAULT_ACTIONS) or rows with an icon and their own action (ACTIONS_WITH_ICONS).
 */
public class TitleWithActionsViewContent {
    private String title;
    private List<ActionViewContent> actions;
    private List<ActionWithIconViewContent> actionsWithIcons;
    /**
     * Both constructors leave this default in place.
     */
    private TitleWithActionsView.MODE mode = TitleWithActionsView.MODE.DEFAULT_ACTIONS;

    public TitleWithActionsViewContent() {
    }

    public TitleWithActionsViewContent(String title, List<ActionViewContent> actions) {
        this.title = title;
        this.actions = actions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ActionViewContent> getActions() {
        return actions;
    }

    public void setActions(List<ActionViewContent> actions) {
        this.actions = actions;
    }

    public List<ActionWithIconViewContent> getActionsWithIcons() {
        return actionsWithIcons;
    }

    /**
     * Also switches the content to the icon rows.
     */
    public void setActionsWithIcons(List<ActionWithIconViewContent> actionsWithIcons) {
        // Even a null or empty list switches the mode. Call setMode afterwards to go back to the
        // plain rows.
        this.actionsWithIcons = actionsWithIcons;
        this.mode = TitleWithActionsView.MODE.ACTIONS_WITH_ICONS;
    }

    public TitleWithActionsView.MODE getMode() {
        return mode;
    }

    public void setMode(TitleWithActionsView.MODE mode) {
        this.mode = mode;
    }

    public boolean isActionWithIconMode() {
        return mode == TitleWithActionsView.MODE.ACTIONS_WITH_ICONS;
    }
}
