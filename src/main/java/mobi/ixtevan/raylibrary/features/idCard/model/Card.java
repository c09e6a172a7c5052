/*
 * Holds one ID card as read-only values. There are no setters or constructor arguments, so an
 * instance keeps the values it was filled with, and any field may be null.
 */
package mobi.ixtevan.raylibrary.features.idCard.model;

/**
 * The user's ID card: cardId is the value the QR code encodes; the other fields are printed under
 * it.
 */
public class Card {
    private String cardId;
    private String holderName;
    private String image;
    private String companyName;
    private String issuedOn;
    private String expiresOn;

    public String getCardId() {
        return cardId;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getImage() {
        return image;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    @Override
    public String toString() {
        // Prints only the id and the holder name. Image, company and dates are left out, and a
        // null field prints as null.
        return "Card{" +
                "cardId='" + cardId + '\'' +
                ", holderName='" + holderName + '\'' +
                '}';
    }
}
