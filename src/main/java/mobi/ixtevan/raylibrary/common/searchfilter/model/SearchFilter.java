/*
 * A Gson-mapped description of one search filter, which SearchFilterFragment turns into a view and
 * updates with the chosen value. It is Serializable so the fragment can keep filters in its
 * arguments Bundle, and only value changes after creation.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A search filter offered for a list: its key (the search parameter), the title shown, its kind
 * (string, number, boolean or selection), the current value and, for selections, the choices.
 */
public class SearchFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These are matched against type in SearchFilterFragment.createView; any other type gets a
     * selection view when values is non-empty, and a string view otherwise.
     */
    public static final String TYPE_STRING = "string";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_SELECTION = "selection";

    @SerializedName("key")
    private String key;

    @SerializedName("display_value")
    private String displayValue;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    /**
     * Null or empty when the filter offers no choices; createView checks for both.
     */
    @SerializedName("values")
    private List<SearchFilterValue> values;

    public SearchFilter() {
    }

    public SearchFilter(String key, String displayValue, String type, String value, List<SearchFilterValue> values) {
        this.key = key;
        this.displayValue = displayValue;
        this.type = type;
        this.value = value;
        this.values = values;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Written by the filter screen: apply stores the pick, which may be "", and clear stores null.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public List<SearchFilterValue> getValues() {
        return values;
    }
}
