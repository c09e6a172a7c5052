/*
 * Builds the home screen: a greeting, the domain logo and name, a dot for unread notifications,
 * and a vertical stack of sections made from the active domain's home categories. postGUI fills
 * the greeting and dot, then calls fetchFeatures, which calls getCategories and then
 * setLayoutInOrder. setLayoutInOrder clears the container and inflates one section per category: a
 * two-column grid sorted by usage, a three-column grid, or a swipeable highlights pager.
 * Upcoming-booking and coworking sections are placed next to the first category and are filled
 * later by view-model observers. Broadcasts, a finished domain sync and swipe-to-refresh feed back
 * into the same rebuild, greeting and dot methods.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.community.utils.CommunityUtilsKt;
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource;
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment;
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.CirclePagerIndicatorDecoration;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Hilt entry point, so the generated Hilt_HomeFragment base can inject dependencies before the
 * lifecycle callbacks below run.
 */
@AndroidEntryPoint

public class HomeFragment extends Hilt_HomeFragment {
    final static private String TAG = HomeFragment.class.getSimpleName();
    /**
     * Layout type code from HomeCategory.getLayoutType() that selects the highlights pager and
     * also decides whether the booking sections go after the first category instead of before it.
     */
    public static final int HIGHLIGHTS = 6;
    /**
     * Layout type code for a three-column feature grid; the switch in setLayoutInOrder also uses
     * that grid for any unknown type.
     */
    private static final int THREE_FEATURES_IN_A_ROW = 8;

    /**
     * Layout type code for a two-column feature grid whose features are ordered by stored usage
     * counts.
     */
    private static final int TWO_FEATURES_IN_A_ROW = 9;

    private ProgressBar progressBar;
    /**
     * Set only by getCategories; updateHomeToolbar reads it for the logo URL, so a rebuild has to
     * run before the toolbar update.
     */
    private Domain activeDomain;
    /**
     * Replaced with a new list on every getCategories call, so each rebuild starts from the
     * domain's current categories.
     */
    private ArrayList<HomeCategory> homeCategories;
    private TextView welcomeTextView;
    private TextView companyNameTextView;
    private ShapeableImageView domainImage;
    private ImageView notificationsImage;
    /**
     * The swipe handler calls getFeatures on this but does not rebuild the sections itself.
     */
    private LauncherDataSyncManager launcherDataSyncManager = new LauncherDataSyncManager();
    private LinearLayout linearLayout;
    private HomeViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void preGUI(@Nullable Bundle bundle) {
        super.preGUI(bundle);
        this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and not exported, so only this app's broadcasts of that action
        // reach it. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(requireContext(), fcmNotificationBroadcastReceiver,
                new IntentFilter("receive_fcm_to_fragment"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Binds every view field and creates the view model before postGUI or any receiver uses them.
     * ViewModelProvider(this) scopes the model to the fragment, so it outlives recreated views.
     */
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        progressBar = (ProgressBar) findViewById(R.id.progressBar_home);
        welcomeTextView = (TextView) findViewById(R.id.textView_welcome);
        companyNameTextView = (TextView) findViewById(R.id.textView_company_name);
        domainImage = findViewById(R.id.domain_image);
        notificationsImage = findViewById(R.id.notifications_image);
        swipeRefreshLayout = findViewById(R.id.home_swipe_refresh_layout);
        linearLayout = findViewById(R.id.relative_layout_home_activity_screen);
        // Base-class registration, undone by unregisterBroadcastReceiver in onDestroyView.
        registerBroadcastReceiver();
        registerLocalReceiver();
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

    }

    /**
     * Fills the screen once the views from GUI exist.
     */
    @Override
    public void postGUI(Bundle savedInstanceState) {

        LogDisplayer.INSTANCE.displayLogMessage(TAG, "postGUI");
        super.postGUI(savedInstanceState);


        setUserInfo();

        //Show notification dot if there are unread notifications
        toggleHomeNotificationsImageDot(SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT") > 0);

        //Fill in views (Features, Company's Name...)
        fetchFeatures();
        // Must follow fetchFeatures, because the rebuild inside it sets activeDomain, which the
        // toolbar's logo fallback reads.
        updateHomeToolbar();

        setupSwipeRefreshLayout();

    }

    //*********************************************************************************************/
    // Coworking space categories
    //*********************************************************************************************/

    private View checkAndAddCoworkingCategories(Context context) {
        // Inflates the section right away so setLayoutInOrder can place it, and fills it only when
        // the coworking categories arrive. Each call adds another observer tied to the view
        // lifecycle, and that observer updates the layout inflated in the same call.
        View layout = requireActivity().getLayoutInflater().inflate(R.layout.layout_home_category, linearLayout, false);
        if (AppConfig.hasCoworkingCategoriesInHome) {
            viewModel.fetchCoworkingCategories();
            viewModel.getCoworkingCategories().observe(getViewLifecycleOwner(), categoriesListResponse -> {

                // A null response or an empty first component hides the whole section.
                if (categoriesListResponse == null || categoriesListResponse.getFirst().isEmpty()) {
                    layout.setVisibility(View.GONE);
                } else {
                    TextView textViewTitle = layout.findViewById(R.id.textView_category_title);
                    textViewTitle.setText(R.string.bookings);
                    RecyclerView recyclerView = layout.findViewById(R.id.recyclerView_category);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    // setMargins takes pixels, so these margins are 16 px, not 16 dp.
                    layoutParams.setMargins(16, 0, 16, 0);
                    recyclerView.setLayoutParams(layoutParams);
                    // Turns off the grid's own nested scrolling so it scrolls with the outer
                    // scroll view.
                    recyclerView.setNestedScrollingEnabled(false);
                    HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(requireActivity(), viewModel.coworkingCategoriesToHomeHorizontalItems(categoriesListResponse));
                    recyclerView.setAdapter(adapter);
                    layout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            layout.setVisibility(View.GONE);
        }
        return layout;
    }

    private void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Show the progress bar and fetch updated content
            progressBar.setVisibility(View.VISIBLE);

            // The swipe spinner is dismissed at once, and the progress bar above stays visible
            // until setLayoutInOrder or onActiveDomainDataSyncCompleted hides it.
            swipeRefreshLayout.setRefreshing(false);
            launcherDataSyncManager.getFeatures();

            // Update user information
            setUserInfo();

            // Show or hide notifications dot based on the count of unread notifications
            toggleHomeNotificationsImageDot(SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT") > 0);
        });
    }

    /**
     * Recomputes the dot from the stored unread count each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Show or hide notifications dot based on the count of unread notifications
        toggleHomeNotificationsImageDot(SharedPreferencesHelper.getInt("UNREAD_NOTIFICATIONS_COUNT") > 0);

        //Check if coworking feature is enabled
        if (DomainManager.hasFeature("coworking")) {
            // Asks for upcoming bookings only when the active domain has the coworking feature;
            // the upcoming-booking section observes viewModel.getUpComingBooking().
            viewModel.getMyUpcomingBookings();
        }
    }

    /**
     * A resource id of 0 means no corner logo is bundled, so Glide loads the domain's small image
     * with R.drawable.logo as placeholder. Setting the click listener again replaces the previous
     * one.
     */
    private void updateHomeToolbar() {
        toolbar.hideTitle();

        int resId = ResourceUtils.getLogoCornerResId();

        if (resId != 0) {
            domainImage.setImageResource(resId);
        } else {
            ExtensionFunctionsKt.setGlideImageUrl(domainImage, activeDomain.getImgSmURL(), R.drawable.logo, null, null, false);
        }

        notificationsImage.setOnClickListener(v -> FragmentContainerActivity.openFragment(requireContext(), new NotificationsFragment()));
    }

    /**
     * Looks the dot up on each call and does nothing when the lookup returns null.
     */
    public void toggleHomeNotificationsImageDot(boolean isVisible) {
        ImageView imageView = findViewById(R.id.notifications_dot_image);
        if (imageView != null) {
            imageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * If either the stored user profile or its inner profile is null, the greeting keeps its
     * current text. Otherwise the greeting uses the first name, and the mobile number is copied
     * into preferences.
     */
    private void setUserInfo() {
        if (S.prefs.getUserProfile() != null) {
            Profile profile = S.prefs.getUserProfile().getProfile();
            if (profile != null) {
                welcomeTextView.setText(getString(R.string.welcome_v1, profile.getFname()));
                S.prefs.setMobileNumber(getContext(), profile.getMobileNumber());
            }
        }
    }

    /**
     * Reads the active domain, keeps it in activeDomain, copies its categories into a new list and
     * rebuilds the sections.
     */
    private void getCategories() {
        LogDisplayer.INSTANCE.displayLogMessage(TAG, "getCategories");
        homeCategories = new ArrayList<>();

        Domain domain = DomainManager.getActiveDomain();
        activeDomain = domain;

        homeCategories.addAll(domain.getHomeCategories());

        setLayoutInOrder();
    }

    /**
     * Returns without touching the progress bar when the fragment has no context. removeAllViews
     * clears the previous build, so repeated calls do not stack sections.
     */
    private void setLayoutInOrder() {
        Context context =  getContext();
        if(context == null)
            return;
        linearLayout.removeAllViews();
        // Booking and coworking sections are inflated once per rebuild and inserted only at the
        // first category.
        View upcomingBookingView = checkAndAddUpcomingBooking();
        View coworkingCategoriesView = checkAndAddCoworkingCategories(context);

        // Iterate through categories and add each child view dynamically to the LinearLayout
        for (int i = 0; i < homeCategories.size(); i++) {
            View newChildView = requireActivity().getLayoutInflater().inflate(R.layout.layout_home_category, linearLayout, false);
            HomeCategory category = homeCategories.get(i);
            // For example, layout type 9 gives a two-column grid, 8 a three-column grid, 6 a
            // highlights pager, and any other value a three-column grid.
            switch (category.getLayoutType()) {

                case TWO_FEATURES_IN_A_ROW:
                    showTwoFeaturesInRow(context, newChildView, category);
                    break;
                case THREE_FEATURES_IN_A_ROW:
                    showThreeFeaturesInRow(context, newChildView, category);
                    break;
                case HIGHLIGHTS:
                    setHighlightsLayout(context, newChildView, category);
                    break;
                default:
                    showThreeFeaturesInRow(context, newChildView, category);
                    break;
            }

            // For categories [8, 9] the order is booking, coworking, three-grid, two-grid; for [6,
            // 8] it is highlights, booking, coworking, three-grid. With no categories the booking
            // and coworking sections are never added.
            if (i == 0 && category.getLayoutType() != HIGHLIGHTS) {
                linearLayout.addView(upcomingBookingView);
                linearLayout.addView(coworkingCategoriesView);
                linearLayout.addView(newChildView);
            } else if (i == 0 && category.getLayoutType() == HIGHLIGHTS) {
                linearLayout.addView(newChildView);
                linearLayout.addView(upcomingBookingView);
                linearLayout.addView(coworkingCategoriesView);
            } else {
                // Add the new child view to the LinearLayout
                linearLayout.addView(newChildView);
            }
        }
        // Hides the progress bar only after every section has been added.
        stopProgressBar();
    }

    /**
     * The section is returned empty and filled by the observer; a null booking hides it. Clicking
     * the card opens that booking's details, and the button opens the full bookings list.
     */
    private View checkAndAddUpcomingBooking() {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.layout_home_upcoming_booking, linearLayout, false);
        viewModel.getUpComingBooking().observe(getViewLifecycleOwner(), upComingBooking -> {
            if (upComingBooking != null) {
                MyBooking myBooking = upComingBooking.getMyBooking();

                TextView upcomingBookingTitle = view.findViewById(R.id.upcoming_booking_title);
                upcomingBookingTitle.setText(viewModel.getCoworkingStatus());

                TextView coworkingARea = view.findViewById(R.id.coworking_area_title);
                coworkingARea.setText(myBooking.getResource().getName());

                TextView bookingDate = view.findViewById(R.id.booking_date_title);
                bookingDate.setText(viewModel.getBookingTime());

                MaterialCardView upcomingBookingCard = view.findViewById(R.id.upcoming_booking_card_view);
                upcomingBookingCard.setOnClickListener(v -> MyBookingDetailsFragment.openBooking(mContext, myBooking.getId()));


                ImageView coworkingImage = view.findViewById(R.id.upcoming_coworking_image);

                viewModel.setGlideImageUrl(coworkingImage, myBooking.getResource().getImageUrl(), R.drawable.place_holder);

                TextView textViewSpotName = view.findViewById(R.id.spot_name_text);
                CoworkingSubResource subResource = myBooking.getSubResource();
                // Without a sub-resource the spot line is hidden instead of showing an empty name.
                if (subResource != null) {
                    String spotName = subResource.getName();
                    textViewSpotName.setText(getString(R.string.coworking__spot_v1, spotName));
                    textViewSpotName.setVisibility(View.VISIBLE);

                } else {
                    textViewSpotName.setVisibility(View.GONE);
                }

                Button viewAllBtn = view.findViewById(R.id.view_all_btn);
                viewAllBtn.setOnClickListener(v -> FragmentContainerActivity.openFragment(mContext, new MyBookingsFragment()));

                view.setVisibility(View.VISIBLE);

            } else {
                view.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * Shows the bold title only when showTitle is true, the title is not empty and at least one of
     * the category's feature ids passes getFilteredFeatures. A highlights category is therefore
     * judged by its feature ids, not by its cards.
     */
    private void checkIfTitleVisible(View categoryView, HomeCategory homeCategory) {
        TextView textViewTitle = categoryView.findViewById(R.id.textView_category_title);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textViewTitle.getLayoutParams();
        textViewTitle.setLayoutParams(layoutParams1);
        String title = homeCategory.getTitle();
        if (homeCategory.getShowTitle() && !title.equals("") && !getFilteredFeatures(homeCategory.getFeatureIds()).isEmpty())
        {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
            textViewTitle.setText(title);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Stored usage counts are keyed by Feature objects, so they are matched to this category's
     * features by name; features with no stored count get 0. The resulting map, in filtered order,
     * is saved through S.prefs.setFeatures before sorting.
     */
    private void showTwoFeaturesInRow(Context context, View categoryView, HomeCategory homeCategory) {
        checkIfTitleVisible(categoryView, homeCategory);

        LinkedHashMap<Feature, Integer> ourList = S.prefs.getUsabilityFeatures();
        Feature[] ourKeys = ourList.keySet().toArray(new Feature[0]);
        Integer[] ourValues;
        int tempInt;
        Feature ourKey;
        LinkedHashMap<String, Feature> ourMap = new LinkedHashMap<>();

        for (Feature x : ourKeys) {
            ourMap.put(x.getName(), x);
        }

        LinkedHashMap<Feature, Integer> toBuilt = new LinkedHashMap<>();
        String name;

        for (Feature x : getFilteredFeatures(homeCategory.getFeatureIds())) {
            name = x.getName();
            Feature feature = ourMap.get(name);

            // If object doesn't exist fill the key value with 0
            if (feature != null) {
                // Uses the stored Feature object as key to fetch its count, because x is a
                // different object from the stored key.
                toBuilt.put(x, ourList.get(feature));
            } else {
                toBuilt.put(x, 0);
            }
        }

        S.prefs.setFeatures(toBuilt);

        ourKeys = toBuilt.keySet().toArray(new Feature[0]);
        ourValues = toBuilt.values().toArray(new Integer[0]);

        // sorting array by usage count, highest first
        for (int i = 0; i < ourValues.length; i++) {
            for (int j = i + 1; j < ourValues.length; j++) {
                if (ourValues[i] < ourValues[j]) {
                    tempInt = ourValues[i];
                    ourKey = ourKeys[i];
                    ourValues[i] = ourValues[j];
                    ourKeys[i] = ourKeys[j];
                    ourKeys[j] = ourKey;
                    ourValues[j] = tempInt;
                }

            }
        }

        ArrayList<Feature> orderedFeatures = getAllOrderedFeatures(ourKeys);
        showVerticalFeatures(context, categoryView, orderedFeatures);
    }

    /**
     * Wraps the sorted array in a new, modifiable list for the adapter.
     */
    private ArrayList<Feature> getAllOrderedFeatures(Feature[] ourKeys) {
        return new ArrayList<>(Arrays.asList(ourKeys));
    }

    /**
     * Two-column grid whose adapter also receives this fragment. Fixed size and disabled nested
     * scrolling keep it laid out inside the outer scroll view.
     */
    private void showVerticalFeatures(Context context, View categoryView, ArrayList<Feature> orderedFeatures) {
        HomeVerticalAdapter adapter = new HomeVerticalAdapter(orderedFeatures, this);

        RecyclerView recyclerView = categoryView.findViewById(R.id.recyclerView_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(16, 0, 16, 0);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Horizontal pager where PagerSnapHelper settles each swipe on one card. The RecyclerView is
     * freshly inflated on every rebuild; attaching a helper to a RecyclerView that already has one
     * makes attachToRecyclerView throw.
     */
    private void setHighlightsLayout(Context context, View categoryView, HomeCategory homeCategory) {
        checkIfTitleVisible(categoryView, homeCategory);

        RecyclerView recyclerView = categoryView.findViewById(R.id.recyclerView_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        ArrayList<Card> cards = homeCategory.getCards();
        // Indicator dots appear only for two or more cards; a single card gets 8 dp of bottom
        // padding instead.
        if (cards.size() > 1) {
            CirclePagerIndicatorDecoration circlePagerIndicatorDecoration = new CirclePagerIndicatorDecoration(context);
            recyclerView.addItemDecoration(circlePagerIndicatorDecoration);
        } else {
            recyclerView.setPadding(0, 0, 0, ExtensionFunctionsKt.dpToPx(context, 8));
        }

        HomeHighlightsAdapter adapter = new HomeHighlightsAdapter(getActivity(), cards);

        // setting adapter to recyclerview
        recyclerView.setAdapter(adapter);
        setMarginForRecyclerView(recyclerView);
    }

    /**
     * Unlike the two-column layout, features keep the order of the category's feature ids.
     */
    private void showThreeFeaturesInRow(Context context, View categoryView, HomeCategory homeCategory) {
        checkIfTitleVisible(categoryView, homeCategory);

        RecyclerView recyclerView = categoryView.findViewById(R.id.recyclerView_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(16, 0, 16, 0);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setNestedScrollingEnabled(false);
        ArrayList<Feature> filteredFeatures = getFilteredFeatures(homeCategory.getFeatureIds());
        HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(requireActivity(), viewModel.featuresToHomeHorizontalItems(filteredFeatures));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps a feature only if its id, turned into a string, resolves in the active domain, it is
     * not already a bottom tab, its name or family is enabled, and it is not shown in the
     * community tab. Order follows featureIds, duplicate ids give duplicate entries, and an empty
     * id list gives an empty result.
     */
    private ArrayList<Feature> getFilteredFeatures(ArrayList<Integer> featureIds) {
        ArrayList<Feature> filteredFeatures = new ArrayList<>();

        HashSet<String> enabledFeatures = FeaturesHandler
                .get()
                .getEnabledFeatures();

        for (int i = 0; i < featureIds.size(); i++) {
            Feature feature  = DomainManager.getActiveDomain().getFeatureByID(String.valueOf(featureIds.get(i)));
            if (feature != null) {
                if (!MainActivity.bottomTabsHandler.hasFeature(feature)) {
                    if (enabledFeatures.contains(feature.getName()) || enabledFeatures.contains(feature.getFamily())) {
                        if (!CommunityUtilsKt.isFeatureInCommunityTab(feature.getName())) {
                            filteredFeatures.add(feature);
                        }
                    }
                }
            }
        }

        return filteredFeatures;
    }

    /**
     * The local activeDomain shadows the field; getCategories reads the active domain again and
     * sets the field itself.
     */
    private void fetchFeatures() {

        LogDisplayer.INSTANCE.displayLogMessage(TAG, "fetchFeatures");

        Domain activeDomain = DomainManager.getActiveDomain();

        getCategories();

        this.companyNameTextView.setText(activeDomain.getName());
    }

    /**
     * Puts a 30 px margin on the start side: the right side in RTL, the left otherwise, because
     * setMargins takes left and right, not start and end.
     */
    private void setMarginForRecyclerView(RecyclerView recyclerView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (LanguageHandler.isRtl()) {
            layoutParams.setMargins(0, 0, 30, 0);
        } else {
            layoutParams.setMargins(30, 0, 0, 0);
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setActionCenterMarginsForRecyclerView(RecyclerView recyclerView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 60);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Hides the progress bar 600 ms after the call, posted on the bar's own message queue.
     */
    private void stopProgressBar() {

        progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE),600);

    }

    /**
     * Supplies the home title, although updateHomeToolbar hides the toolbar title once the screen
     * is built.
     */
    @Override
    protected ToolbarConfig toolbarConfig() {
        ToolbarConfig toolbarConfig = new ToolbarConfig(
                getString(R.string.home),
                RayToolbar.Type.SUB,
                false,
                true);

        return toolbarConfig;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process; the receiver
     * matches both actions case-insensitively.
     */
    private void registerLocalReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("mobi.ixtevan.getray.fetch_features");
        filter.addAction("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED");

        Context context = getContext();
        // Without a context the local receiver is never registered, while onDestroyView still
        // unregisters it.
        if(context == null)
            return;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Only logs the failure, leaving the current sections and the progress bar unchanged.
     */
    @Override
    protected void onActiveDomainDataSyncError() {
        LogDisplayer.INSTANCE.displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_ERROR");
    }

    /**
     * Rebuilds the sections and hides the progress bar at once; stopProgressBar inside the rebuild
     * hides it again after its delay.
     */
    @Override
    protected void onActiveDomainDataSyncCompleted() {
        LogDisplayer.INSTANCE.displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_COMPLETED");
        fetchFeatures();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles the local broadcasts registered in registerLocalReceiver.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds before updating the toolbar, so the logo fallback sees the newly set
            // activeDomain.
            if ("mobi.ixtevan.getray.fetch_features".equalsIgnoreCase(intent.getAction())) {
                fetchFeatures();
                updateHomeToolbar();
            } else if ("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED".equalsIgnoreCase(intent.getAction())) {
                setUserInfo();
            }
        }
    };


    /**
     * Shows the dot without reading the stored count; onResume and the swipe refresh recompute it
     * from that count later.
     */
    private final BroadcastReceiver fcmNotificationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            toggleHomeNotificationsImageDot(true);

        }
    };

    @Override
    public void onDestroyView() {
        // The receivers GUI registers rebuild the view, so they go with it; GUI registers them
        // again for a new view.
        unregisterBroadcastReceiver();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Pairs with the registration in onCreate, so the receiver is removed when the fragment itself
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        requireContext().unregisterReceiver(fcmNotificationBroadcastReceiver);
        super.onDestroy();
    }
    /**
     * Scrolls the outer scroll view back to the top, and does nothing when it cannot be found.
     */
    @Override
    public void onScrollToTop() {
        NestedScrollView scrollView = findViewById(R.id.home_scroll_view);
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
