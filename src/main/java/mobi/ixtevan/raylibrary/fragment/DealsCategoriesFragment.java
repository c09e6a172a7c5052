/*
 * Shows deal categories as swipeable tabs under a collapsing header that can hold an
 * auto-advancing banner of deals. A fetch through Petition.getDealsCategories runs first with an
 * empty search and again when the toolbar search changes. Each fetch replaces categories and
 * bannerItems, rebuilds the ViewPager2 pages and resizes the AppBarLayout to fit. The banner's
 * PagerScheduleProxy is stopped in onPause, started in onResume, and replaced whenever a new
 * banner is set up. lastSearchedValue records the search of the last handled response so the
 * search callbacks skip repeated requests.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.adapter.DealsBannerAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DealsCategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.PagerScheduleProxy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class DealsCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {
    private final static String ARG_HEADER_TITLE = "ARG_HEADER_TITLE";

    /**
     * Replaced wholesale by each handled response; the tab-title lambda reads this field, so it
     * uses whichever list is current when a tab is labelled.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Deal> bannerItems = new ArrayList<>();
    /**
     * Null until the first banner is built; every use checks for null first.
     */
    private PagerScheduleProxy pagerScheduleProxy;

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private ViewPager bannerViewPager;
    private Toolbar collapseToolbar;
    private AppBarLayout appBarLayout;
    private FFTextView labelTextView;

    /**
     * Search text of the last response applied while a context was available; it starts empty to
     * match the initial load.
     */
    private String lastSearchedValue = "";

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);

        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout_categories);
        bannerViewPager = (ViewPager) findViewById(R.id.headerPager);
        collapseToolbar = (Toolbar) findViewById(R.id.toolbar_collapse);
        appBarLayout = (AppBarLayout) findViewById(R.id.layout_app_bar);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);

        toolbar.setupSearchAsSecondaryButton(this);
        // The pager is built right after the request is started, using the current categories,
        // which on first entry is the empty initial list; the response handler builds it again
        // once categories arrive.
        getDealsCategories("");
        setupViewPager(viewPager);
    }

    private void getDealsCategories(final String valueSearch) {
        FragmentActivity curActivity = requireActivity();

        Petition.getDealsCategories(curActivity, DomainManager.getActiveDomainId(), valueSearch).setPetitionListener(new PetitionListener(curActivity) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                // Drops responses that arrive after the fragment has left its activity, because
                // the view and resource calls below need it attached.
                if (!isAdded() || isDetached())
                    return;

                DealsCategoriesHandler dealsCategoriesHandler = (DealsCategoriesHandler) object;
                categories = dealsCategoriesHandler.getCategoriesArrayList();
                bannerItems = dealsCategoriesHandler.getBannerItems();
                // The label is hidden on every response and shown again further down only in the
                // two empty cases.
                labelTextView.setVisibility(View.GONE);

                Context currentContext = getContext();
                if (currentContext != null) {
                    int categoriesSize = categories.size();
                    if (categoriesSize > 0) {
                        // With zero categories the pager keeps its previous adapter, so pages from
                        // an earlier search stay in place.
                        setupViewPager(viewPager);
                    }

                    // A single category needs no tabs, so the tab row and the collapsing toolbar
                    // are hidden and the header is sized to the banner alone.
                    if (categoriesSize == 1) {
                        tabLayout.setVisibility(View.GONE);
                        collapseToolbar.setVisibility(View.GONE);
                        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                        params.height = (int) bannerViewPager.getMeasuredHeight();
                        appBarLayout.setLayoutParams(params);

                    } else if (categoriesSize > 1) {
                        tabLayout.setVisibility(View.VISIBLE);
                        collapseToolbar.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                        // Adds a fifth of the banner height for the tab row, using integer
                        // division: a 500 px banner gives 500 + 100 = 600 px.
                        params.height = (int) (bannerViewPager.getMeasuredHeight() + bannerViewPager.getMeasuredHeight() / 5);
                        appBarLayout.setLayoutParams(params);
                    }

                    // This block sets the header height again and overrides the value chosen
                    // above. With banners it uses the banner height, plus a fifth when there are
                    // several categories. Without banners it uses 48 dp for the tab row alone, or
                    // 0 when there is one category or none.
                    if (!bannerItems.isEmpty()) {
                        setUpBanner(currentContext, bannerItems);
                        if (categoriesSize > 1) {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            params.height = (int) (bannerViewPager.getMeasuredHeight() + bannerViewPager.getMeasuredHeight() / 5);
                            appBarLayout.setLayoutParams(params);
                        } else {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            params.height = (int) (bannerViewPager.getMeasuredHeight());
                            appBarLayout.setLayoutParams(params);
                        }
                        // A transparent toolbar lets the banner show through; without a banner the
                        // theme's surface colour is used instead.
                        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    } else {
                        if (categoriesSize > 1) {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            params.height = (int) (S.utils.dipToPixels(currentContext, 48));
                            appBarLayout.setLayoutParams(params);
                            toolbar.setBackgroundColor(MaterialColors.getColor(toolbar,
                                    R.attr.colorSurface));
                        } else {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            params.height = (int) (S.utils.dipToPixels(currentContext, 0));
                            appBarLayout.setLayoutParams(params);
                            toolbar.setBackgroundColor(MaterialColors.getColor(toolbar,
                                    R.attr.colorSurface));
                        }
                    }

                    // Zero categories leaves the pager unchanged and shows the no-items message.
                    if (categoriesSize == 0) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText(getResources().getString(R.string.no_items_available));
                    }

                    // One category whose item list is empty is shown as a search with no matches.
                    if (categoriesSize == 1 && categories.get(0).getItems().isEmpty()) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText(getResources().getString(R.string.no_results_found));
                    }
                    // Recorded only here, so a request that never reaches this point leaves the
                    // old value in place and the same search can be sent again.
                    lastSearchedValue = valueSearch;
                }
            }
        }).run();
    }

    private void setUpBanner(Context currentContext, ArrayList<Deal> banner) {
        // Stops the previous proxy before it is replaced, so it no longer drives the pager.
        if (pagerScheduleProxy != null) pagerScheduleProxy.onStop();
        DealsBannerAdapter bannerAdapter = new DealsBannerAdapter(currentContext, banner, bannerViewPager);
        CirclePageIndicator pagerIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        bannerViewPager.setAdapter(bannerAdapter);
        // In right-to-left layouts the whole app bar is mirrored on the Y axis; nothing in this
        // class resets that rotation.
        if (LanguageHandler.isRtl()) {
            appBarLayout.setRotationY(180);
        }
        bannerAdapter.notifyDataSetChanged();
        pagerIndicator.setViewPager(bannerViewPager);
        pagerScheduleProxy = new PagerScheduleProxy(bannerViewPager, 5);
        // Page changes seen by the indicator are passed on to the proxy's listener.
        pagerIndicator.setOnPageChangeListener(pagerScheduleProxy.getOnPageChangeListener());
        // No lifecycle state is checked here, so the schedule starts whenever a banner response is
        // handled.
        startViewPagerAnimation();
    }

    private void setupViewPager(ViewPager2 viewPager) {
        // Every call builds a new adapter and new DealsFragment pages; each page receives its
        // category's items under the key "deals".
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        for (Category category : categories) {
            DealsFragment dealsRecyclerFragment = new DealsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("deals", category.getItems());
            dealsRecyclerFragment.setArguments(bundle);
            adapter.addFrag(dealsRecyclerFragment);
        }
        viewPager.setAdapter(adapter);
        // The mediator labels tab N with the title of categories element N, so the adapter's pages
        // and categories must share order and size.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(categories.get(position).getTitle())
        ).attach();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The final flag is false when the bottom tabs handler reports a "deals" feature, and true
        // otherwise.
        return new ToolbarConfig(getString(R.string.deals), RayToolbar.Type.SUB, !MainActivity.bottomTabsHandler.hasFeature("deals"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagerScheduleProxy != null) pagerScheduleProxy.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerScheduleProxy != null) pagerScheduleProxy.onStart();
    }

    public void startViewPagerAnimation() {
        if (pagerScheduleProxy != null) pagerScheduleProxy.onStart();
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_deals_categories;
    }

    @Override
    public void onSearchForText(String searchValue) {
        // Repeating the last applied search does nothing.
        if (!searchValue.equals(lastSearchedValue)) {
            getDealsCategories(searchValue);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing the search reloads only when results for a non-empty search are currently
        // shown.
        if (!lastSearchedValue.equals("")) {
            getDealsCategories("");
        }
    }
}
