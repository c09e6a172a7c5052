/*
 * Lists subscriptions in a vertical RecyclerView driven by a MySubscriptionsPresenter, with this
 * activity acting as the view that switches between loader, list, empty-message and error-message
 * states. GUI builds the views, toolbar, presenter and adapter in that order and then calls
 * onViewStarted. The presenter comes back through setPresenter and is shared with the adapter.
 * Reaching the bottom of the list asks the presenter for more, tapping an item opens
 * SubmittedSubscriptionActivity, and the toolbar's right button opens
 * ArchivedSubscriptionsActivity.
 */
package mobi.ixtevan.raylibrary.features.subscription.user_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.archived_subscriptions.ArchivedSubscriptionsActivity;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsInteractor;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsPresenter;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.MySubscriptionsAdapter;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class UserSubscriptionsActivity extends RayBaseActivity implements MySubscriptionsContract.View {
    private MySubscriptionsContract.Presenter presenter;
    private RecyclerView rvMySubscriptions;
    private MySubscriptionsAdapter adapter;
    private TextView vMessage;
    private LoaderView vLoader;
    /**
     * Method reference that routes the adapter's item callback to openSubmittedSubscription; it is
     * created at field initialisation, before GUI runs.
     */
    private MySubscriptionsAdapter.OnCallbackListener listenerAdapter = this::openSubmittedSubscription;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        setToolbar();
        // The presenter field is assigned only in setPresenter, and configureListing and
        // onViewStarted both read it right after initPresenter, so setPresenter must have run by
        // then; otherwise the adapter gets a null presenter and onViewStarted fails.
        initPresenter();
        configureListing();
        presenter.onViewStarted();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_subscriptions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_subscriptions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onViewStarted call made at the end of GUI.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // The new presenter is not stored here; the field is filled only when setPresenter is
        // called with it.
        new MySubscriptionsPresenter(20, false, false, new MySubscriptionsInteractor()).onViewAttached(this);
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        rvMySubscriptions = findViewById(R.id.rvMySubscriptions);
        vMessage = findViewById(R.id.vMessage);
    }

    private void setToolbar() {
        // The archive screen is opened from the base context, with no extras.
        toolbar.setRightButton(R.drawable.icon_archived, v -> startActivity(new Intent(getBaseContext(), ArchivedSubscriptionsActivity.class)));
    }

    private void configureListing() {
        adapter = new MySubscriptionsAdapter(this, presenter, false, listenerAdapter);
        rvMySubscriptions.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMySubscriptions.setLayoutManager(layoutManager);

        rvMySubscriptions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the list cannot move further down, so every
                // scroll event that ends at the bottom calls the presenter again; this check does
                // not suppress repeated calls.
                if (!recyclerView.canScrollVertically(1))
                    presenter.onListScrolledToBottom();
            }
        });
    }

    @Override
    public void setPresenter(MySubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentList() {
        vLoader.hideLoader();
        // The loader is hidden through hideLoader here, while showContentLoading shows it by
        // setting its visibility directly.
        rvMySubscriptions.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyList() {
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.no_subscriptions));
        vLoader.hideLoader();
        rvMySubscriptions.setVisibility(View.GONE);
    }

    @Override
    public void showContentLoading() {
        // The loader is made visible, and the list and message view are both hidden, so only the
        // loader shows.
        vLoader.setVisibility(View.VISIBLE);
        rvMySubscriptions.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));
        vLoader.hideLoader();
        rvMySubscriptions.setVisibility(View.GONE);
    }

    @Override
    public void updateContentList() {
        // Rebinds every row, with no item-level change information.
        adapter.notifyDataSetChanged();
    }

    private void openSubmittedSubscription(SubscriptionDetails subscriptionDetails) {
        Intent intent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
        // Only the subscription id is passed on, under
        // SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID.
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetails.getId());
        startActivity(intent);
    }
}
