/*
 * A filter editor that builds one SearchFilterView per SearchFilter in map order. On apply or
 * clear it writes the results back into those same SearchFilter objects, tells the callback, and
 * then pops itself off the back stack. newInstance keeps the caller's map and callback in fields
 * and a copy of the map in the arguments, from which onCreate restores the filters after
 * recreation. The views are rebuilt each time the view is created, and apply reads them by key.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.BooleanFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.NumberFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.SearchFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.SelectionFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.StringFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.databinding.FragmentSearchFilterBinding;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Filter screen opened from the search bar: one view per filter (by its type); "apply" sends the
 * chosen values (empty ones left out) and "clear" resets them, both then close the screen.
 */
public class SearchFilterFragment extends Fragment {

    private static final String ARG_FILTERS = "arg_search_filters";

    /**
     * The LinkedHashMap keeps the filters in the order they are shown.
     */
    private Map<String, SearchFilter> filters = new LinkedHashMap<>();
    /**
     * Not saved in the arguments, so a fragment the system recreates has no callback, and apply or
     * clear then only close the screen.
     */
    private SearchFilterCallback callback;
    private FragmentSearchFilterBinding binding;
    /**
     * Holds the views in the same order as filters; apply reads the selections from them.
     */
    private final List<SearchFilterView> filterViews = new ArrayList<>();

    public static SearchFilterFragment newInstance(Map<String, SearchFilter> filters, SearchFilterCallback callback) {
        SearchFilterFragment fragment = new SearchFilterFragment();
        Bundle args = new Bundle();
        // A HashMap copy goes into the Bundle because putSerializable needs a Serializable map; a
        // null map stores an empty one.
        args.putSerializable(ARG_FILTERS, filters == null ? new HashMap<>() : new HashMap<>(filters));
        fragment.setArguments(args);
        if (filters != null) {
            // The caller's own map is kept, so values set by apply or clear reach the caller
            // through the same SearchFilter objects.
            fragment.filters = filters;
        }
        fragment.callback = callback;
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refills only when newInstance did not set the fields, as after recreation; the restored
        // copy then replaces the empty map.
        if (filters.isEmpty() && getArguments() != null) {
            Object saved = getArguments().getSerializable(ARG_FILTERS);
            if (saved instanceof Map) {
                filters = new LinkedHashMap<>((Map<String, SearchFilter>) saved);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setupHeader(requireActivity(),
                new ToolbarConfig(getString(R.string.a4_filter), RayToolbar.Type.SUB, true));

        // onViewCreated runs again whenever the view is recreated, for example on return from the
        // back stack, so the old views are dropped first instead of being added twice.
        filterViews.clear();
        binding.filtersContainer.removeAllViews();
        for (SearchFilter filter : filters.values()) {
            SearchFilterView filterView = createView(filter);
            // No per-change callback is given; the choices are read only when apply is pressed.
            filterView.setContent(filter, null);
            filterViews.add(filterView);
            binding.filtersContainer.addView(filterView);
        }

        binding.applyButton.setOnClickListener(v -> apply());
        binding.clearButton.setOnClickListener(v -> clear());
    }

    private SearchFilterView createView(SearchFilter filter) {
        // A null type becomes "" because switching on a null String throws a NullPointerException.
        String type = filter.getType() == null ? "" : filter.getType();
        switch (type) {
            case SearchFilter.TYPE_BOOLEAN:
                return new BooleanFilterView(requireContext());
            case SearchFilter.TYPE_NUMBER:
                return new NumberFilterView(requireContext());
            case SearchFilter.TYPE_SELECTION:
                return new SelectionFilterView(requireContext());
            default:
                // A filter with choices but no known type is still shown as a selection.
                if (filter.getValues() != null && !filter.getValues().isEmpty()) {
                    return new SelectionFilterView(requireContext());
                }
                return new StringFilterView(requireContext());
        }
    }

    private void apply() {
        Map<String, String> params = new HashMap<>();
        for (SearchFilterView filterView : filterViews) {
            String key = filterView.getKey();
            // A view with no key cannot be matched to a filter or a parameter, so it is skipped
            // entirely.
            if (key == null) {
                continue;
            }
            String selection = filterView.getSelection();
            SearchFilter filter = filters.get(key);
            if (filter != null) {
                // The filter's value is overwritten even with "", so it always matches the last
                // apply.
                filter.setValue(selection);
            }
            // Empty picks are left out, and so is "0" from a boolean view, which means no pick.
            // For example, a number "5" adds key=5, while a boolean "0" adds nothing.
            if (!TextUtils.isEmpty(selection) && !(filterView instanceof BooleanFilterView && "0".equals(selection))) {
                params.put(key, selection);
            }
        }
        if (callback != null) {
            // If every pick was empty, the callback receives onFilterCleared instead of a search
            // with no parameters.
            if (params.isEmpty()) {
                callback.onFilterCleared();
            } else {
                callback.onSearchForParams(params);
            }
        }
        close();
    }

    private void clear() {
        for (SearchFilter filter : filters.values()) {
            // Clear only resets the values; the views are left alone because the screen closes
            // right after.
            filter.setValue(null);
        }
        if (callback != null) {
            callback.onFilterCleared();
        }
        close();
    }

    private void close() {
        // popBackStack needs an attached fragment, so nothing happens when this one is not added.
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold the destroyed view tree while it stays on the
        // back stack.
        binding = null;
    }
}
