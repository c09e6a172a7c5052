/*
 * A search input view that inflates its layout into itself and reports searches through a
 * Callback. Pressing the keyboard action submits the current text, and the close icon clears and
 * hides the bar. triggerSearchOnTextChanges can also send debounced text as it is typed, but it
 * reads the callback only when called, so setCallback must come first. An optional filter button
 * opens SearchFilterFragment and shows a dot while any filter parameters are applied.
 */
package mobi.ixtevan.raylibrary.customviews.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterCallback;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterFragment;
import mobi.ixtevan.raylibrary.databinding.SearchViewBinding;
import mobi.ixtevan.raylibrary.utils.S;

public class SearchBar extends ConstraintLayout {

    private SearchViewBinding binding;

    private Callback callback;

    public SearchBar(Context context) {
        super(context);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = SearchViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter produces a down and an up event. Returning false on the up half
            // means the search runs once, on the down event or on an IME action, where the event
            // is null.
            if ((event != null) && (event.getAction() == KeyEvent.ACTION_UP)) {
                return false;
            }
            S.hideKeyboardNew(getContext(), SearchBar.this);
            // Empty text is not submitted, yet the action is still consumed below.
            if ((callback != null) && (binding.searchEditText.getText().length() > 0)) {
                callback.onSearchForText(binding.searchEditText.getText() != null ? binding.searchEditText.getText().toString() : "");
            }
            return true;
        });

        binding.closeIcon.setOnClickListener(v -> {
            S.hideKeyboardNew(getContext(), SearchBar.this);
            // Clearing and hiding before notifying means the callback sees the bar already empty
            // and hidden.
            binding.searchEditText.getText().clear();
            hide();
            if (callback != null) {
                callback.onSearchCleared();
            }
        });
    }

    public void show() {
        binding.getRoot().setVisibility(VISIBLE);
        // Clearing on every show drops the previous query before the field gets the keyboard.
        binding.searchEditText.getText().clear();
        S.showSoftKeyboard(getContext(), binding.searchEditText);
    }

    public void hide() {
        binding.getRoot().setVisibility(GONE);
    }

    public void hideCloseIcon() {
        binding.closeIcon.setVisibility(GONE);
    }

    public void enableBackButton(Activity activity) {
        binding.backIcon.setVisibility(VISIBLE);
        binding.backIcon.setOnClickListener(v -> {
            activity.onBackPressed();
            S.hideKeyboard(activity);
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void triggerSearchOnTextChanges() {
        // Calling this before setCallback returns here, so typing then triggers no searches.
        if (callback == null) {
            return;
        }
        // Trimmed text must stay unchanged for 500 ms before it is emitted, so typing "cat"
        // quickly yields one search for "cat". Debounce emits off the main thread, hence observeOn
        // before the callback runs. Each call adds another subscription.
        RxTextView.textChangeEvents(binding.searchEditText)
                .map(changes -> changes.getText().toString().trim())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Empty or whitespace-only text triggers no search, including the empty value
                    // RxBinding emits on subscribe.
                    if (!s.isEmpty()) {
                        callback.onSearchForText(s);
                    }
                }, Throwable::printStackTrace);
    }

    public void setupSearchFilter(RayBaseActivity activity, Map<String, SearchFilter> baloonsFilters, SearchFilterCallback callback) {
        // With no filters, the filter button is hidden and no click handler is set.
        if (baloonsFilters == null || baloonsFilters.isEmpty()) {
            binding.filterContainer.setVisibility(GONE);
            return;
        }
        binding.filterContainer.setVisibility(VISIBLE);
        // Each click builds a new fragment around a wrapper callback. The wrapper forwards events
        // to the caller's callback, which may be null, and keeps the blue dot in step with whether
        // any parameters are applied.
        binding.filterContainer.setOnClickListener(v -> activity.addFragment(
                SearchFilterFragment.newInstance(baloonsFilters, new SearchFilterCallback() {
                    @Override
                    public void onSearchForParams(Map<String, String> params) {
                        if (callback != null) {
                            callback.onSearchForParams(params);
                        }
                        // For example, an empty params map hides the dot, and a map with one entry
                        // shows it.
                        binding.blueDot.setVisibility(params.isEmpty() ? GONE : VISIBLE);
                    }

                    @Override
                    public void onFilterCleared() {
                        if (callback != null) {
                            callback.onFilterCleared();
                        }
                        binding.blueDot.setVisibility(GONE);
                    }
                })));
    }

    public void setHintText(String hintText) {
        binding.searchEditText.setHint(hintText);
    }

    public interface Callback {
        void onSearchForText(String text);

        void onSearchCleared();
    }
}
