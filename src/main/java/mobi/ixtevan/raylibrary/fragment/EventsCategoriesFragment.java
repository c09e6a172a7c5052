/*
 * Loads the event categories of the active domain for the current user and shows each category as
 * a tab, with its own EventsFragment, in a ViewPager2. postGUI installs the search button, builds
 * an empty pager and requests the categories with an empty search. Each successful response
 * replaces the category list and rebuilds the pages and tab titles. The search callbacks re-run
 * the request with the typed text, skipping it when the text equals the last search that
 * succeeded. A header row above the tabs opens MyEventsActivity.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MyEventsActivity;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Events screen: one tab per event category, a link to the user's own events, and a search bar
 * that reloads the categories for the typed text.
 */
public class EventsCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Not final: each response replaces it with the handler's list, and setupViewPager reads
     * whichever list the field holds at that moment.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private FFTextView labelTextView;
    /**
     * Text of the last search that succeeded. It starts empty because the first load uses an empty
     * search.
     */
    private String lastSearchedValue = "";
    /**
     * Kept so that the next rebuild can detach it before a new mediator is attached.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_events_categories;
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout_categories);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        FFTextView myEventsTextView = (FFTextView) findViewById(R.id.textView_upper_tab);
        myEventsTextView.setText(R.string.my_events);
        findViewById(R.id.layout_upper_tab).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), MyEventsActivity.class)));
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        toolbar.setupSearchAsSecondaryButton(this);
        // Called before any data arrives, so the pager has an adapter with no pages while the
        // request runs.
        setupViewPager();
        getEventsCategories("");
    }

    private void getEventsCategories(final String valueSearch) {
        Petition.getEventsCategories(requireContext(), DomainManager.getActiveDomainId(), S.prefs.getUserID(), valueSearch)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // The response can arrive after the fragment left its activity.
                        if (!isAdded() || isDetached())
                            return;
                        CategoriesHandler handler = (CategoriesHandler) object;
                        categories = handler.getCategoriesArrayList();
                        setupViewPager();

                        // The tab strip is shown only for two or more categories.
                        tabLayout.setVisibility(categories.size() > 1 ? View.VISIBLE : View.GONE);
                        // Counts as empty when there is no category, or exactly one category with
                        // no items. Two categories that are both empty still hide the label.
                        boolean isEmpty = categories.isEmpty()
                                || (categories.size() == 1 && categories.get(0).getItems().isEmpty());
                        if (isEmpty) {
                            labelTextView.setVisibility(View.VISIBLE);
                            // The message separates an empty search result from an empty list with
                            // no search text.
                            labelTextView.setText(valueSearch.length() > 0 ? R.string.no_results_found : R.string.no_items_available);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }
                        // Only updated on success, so a failed search can be retried.
                        lastSearchedValue = valueSearch;
                    }
                }).run();
    }

    /**
     * Rebuilds one events tab per category; the tab titles read the same list by position.
     */
    private void setupViewPager() {
        // A fresh adapter is built on every call, so the pages always match the current list. Each
        // page gets its category's title and items as arguments.
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        for (Category category : categories) {
            EventsFragment eventsFragment = new EventsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", category.getTitle());
            bundle.putSerializable("events", category.getItems());
            eventsFragment.setArguments(bundle);
            adapter.addFrag(eventsFragment);
        }
        viewPager.setAdapter(adapter);
        // A final local copy of the reference, so the title callback keeps reading the list these
        // pages were built from even after the field is replaced.
        final ArrayList<Category> tabCategories = categories;
        // The previous mediator is detached so that only the current tabs follow the pager.
        if (tabLayoutMediator != null)
            tabLayoutMediator.detach();
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabCategories.get(position).getTitle()));
        tabLayoutMediator.attach();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("events"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Text equal to the last successful search is ignored, so submitting the same search twice
        // sends only one request.
        if (!searchValue.equals(lastSearchedValue))
            getEventsCategories(searchValue);
    }

    @Override
    public void onSearchCleared() {
        // Reloads only when the last successful search had text. Clearing an already empty search
        // sends nothing.
        if (!lastSearchedValue.equals(""))
            getEventsCategories("");
    }
}
