/*
 * Section header row holding a display title and an action text. Two headers match when both their
 * selected flags and their titles match; the action text is not compared, so headers that differ
 * only in it are equal. hashCode uses the same two values, which keeps it consistent with equals.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items;

import java.util.Objects;

/**
 * Header of the selected or the unselected section, with its select/deselect-all action text.
 */
public class SubscriptionContactsHeaderItem extends SubscriptionContactsListItem {
    private final String strTitle;
    private final String strAction;

    public SubscriptionContactsHeaderItem(String strTitle, String strAction) {
        this.strTitle = strTitle;
        this.strAction = strAction;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public String getStrAction() {
        return strAction;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionContactsHeaderItem)) return false;
        SubscriptionContactsHeaderItem that = (SubscriptionContactsHeaderItem) o;
        return isSelected() == that.isSelected() && Objects.equals(strTitle, that.strTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(strTitle, isSelected());
    }
}
