/*
 * Base of the picker rows, carrying the shared selected flag, which stays false until setSelected
 * is called. Subclasses supply the view type and, where needed, equality.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items;

/**
 * A row of the contacts picker: a section header (type 0) or a contact (type 1). Selected rows
 * sort before unselected ones.
 */
public abstract class SubscriptionContactsListItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTACT = 1;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract int getType();
}
