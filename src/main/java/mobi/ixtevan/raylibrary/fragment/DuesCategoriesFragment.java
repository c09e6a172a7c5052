/*
 * Shows dues grouped into categories as ViewPager2 tabs, together with up to three balance fields
 * and the current date. getDuesCategories requests dues through Petition.getDues with the search
 * text. On success it rebuilds the pages, shows or hides the tabs and fills the balance fields
 * from the response. It runs on first display, after toolbar search changes, and on resume when a
 * stored preference flag asks for a refresh. lastSearchedValue holds the search text of the last
 * applied response so the search callbacks skip repeats.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.BalanceFieldCustomView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class DuesCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    private FFTextView labelTextView, currentTimeTextView;
    private BalanceFieldCustomView vThirdField, vFirstField, vSecondField;
    protected TabLayout tabLayout;
    protected ViewPager2 viewPager;
    /**
     * Replaced by each handled response; the tab-title lambda reads this field when each tab is
     * labelled.
     */
    protected ArrayList<Category> categories = new ArrayList<>();
    private String lastSearchedValue = "";

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);

        vThirdField = (BalanceFieldCustomView) findViewById(R.id.vThirdField);
        vFirstField = (BalanceFieldCustomView) findViewById(R.id.vFirstField);
        vSecondField = (BalanceFieldCustomView) findViewById(R.id.vSecondField);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout_categories);
        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
        currentTimeTextView = (FFTextView) findViewById(R.id.textView_current_time);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // Default empty-state text; a search with no results replaces it with the no-results
        // message.
        labelTextView.setText(mContext.getResources().getString(R.string.no_items_available));
        setToolbarView();

        // Pattern "dd MMM, yyyy" gives a two-digit day, a short month name and a four-digit year.
        currentTimeTextView.setText(S.utils.getFormattedTimeString(System.currentTimeMillis(), "dd MMM, yyyy"));

        getDuesCategories("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read and then cleared, so one refresh request leads to one reload; it is
        // written false even when it was already false.
        if (S.prefs.getUpdateDues()) getDuesCategories("");
        S.prefs.setUpdateDues(false);
    }

    private void setToolbarView() {
        toolbar.setupSearchAsSecondaryButton(this);
    }

    private void getDuesCategories(final String valueSearch) {
        Petition.getDues(mContext, DomainManager.getActiveDomainId(), "2", valueSearch)
        .setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                // Drops responses that arrive after the fragment has left its activity, because
                // the view and context calls below need it attached.
                if (!isAdded() || isDetached())
                    return;

                CategoriesHandler categoriesHandler = (CategoriesHandler) object;
                categories = categoriesHandler.getCategoriesArrayList();
                // Pages are rebuilt even for an empty list, which removes pages left from an
                // earlier search.
                setupViewPager(viewPager);
                // Only an empty result for a non-empty search changes the label text; the label's
                // visibility is not changed here.
                if (categories.isEmpty() && valueSearch.length() > 0) {
                    labelTextView.setText(mContext.getString(R.string.no_results_found));
                }

                // Tabs are hidden only for exactly one category; with zero categories the tab row
                // stays visible.
                if(categories.size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                lastSearchedValue = valueSearch;

                // The currency name prefixes each amount shown below.
                String currency = categoriesHandler.getCurrency().getName();
                // A null balance selects the two-field layout of upcoming and paid totals; a
                // non-null balance selects the single due field.
                if (categoriesHandler.getBalance() == null) {
                    vThirdField.setVisibility(View.GONE);

                    Double totalUpcoming = categoriesHandler.getTotalUpcoming();
                    Double totalPaid = categoriesHandler.getTotalPaid();

                    // Each total has its own field, which is hidden when the response has no value
                    // for it.
                    if (totalUpcoming == null) {
                        vFirstField.setVisibility(View.GONE);
                    } else {
                        vFirstField.setVisibility(View.VISIBLE);
                        String totalDue =
                                currency + " " + S.prefs.getFormatterPrice(currency, totalUpcoming);
                        vFirstField.setup(mContext.getString(R.string.total_due), totalDue);
                        vFirstField.setFieldValueColor(
                                MaterialColors.getColor(vFirstField, R.attr.colorPrimary));
                    }
                    if (totalPaid == null) {
                        vSecondField.setVisibility(View.GONE);
                    } else {
                        vSecondField.setVisibility(View.VISIBLE);
                        String paidDue =
                                currency + " " + S.prefs.getFormatterPrice(currency, totalPaid);
                        vSecondField.setup(mContext.getString(R.string.total_paid), paidDue);
                        vSecondField.setFieldValueColor(
                                mContext.getResources().getColor(R.color.color_success));
                    }
                } else {
                    Double totalDue = categoriesHandler.getTotalDue();
                    // A missing due total is shown as zero instead of hiding the field: currency
                    // "EUR" gives "EUR " followed by the formatted 0.0.
                    if (totalDue == null) totalDue = 0.0;
                    String due =
                            currency + " " + S.prefs.getFormatterPrice(currency, totalDue);
                    vFirstField.setVisibility(View.VISIBLE);
                    vFirstField.setup(mContext.getString(R.string.due), due);
                    vFirstField.setFieldValueColor(
                            MaterialColors.getColor(vFirstField, R.attr.colorError));

                    vSecondField.setVisibility(View.GONE);
                    vThirdField.setVisibility(View.GONE);
                }

            }
        }).run();
    }

    public void setupViewPager(ViewPager2 viewPager) {
        // Skips the rebuild when the fragment has no activity.
        if (getActivity() == null)
            return;

        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        for (Category category : categories) {
            // Each page receives its category's title, subtitle and items under the keys "title",
            // "subtitle" and "dues".
            DuesFragment duesRecyclerFragment = new DuesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", category.getTitle());
            bundle.putString("subtitle", category.getSubtitle());
            bundle.putSerializable("dues", category.getItems());
            duesRecyclerFragment.setArguments(bundle);
            adapter.addFrag(duesRecyclerFragment);
        }
        viewPager.setAdapter(adapter);
        // The mediator labels tab N with the title of categories element N, so the pages and the
        // list must share order and size.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(categories.get(position).getTitle())
        ).attach();
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_dues_categories;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The title is the display name looked up for the "dues" feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("dues"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Repeating the last applied search does nothing.
        if (!searchValue.equals(lastSearchedValue))
            getDuesCategories(searchValue);
    }

    @Override
    public void onSearchCleared() {
        // Clearing the search reloads only when results for a non-empty search are currently
        // shown.
        if (!lastSearchedValue.equals(""))
            getDuesCategories("");
    }
}
