/*
 * Shows the subscription bundles a user can take, with one ViewPager2 page per category plus a
 * leading "All" page, and labels the tabs with the category names. GUI finds the views and creates
 * an AvailableSubscriptionsPresenter, which stores itself here through setPresenter and starts
 * fetching. The presenter then reports loading, errors and the received categories back through
 * the view methods. Two shortcuts open the perks screen and the user subscriptions screen, and
 * onDestroyView stops the presenter.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing.SubscriptionCategoryFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_perks.MyPerksSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AvailableSubscriptionsFragment extends RayBaseFragment implements AvailableSubscriptionsContract.View {

    private AvailableSubscriptionsContract.Presenter presenter;
    private LoaderView vLoader;
    protected TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private TextView vError;
    private LinearLayout myPerks;

    @Override
    public void GUI(Bundle savedInstanceState) {
        // initViews has to run first because initPresenter starts the fetch at once, and the fetch
        // immediately calls showContentLoading, which uses vLoader and vError.
        super.GUI(savedInstanceState);
        initViews();
        initPresenter();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.subscriptions, RayToolbar.Type.SUB, "subscriptions");
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_available_subscriptions;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the presenter disposes its running request, so its callbacks do not reach the
        // destroyed views.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // This local shadows the field. The field is filled by setPresenter, which onViewAttached
        // calls, so onDestroyView can still reach the presenter later.
        AvailableSubscriptionsPresenter presenter = new AvailableSubscriptionsPresenter(new AvailableSubscriptionsInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        viewPager2 = findViewById(R.id.subs_view_pager);
        tabLayout = findViewById(R.id.subs_tab_layout);
        vError = findViewById(R.id.vError);
        myPerks = findViewById(R.id.my_perks);

        myPerks.setOnClickListener(view -> startActivity(new Intent(requireContext(), MyPerksSubscriptionActivity.class)));

        // toolbar is inherited from the base fragment; its right button opens
        // UserSubscriptionsActivity.
        toolbar.setRightButton(R.drawable.ic_archive_outlined, view ->
                startActivity(new Intent(requireContext(), UserSubscriptionsActivity.class))
        );
    }

    @Override
    public void setPresenter(AvailableSubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentList() {
        vError.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void showContentLoading() {
        vError.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategoriesReceived(ArrayList<SubscriptionCategory> categories, boolean isShowPerks) {
        setupViewPager(categories);
        // The perks shortcut follows the response flag, even when the category list is empty.
        myPerks.setVisibility(isShowPerks ? View.VISIBLE : View.GONE);
    }

    public void setupViewPager(ArrayList<SubscriptionCategory> categories) {
        // A new adapter is built on each call, so a repeated fetch replaces all the pages instead
        // of appending to them.
        SubsCategoriesViewPager2Adapter adapter = new SubsCategoriesViewPager2Adapter(this);

        ArrayList<SubscriptionBundle> allSubs = new ArrayList<>();
        for (SubscriptionCategory category : categories) {
            Fragment fragment = new SubscriptionCategoryFragment();
            Bundle args = new Bundle();
            ArrayList<SubscriptionBundle> bundles = category.getBundles();
            // Each category page receives its own bundle list under "sub_bundle", and the same
            // bundles are also gathered into allSubs for the combined page.
            args.putSerializable("sub_bundle", bundles);
            allSubs.addAll(bundles);
            fragment.setArguments(args);
            adapter.addFrag(fragment);
        }

        // Prepend an "All" page holding the bundles of every category
        if (!allSubs.isEmpty()) {
            Fragment allSubscriptionsFragment = new SubscriptionCategoryFragment();
            Bundle args = new Bundle();
            args.putSerializable("sub_bundle", allSubs);
            allSubscriptionsFragment.setArguments(args);

            adapter.addFragToStart(allSubscriptionsFragment);
        }

        viewPager2.setAdapter(adapter);

        // Tab 0 is the "All" page, so category tabs are offset by one
        new TabLayoutMediator(tabLayout, viewPager2, (tab, pos) -> {
            if (pos == 0) {
                tab.setText(getString(R.string.all));
            } else {
                tab.setText(categories.get(pos - 1).getName());
            }
        }).attach();
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        // errorMessageId is a string resource id, which setText(int) resolves.
        vError.setVisibility(View.VISIBLE);
        vError.setText(errorMessageId);
        vLoader.hideLoader();
    }
}
