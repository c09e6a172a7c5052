/*
 * Loads the domain's contact numbers and shows them with NumbersAdapter; the adapter's filter
 * handles search text on the device. postGUI installs the search button and starts the request.
 * Each successful response replaces the numbers list and installs a new adapter over a copy of
 * that list. The search callbacks only run the adapter's filter, and do nothing until the first
 * response has created an adapter.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.NumbersAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.NumbersHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Number;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The domain's frequent contacts; a row opens the dialer with the number. Searching filters the
 * loaded list by name without asking the server again.
 */
public class FrequentContactsFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * The full list from the last response. The adapter works on its own copy, so filtering leaves
     * this list unchanged.
     */
    private final ArrayList<Number> numbers = new ArrayList<>();
    private RecyclerView numbersRecyclerView;
    private NumbersAdapter adapter;
    private FFTextView labelTextView;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_frequent_contacts;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        numbersRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_numbers);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        // Set once here, because the adapter is attached only when the response arrives.
        numbersRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        getNumbers();
    }

    private void getNumbers() {
        Petition.getNumbers(requireContext())
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // Returns before touching any view when the fragment is no longer added,
                        // or is detached, by the time the response arrives.
                        if (!isAdded() || isDetached())
                            return;
                        NumbersHandler handler = (NumbersHandler) object;
                        numbers.clear();
                        numbers.addAll(handler.getNumbers());
                        // A new adapter, since the adapter keeps its own copy for filtering.
                        adapter = new NumbersAdapter(requireContext(), new ArrayList<>(numbers));
                        numbersRecyclerView.setAdapter(adapter);
                        labelTextView.setText(R.string.no_items_available);
                        // The label reflects the full list rather than the filtered rows, so a
                        // search with no match leaves it hidden.
                        labelTextView.setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("frequent_contacts"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Before the first response the adapter is null and the search text is dropped; it is not
        // applied once the list arrives.
        if (adapter != null)
            adapter.getFilter().filter(searchValue);
    }

    @Override
    public void onSearchCleared() {
        if (adapter != null)
            adapter.getFilter().filter("");
    }
}
