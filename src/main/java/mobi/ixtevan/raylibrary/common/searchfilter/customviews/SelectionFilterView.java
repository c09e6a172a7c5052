/*
 * Shows one single-choice search filter as a titled radio group with one button per option.
 * setContent builds the buttons and tags each with its option value. It attaches the callback
 * listener and then checks the button that matches the saved value. getSelection reads the tag of
 * whichever button is checked.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilterValue;
import mobi.ixtevan.raylibrary.databinding.ViewSelectionFilterBinding;

public class SelectionFilterView extends SearchFilterView {

    private ViewSelectionFilterBinding binding;

    public SelectionFilterView(Context context) {
        super(context);
        init();
    }

    public SelectionFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectionFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewSelectionFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setContent(SearchFilter searchFilter, Callback callback) {
        // With no options at all, nothing is bound, not even the key or title.
        if (searchFilter != null && searchFilter.getValues() != null && !searchFilter.getValues().isEmpty()) {
            setKey(searchFilter.getKey());
            binding.title.setText(searchFilter.getDisplayValue());
            for (SearchFilterValue filterValue : searchFilter.getValues()) {
                RadioButton button = new RadioButton(getContext());
                // The tag is the option value as a string, so value 3 becomes "3". The listener,
                // the restore step and getSelection all read this tag, while the text shows the
                // display value.
                button.setTag(String.valueOf(filterValue.getValue()));
                button.setText(filterValue.getDisplayValue());
                binding.optionsContainer.addView(button);
            }
            if (callback != null) {
                binding.optionsContainer.setOnCheckedChangeListener((group, checkedId) -> {
                    // RadioGroup gives each added button a generated id, and checkedId refers to
                    // that id.
                    RadioButton selectedRadioButton = group.findViewById(checkedId);
                    if (selectedRadioButton.isChecked()) {
                        callback.onFilterSelection(searchFilter.getKey(),
                                String.valueOf(selectedRadioButton.getTag()));
                    }
                });
            }
            // The listener is attached before the saved value is restored, so checking the
            // matching button here also notifies the callback. The saved value must equal the tag
            // string exactly.
            RadioButton previousRadioButton = binding.optionsContainer.findViewWithTag(searchFilter.getValue());
            if (previousRadioButton != null) {
                previousRadioButton.setChecked(true);
            }
        }
    }

    @Override
    public String getSelection() {
        // With nothing checked the id is -1, so no view is found and "" is returned.
        View selectedOption = binding.optionsContainer.findViewById(binding.optionsContainer.getCheckedRadioButtonId());
        if (selectedOption != null) {
            return selectedOption.getTag().toString();
        }
        return "";
    }

}
