/*
 * A Gson-mapped choice of a selection filter, kept Serializable because it travels inside
 * SearchFilter through a Bundle.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a selection filter: the value sent with the search and the text shown for it.
 */
public class SearchFilterValue implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("value")
    private String value;

    @SerializedName("display_value")
    private String displayValue;

    /**
     * The no-argument constructor lets Gson create instances before it fills the fields.
     */
    public SearchFilterValue() {
    }

    public SearchFilterValue(String value, String displayValue) {
        this.value = value;
        this.displayValue = displayValue;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
