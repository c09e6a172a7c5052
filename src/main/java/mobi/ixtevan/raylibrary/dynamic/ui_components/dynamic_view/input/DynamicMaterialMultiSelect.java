/*
 * Replaces the parent's single-choice dialog with a checklist. Everything else, including ids as
 * values and the selection text, comes from the selector view. The checked array is seeded from
 * the current selection and changes as the user ticks items. It becomes the selected ids only when
 * OK is pressed.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorOption;

/**
 * Multiple choice of a dynamic field: the picked options listed in the input; the dialog lets the
 * user check up to the field's limit ("up to", 0 for none).
 */
public class DynamicMaterialMultiSelect extends DynamicMaterialSelectorView {

    public DynamicMaterialMultiSelect(Context context, SelectorField field, boolean editable, boolean showIcons,
                                      boolean required, boolean searchable, boolean isStatic) {
        super(context, field, editable, showIcons, required, searchable, isStatic);
    }

    @Override
    protected void openOptions() {
        List<SelectorOption> options = selectorField.getOptions();
        CharSequence[] labels = new CharSequence[options.size()];
        boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).getValue();
            // Each option starts ticked when its id is already selected, so reopening the dialog
            // shows the saved choice, not ticks that were never confirmed.
            checked[i] = selectorField.getSelectedIds().contains(options.get(i).getId());
        }
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(field.getTitle())
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> {
                    int limit = selectorField.getUpTo();
                    // The dialog has already written the new tick into checked, so the count
                    // includes it. With a limit of 2 and two items ticked, a third tick counts 3,
                    // is undone in both the array and the list, and a toast names the limit.
                    if (isChecked && limit > 0 && countChecked(checked) > limit) {
                        checked[which] = false;
                        ((androidx.appcompat.app.AlertDialog) dialog).getListView().setItemChecked(which, false);
                        Toast.makeText(getContext(),
                                getContext().getString(R.string.a4_choose_up_to, limit), Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Ids are collected in option order, not in the order they were ticked. Only
                    // OK commits; cancel leaves selectedIds as they were.
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < options.size(); i++) {
                        if (checked[i]) {
                            ids.add(options.get(i).getId());
                        }
                    }
                    selectorField.setSelectedIds(ids);
                    showSelection();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static int countChecked(boolean[] checked) {
        int count = 0;
        for (boolean c : checked) {
            if (c) {
                count++;
            }
        }
        return count;
    }
}
