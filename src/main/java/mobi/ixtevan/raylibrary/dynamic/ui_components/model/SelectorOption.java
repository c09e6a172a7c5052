/*
 * An immutable pair of id and text for one choice: SelectorField stores the id as the selection
 * and shows the text.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

import java.io.Serializable;

/**
 * One choice of a selector field.
 */
public class SelectorOption implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int id;
    private final String value;

    public SelectorOption(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null text becomes "", so any list that shows options through toString shows a blank
        // rather than "null".
        return value == null ? "" : value;
    }
}
