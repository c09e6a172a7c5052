/*
 * Wraps the list of single values; a null list passed to the constructor is replaced by an empty
 * ArrayList, so getSingleValues never returns null. A non-null list is kept as passed, not copied.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored values of a dynamic field (one for text fields, several for multi-choice ones).
 */
public class RayFieldValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<SingleValue> singleValues;

    public RayFieldValue(List<SingleValue> singleValues) {
        this.singleValues = singleValues != null ? singleValues : new ArrayList<>();
    }

    public List<SingleValue> getSingleValues() {
        return singleValues;
    }
}
