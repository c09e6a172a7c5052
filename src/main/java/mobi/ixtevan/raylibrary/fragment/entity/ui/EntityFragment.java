/*
 * Shows a paged list of entity profiles for one feature, chosen by a Feature object or by a
 * feature name and an optional type from the arguments. postGUI builds the adapter and an
 * infinite-scroll listener and requests page 1. getEntities calls EntitiesService on an IO thread
 * and delivers the results to onEntitiesLoaded on the main thread, where page 1 replaces the list
 * and the banners and later pages append. The scroll listener and the load paths share
 * currentPage, hasMore and isLoading, which decide when the next page is requested; pending calls
 * are dropped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.fragment.entity.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import dagger.hilt.android.EntryPointAccessors;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.adapter.EntitiesAdapter;
import mobi.ixtevan.raylibrary.adapter.EntityBannerAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesResponse;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Lists the entity profiles of one feature (about us, group profiles, mentors, classes) page by
 * page, with the feature's banner entities in a pager above the list. A row or banner opens the
 * entity's profile.
 */
public class EntityFragment extends RayBaseFragment {

    /**
     * Bundle keys: the Feature overload writes the object and its name, and the name overloads
     * write the name and the entity type.
     */
    private static final String ARG_FEATURE = "ARG_FEATURE";
    private static final String ARG_FEATURE_NAME = "ARG_FEATURE_NAME";
    private static final String ARG_ENTITY_TYPE = "ARG_ENTITY_TYPE";
    /**
     * The feature a bottom tab opens when the class is created without arguments.
     */
    private static final String DEFAULT_FEATURE_NAME = "about_us";

    private Feature feature;
    /**
     * Kept when the arguments carry no name or an empty one, so a request always has a feature
     * name.
     */
    private String featureName = DEFAULT_FEATURE_NAME;
    /**
     * Sent as the type query, and stays null when no type was given.
     */
    private String entityType;

    private RecyclerView entitiesRecyclerView;
    private View bannerLayout;
    private ViewPager bannerPager;
    private CirclePageIndicator bannerIndicator;
    private FFTextView labelTextView;

    private EntitiesAdapter entitiesAdapter;
    private final ArrayList<Entity> entities = new ArrayList<>();
    private final ArrayList<Entity> banners = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page of the last successful load; the scroll listener asks for the page after it.
     */
    private int currentPage = 1;
    /**
     * Set from each response and false before the first load, so scrolling cannot request a second
     * page before page 1 arrives.
     */
    private boolean hasMore;
    /**
     * True while a request is pending, so repeated scroll events send one request instead of many.
     */
    private boolean isLoading;

    public static EntityFragment newInstance(Feature feature) {
        EntityFragment fragment = new EntityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FEATURE, feature);
        // A null feature stores no name, so readArguments keeps the default feature name.
        if (feature != null)
            bundle.putString(ARG_FEATURE_NAME, feature.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EntityFragment newInstance(String featureName) {
        return newInstance(featureName, null);
    }

    public static EntityFragment newInstance(String featureName, String entityType) {
        EntityFragment fragment = new EntityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FEATURE_NAME, featureName);
        bundle.putString(ARG_ENTITY_TYPE, entityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            feature = (Feature) bundle.getSerializable(ARG_FEATURE);
            String name = bundle.getString(ARG_FEATURE_NAME);
            if (!TextUtils.isEmpty(name))
                featureName = name;
            entityType = bundle.getString(ARG_ENTITY_TYPE);
        }
        // Screens opened by name look the feature up in the active domain, so mentor and class
        // rows still open the mentor profile.
        if (feature == null && DomainManager.getActiveDomain() != null)
            feature = DomainManager.getActiveDomain().getFeatureByName(featureName);
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.fragment_entity;
    }

    @Override
    public void preGUI(Bundle savedState) {
        super.preGUI(savedState);
        // Read before the view exists, since the toolbar is set up from them.
        readArguments();
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        entitiesRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_entities);
        bannerLayout = findViewById(R.id.layout_entity_banner);
        bannerPager = (ViewPager) findViewById(R.id.headerPager);
        bannerIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        labelTextView = (FFTextView) findViewById(R.id.textView_label);
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // The feature can still be null here, for example when no domain is active or the domain
        // has no feature with that name.
        entitiesAdapter = feature != null
                ? new EntitiesAdapter(requireContext(), false, feature)
                : new EntitiesAdapter(requireContext(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        entitiesRecyclerView.setLayoutManager(layoutManager);
        entitiesRecyclerView.setAdapter(entitiesAdapter);
        entitiesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for once the trailing loader row comes into view.
                if (hasMore && !isLoading
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // currentPage advances only on success, so after a failed page 3 this asks for
                    // page 3 again.
                    getEntities(currentPage + 1);
                }
            }
        });
        // Stays hidden until page 1 reports banners.
        bannerLayout.setVisibility(View.GONE);
        getEntities(1);
    }

    private void getEntities(int page) {
        // Set before the call so the scroll listener stops asking until this request finishes,
        // whether it succeeds or fails.
        isLoading = true;
        // Only the first page blocks with the activity loader; later pages rely on the list's
        // loader row.
        if (page == 1)
            showListLoader();
        // Looked up from the application-level component through the entry point on every call.
        EntitiesService service = EntryPointAccessors.fromApplication(requireContext().getApplicationContext(),
                EntitiesService.EntitiesServiceEntryPoint.class).entitiesService();
        // Added to disposables so onDestroyView can cancel it; the result is observed on the main
        // thread because onEntitiesLoaded touches views.
        disposables.add(service.getEntities(DomainManager.getActiveDomainId(), featureName, entityType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onEntitiesLoaded(response, page), throwable -> {
                    // Resetting isLoading lets the next scroll retry, and hasMore keeps its
                    // previous value.
                    isLoading = false;
                    hideListLoader();
                    if (!isAdded())
                        return;
                    // The connection message replaces only an empty screen; a failure on a later
                    // page keeps the rows already shown.
                    if (entities.isEmpty()) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText(R.string.please_check_your_connection_and_try_again);
                    }
                }));
    }

    private void onEntitiesLoaded(EntitiesResponse response, int page) {
        // isLoading is reset before the isAdded check, so even a response that is dropped lets
        // paging continue.
        isLoading = false;
        hideListLoader();
        if (!isAdded())
            return;
        // A null entities field is read as an empty page.
        ArrayList<Entity> pageEntities = response.getEntities() != null ? response.getEntities() : new ArrayList<>();
        hasMore = response.getHasMore();
        currentPage = page;
        // Page 1 replaces everything, including the banners; later pages only append, so banners
        // come from page 1 alone.
        if (page == 1) {
            entities.clear();
            entities.addAll(pageEntities);
            entitiesAdapter.setList(entities, hasMore);
            setBanners(response.getBanners());
        } else {
            entities.addAll(pageEntities);
            entitiesAdapter.addToList(pageEntities, hasMore);
        }

        // The empty label needs both lists to be empty, so a feature with only banners still
        // counts as having content.
        if (entities.isEmpty() && banners.isEmpty()) {
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(R.string.no_items_available);
        } else {
            labelTextView.setVisibility(View.GONE);
        }
    }

    private void setBanners(ArrayList<Entity> newBanners) {
        // A null banner list is treated like an empty one and hides the banner area.
        banners.clear();
        if (newBanners != null)
            banners.addAll(newBanners);
        if (banners.isEmpty()) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each page-1 load, and banner taps go through openEntity.
        EntityBannerAdapter bannerAdapter = new EntityBannerAdapter(banners, bannerPager, this::openEntity);
        bannerPager.setAdapter(bannerAdapter);
        // The indicator is attached after the pager has its adapter, since it reads the pages from
        // that adapter.
        bannerIndicator.setViewPager(bannerPager);
    }

    /**
     * Mentor and class features open the mentor profile, every other feature the community
     * profile, as the list rows do.
     */
    private void openEntity(Entity entity) {
        if ("mentor_profiles".equals(featureName) || "classes".equals(featureName)) {
            MentorProfileActivity.openNewInstance(getContext(), entity, featureName);
        } else {
            CommunityProfileActivity.openNewInstance(getContext(), entity);
        }
    }

    private void showListLoader() {
        // When the host is not a BaseActivity, no loader is shown or hidden.
        if (getActivity() instanceof mobi.ixtevan.raylibrary.base.BaseActivity)
            ((mobi.ixtevan.raylibrary.base.BaseActivity) getActivity()).showLoader();
    }

    private void hideListLoader() {
        if (getActivity() instanceof mobi.ixtevan.raylibrary.base.BaseActivity)
            ((mobi.ixtevan.raylibrary.base.BaseActivity) getActivity()).hideLoader();
    }

    @Override
    public void onDestroyView() {
        // clear() cancels pending requests but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Uses the Feature's own display name when there is one, and otherwise looks the name up
        // by feature name.
        String title = feature != null ? feature.getDisplayName() : Feature.getDisplayNameByName(featureName);
        // No back button when the entity list is one of the bottom tabs.
        boolean isBottomTab = MainActivity.bottomTabsHandler != null
                && MainActivity.bottomTabsHandler.hasFeature(featureName);
        return new ToolbarConfig(title, RayToolbar.Type.SUB, !isBottomTab);
    }
}
