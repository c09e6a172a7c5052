/*
 * Extends UserUnit with prices, request-form flags and leases, and parcels them after the
 * superclass's fields. The copy constructor lifts any UserUnit into this type. The Parcel
 * constructor and writeToParcel must keep the same field order, because the parcel holds no field
 * names.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import android.os.Parcel;

import java.util.List;

/**
 * A unit as the marketplace and landlord lists carry it: a unit plus its prices, the request
 * forms it accepts and, for landlords, its leases. unitType 2 is a commercial unit (rooms), any
 * other value a residential one (bedrooms).
 */
public class MarketplaceUnit extends UserUnit {
    /**
     * Boxed Doubles, so a missing price stays null rather than 0.0. The parcel code writes a
     * presence flag before each price.
     */
    private Double dailyPrice;
    private Double monthlyPrice;
    private String currency;
    private boolean showBookingRequest;
    private boolean showViewingRequest;
    private List<Lease> leases;

    public MarketplaceUnit() {
    }

    /**
     * Builds a marketplace unit from any unit; the marketplace fields are copied only when the
     * source is itself a marketplace unit.
     */
    public MarketplaceUnit(UserUnit unit) {
        super(unit);
        // A plain UserUnit leaves every marketplace field at its default: null prices, currency
        // and leases, and false flags. The leases list is assigned by reference, so both units
        // share one list.
        if (unit instanceof MarketplaceUnit) {
            MarketplaceUnit other = (MarketplaceUnit) unit;
            this.dailyPrice = other.dailyPrice;
            this.monthlyPrice = other.monthlyPrice;
            this.currency = other.currency;
            this.showBookingRequest = other.showBookingRequest;
            this.showViewingRequest = other.showViewingRequest;
            this.leases = other.leases;
        }
    }

    protected MarketplaceUnit(Parcel in) {
        // UserUnit's fields come first, matching super.writeToParcel, so this constructor starts
        // reading where UserUnit stopped.
        super(in);
        // Flag 1 means a double follows. Flag 0 means null and nothing follows, so for a null
        // daily price the next int read is already the monthly price's flag.
        dailyPrice = in.readInt() == 1 ? in.readDouble() : null;
        monthlyPrice = in.readInt() == 1 ? in.readDouble() : null;
        currency = in.readString();
        showBookingRequest = in.readInt() == 1;
        showViewingRequest = in.readInt() == 1;
        leases = in.createTypedArrayList(Lease.CREATOR);
    }

    public int getUnitType() {
        return unitType;
    }

    public Double getDailyPrice() {
        return dailyPrice;
    }

    public Double getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isShowBookingRequest() {
        return showBookingRequest;
    }

    public boolean isShowViewingRequest() {
        return showViewingRequest;
    }

    public List<Lease> getLeases() {
        return leases;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (dailyPrice == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(dailyPrice);
        }
        if (monthlyPrice == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(monthlyPrice);
        }
        dest.writeString(currency);
        dest.writeInt(showBookingRequest ? 1 : 0);
        dest.writeInt(showViewingRequest ? 1 : 0);
        dest.writeTypedList(leases);
    }

    public static final Creator<MarketplaceUnit> CREATOR = new Creator<MarketplaceUnit>() {
        @Override
        public MarketplaceUnit createFromParcel(Parcel in) {
            return new MarketplaceUnit(in);
        }

        @Override
        public MarketplaceUnit[] newArray(int size) {
            return new MarketplaceUnit[size];
        }
    };
}
