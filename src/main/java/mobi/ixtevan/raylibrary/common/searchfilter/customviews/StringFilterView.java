/*
 * Shows one free-text search filter as a titled text field. setContent binds the key, title and
 * any saved value and, when given a callback, sends the trimmed text to it once typing pauses.
 * getSelection reads the same trimmed text on demand.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.databinding.ViewStringFilterBinding;

public class StringFilterView extends SearchFilterView {

    private ViewStringFilterBinding binding;

    public StringFilterView(Context context) {
        super(context);
        init();
    }

    public StringFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StringFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewStringFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setContent(SearchFilter searchFilter, Callback callback) {
        if (searchFilter != null) {
            setKey(searchFilter.getKey());
            binding.title.setText(searchFilter.getDisplayValue());
            if (!TextUtils.isEmpty(searchFilter.getValue())) {
                binding.userInput.getEditText().setText(searchFilter.getValue());
            }
            if (callback != null) {
                // requireNonNull fails fast if the input layout has no EditText. Only the last
                // trimmed text of a burst of keystrokes reaches the callback, 300 ms after typing
                // stops. It is moved back to the main thread because debounce emits on a
                // background scheduler. The initial event also passes through, so a prefilled
                // value is reported after 300 ms.
                RxTextView.textChangeEvents(Objects.requireNonNull(binding.userInput.getEditText()))
                        .map(event -> event.getText().toString().trim())
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> callback.onFilterSelection(searchFilter.getKey(), text), Throwable::printStackTrace);
            }
        }
    }

    @Override
    public String getSelection() {
        // Returns the text trimmed, so "  shoes " gives "shoes". A field holding only spaces gives
        // "".
        return binding.userInput.getEditText().getText().toString().trim();
    }

}
