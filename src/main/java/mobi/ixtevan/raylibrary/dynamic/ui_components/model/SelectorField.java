/*
 * Keeps a selector's options and the ids of the chosen ones. The chosen options and their text are
 * worked out from these two lists on every call. Both lists are final and filled by copying, so
 * the getters return live lists and a null passed to a setter clears them. An id with no matching
 * option stays stored but is never returned or shown.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A field whose value is picked among options: one of them, or when multi up to "upTo" of them
 * (0 for no limit). Selected options are kept by id.
 */
public class SelectorField extends DynamicField {
    private static final long serialVersionUID = 1L;

    private boolean multi;
    private int upTo;
    private int fieldConfId;
    private final List<SelectorOption> options = new ArrayList<>();
    private final List<Integer> selectedIds = new ArrayList<>();

    public SelectorField() {
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public int getUpTo() {
        return upTo;
    }

    public void setUpTo(int upTo) {
        this.upTo = upTo;
    }

    public int getFieldConfId() {
        return fieldConfId;
    }

    public void setFieldConfId(int fieldConfId) {
        this.fieldConfId = fieldConfId;
    }

    public List<SelectorOption> getOptions() {
        return options;
    }

    public void setOptions(List<SelectorOption> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * The ids are copied, so later changes to the caller's list do not reach the field.
     */
    public void setSelectedIds(List<Integer> ids) {
        selectedIds.clear();
        if (ids != null) {
            selectedIds.addAll(ids);
        }
    }

    /**
     * Walks the options rather than the ids, so the result follows option order and holds each
     * option at most once. For example, options 1, 2, 3 with ids [3, 1] give option 1 then option
     * 3.
     */
    public List<SelectorOption> getSelectedOptions() {
        List<SelectorOption> selected = new ArrayList<>();
        for (SelectorOption option : options) {
            if (selectedIds.contains(option.getId())) {
                selected.add(option);
            }
        }
        return selected;
    }

    /**
     * The selected options' texts joined with ", ".
     */
    public String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        for (SelectorOption option : getSelectedOptions()) {
            // The separator goes before every text except the first, so "A" and "B" give "A, B"
            // and no selection gives "".
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(option.getValue());
        }
        return builder.toString();
    }
}
