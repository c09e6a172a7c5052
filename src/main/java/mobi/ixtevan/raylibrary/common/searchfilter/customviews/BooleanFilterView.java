/*
 * Shows one boolean search filter as a titled switch inflated into this view. setContent binds the
 * filter's key, title and saved value and, when given a callback, reports each switch change to
 * it. getSelection reads the switch state back as "1" or "0".
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.databinding.ViewBooleanFilterBinding;

public class BooleanFilterView extends SearchFilterView {

    private ViewBooleanFilterBinding binding;

    public BooleanFilterView(Context context) {
        super(context);
        init();
    }

    public BooleanFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BooleanFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewBooleanFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setContent(SearchFilter searchFilter, Callback callback) {
        if (searchFilter != null) {
            setKey(searchFilter.getKey());
            binding.title.setText(searchFilter.getDisplayValue());
            if (!TextUtils.isEmpty(searchFilter.getValue())) {
                // Any non-empty saved value other than "0" turns the switch on, so "1" and "yes"
                // both check it. A null or empty value leaves the switch as inflated.
                binding.filterSwitch.setChecked(!searchFilter.getValue().equals("0"));
            }
            if (callback != null) {
                // checkedChanges emits the current state on subscribe, so the callback fires once
                // straight away. It receives "true" or "false", not the "1"/"0" that getSelection
                // returns.
                RxCompoundButton.checkedChanges(binding.filterSwitch)
                        .subscribe(checked -> callback.onFilterSelection(searchFilter.getKey(), String.valueOf(checked)));
            }
        }
    }

    @Override
    public String getSelection() {
        if (binding.filterSwitch.isChecked()) {
            return "1";
        } else {
            return "0";
        }
    }

}
