/*
 * Base for choice inputs: a read-only text shows the selection, and a tap calls openOptions when
 * the field is editable. The SelectorField holds the selected ids; the dialog writes them, and
 * showSelection refreshes the text. Subclasses change only how options are picked.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.ixtevan.raylibrary.databinding.ViewDynamicMaterialSelectorBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorOption;

/**
 * Single choice of a dynamic field: the picked option in a read-only input; tapping it opens the
 * list of options. The value sent is the option's id.
 */
public class DynamicMaterialSelectorView extends DynamicFieldView {

    protected final ViewDynamicMaterialSelectorBinding binding;
    protected final SelectorField selectorField;
    protected final boolean showIcons;
    protected final boolean searchable;

    public DynamicMaterialSelectorView(Context context, SelectorField field, boolean editable, boolean showIcons,
                                       boolean required, boolean searchable, boolean isStatic) {
        super(context, field, editable, required, isStatic);
        this.selectorField = field;
        this.showIcons = showIcons;
        this.searchable = searchable;
        binding = ViewDynamicMaterialSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputLayout.setHint(getDisplayTitle());
        binding.inputLayout.setEnabled(editable);
        binding.selectorText.setOnClickListener(v -> {
            // The click listener is set even on read-only fields, so this check is what keeps the
            // dialog from opening then.
            if (editable) {
                openOptions();
            }
        });
        showSelection();
    }

    protected void openOptions() {
        List<SelectorOption> options = selectorField.getOptions();
        CharSequence[] labels = new CharSequence[options.size()];
        // -1 opens the list with nothing marked. If several ids match, the last matching option is
        // the one marked.
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).getValue();
            if (selectorField.getSelectedIds().contains(options.get(i).getId())) {
                checked = i;
            }
        }
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(field.getTitle())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Picking replaces the whole selection with one id and closes the dialog at
                    // once, with no OK step.
                    List<Integer> ids = new ArrayList<>();
                    ids.add(options.get(which).getId());
                    selectorField.setSelectedIds(ids);
                    showSelection();
                    dialog.dismiss();
                })
                .show();
    }

    protected void showSelection() {
        binding.selectorText.setText(selectorField.getSelectedText());
        // Clears a shown required error once something is picked; an empty selection leaves the
        // error as it is.
        if (isFilled()) {
            binding.inputLayout.setError(null);
        }
    }

    @Override
    public List<String> getValues() {
        // Values are option ids as text, so option 7 gives "7", unlike the display tile, which
        // shows the option text.
        List<String> values = new ArrayList<>();
        for (SelectorOption option : selectorField.getSelectedOptions()) {
            values.add(String.valueOf(option.getId()));
        }
        return values.isEmpty() ? Collections.emptyList() : values;
    }

    @Override
    protected void showError(String error) {
        binding.inputLayout.setError(error);
    }
}
