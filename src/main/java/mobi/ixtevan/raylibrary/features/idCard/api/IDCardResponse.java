/*
 * Carries the ID card reply as three plain properties: a card, a lease and a list of user units.
 * They have unchecked getters and setters, and a property that is never set reads as null.
 */
package mobi.ixtevan.raylibrary.features.idCard.api;

import java.util.List;

import mobi.ixtevan.raylibrary.features.idCard.model.Card;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseKt;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit;

public class IDCardResponse {

    private Card card;
    private LeaseKt lease;
    private List<UserUnit> units;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public LeaseKt getLease() {
        return lease;
    }

    public void setLease(LeaseKt lease) {
        this.lease = lease;
    }

    public List<UserUnit> getUnits() {
        return units;
    }

    public void setUnits(List<UserUnit> units) {
        this.units = units;
    }



    @Override
    public String toString() {
        // Only the card is printed; the lease and the units are left out of the text.
        return "IDCardResponse{" +
                "card=" + card +
                '}';
    }
}
