/*
 * Shows the user's archived subscriptions as a paged vertical list and opens the archived detail
 * screen when one is tapped. GUI binds the views, creates a MySubscriptionsPresenter, hands the
 * presenter to the adapter and the scroll listener, then starts it. The presenter drives the
 * screen through the show and update callbacks, which toggle the loader, list and message views so
 * that only the one matching the current state is visible. The presenter is stopped in onDestroy.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.archived_subscription.ArchivedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsInteractor;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsPresenter;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.MySubscriptionsAdapter;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ArchivedSubscriptionsActivity extends RayBaseActivity implements MySubscriptionsContract.View {

    private LoaderView vLoader;
    private RecyclerView rvMySubscriptions;
    private TextView vMessage;
    private MySubscriptionsAdapter adapter;
    private MySubscriptionsContract.Presenter presenter;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        initPresenter();
        configureListing();
        presenter.onViewStarted();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(
                getString(R.string.my_archived_subscriptions),
                RayToolbar.Type.SUB,
                true
        );
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_subscriptions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onViewStarted in GUI; this activity never starts the presenter again after
        // this call.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // The presenter is not kept in a local or field here; this activity only gets hold of it
        // through the setPresenter callback.
        new MySubscriptionsPresenter(20, true, false, new MySubscriptionsInteractor())
                .onViewAttached(this);
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        rvMySubscriptions = findViewById(R.id.rvMySubscriptions);
        vMessage = findViewById(R.id.vMessage);
    }

    private void configureListing() {
        // The adapter receives both the presenter and the click listener. listenerAdapter is a
        // field initialized at construction, so it is already non-null by the time GUI runs.
        adapter = new MySubscriptionsAdapter(this, presenter, true, listenerAdapter);
        rvMySubscriptions.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMySubscriptions.setLayoutManager(layoutManager);

        // Load the next page once the list can no longer scroll down
        rvMySubscriptions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, for
                // example when the last row is fully shown. The check runs on every scroll
                // callback, so the presenter can be told this more than once while the list rests
                // at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.onListScrolledToBottom();
                }
            }
        });
    }

    @Override
    public void showContentList() {
        vLoader.hideLoader();
        rvMySubscriptions.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyList() {
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.no_archived_subscriptions));
        vLoader.hideLoader();
        rvMySubscriptions.setVisibility(View.GONE);
    }

    @Override
    public void showContentLoading() {
        // This sets the loader's visibility directly; the other states undo it through hideLoader.
        vLoader.setVisibility(View.VISIBLE);
        rvMySubscriptions.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.hideLoader();
        rvMySubscriptions.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));
    }

    @Override
    public void updateContentList() {
        // Redraws every row instead of notifying a changed range.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(MySubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A method reference bound to this activity, so each tapped item is routed to
     * openArchivedSubscription.
     */
    private MySubscriptionsAdapter.OnCallbackListener listenerAdapter = this::openArchivedSubscription;

    private void openArchivedSubscription(SubscriptionDetails subscriptionDetails) {
        Intent intent = new Intent(getBaseContext(), ArchivedSubscriptionActivity.class);
        // The id is stored under the key constant declared by SubmittedSubscriptionActivity, so
        // ArchivedSubscriptionActivity has to read that same key to find it.
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetails.getId());
        startActivity(intent);
    }
}
