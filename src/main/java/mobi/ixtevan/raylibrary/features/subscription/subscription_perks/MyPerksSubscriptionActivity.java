/*
 * Shows the user's perks as a paged vertical list, asks the presenter for more items when the end
 * of the list is reached, and opens a detail screen for a tapped item. GUI binds the views,
 * creates the presenter with its interactor, wires the adapter and scroll listener, then starts
 * the presenter, which drives the screen through the show and update callbacks below. The adapter,
 * the scroll listener and onDestroy all share the one presenter, and it is stopped when the
 * activity is destroyed.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_perks;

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
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsInteractor;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsPresenter;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.MySubscriptionsAdapter;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class MyPerksSubscriptionActivity extends RayBaseActivity implements MySubscriptionsContract.View
{
	private LoaderView vLoader;
	private RecyclerView rvMyPerks;
	private TextView vMessage;
	private MySubscriptionsContract.Presenter presenter;
	private MySubscriptionsAdapter adapter;
    /**
     * Bound when the field is initialised; the adapter calls it with the tapped item, and it
     * forwards that item to openSelectedPerk.
     */
    private MySubscriptionsAdapter.OnCallbackListener listenerAdapter = this::openSelectedPerk;

	@Override
	public void GUI(Bundle savedInstanceState)
	{
		super.GUI(savedInstanceState);
		// Order matters: views must be bound before configureListing attaches to rvMyPerks and
		// before onViewStarted, which may call the show methods, and the presenter must be in
		// place before the adapter receives it.
		initViews();
		initPresenter();
		configureListing();
		presenter.onViewStarted();
	}

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_free_benefits), RayToolbar.Type.SUB, true);
    }

    @Override
	public int getContentView(Bundle savedInstanceState)
	{
		return R.layout.activity_my_subscriptions;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops the presenter after the base teardown so it no longer drives this view.
		presenter.onViewStopped();
	}

	private void initPresenter()
	{
		MySubscriptionsInteractor interactor = new MySubscriptionsInteractor();
		// The created presenter is not kept here; the presenter field is only filled by
		// setPresenter, which must have run before configureListing and onViewStarted read it.
		new MySubscriptionsPresenter(20, false, true, interactor)
				.onViewAttached(this);
	}

	private void initViews()
	{
		this.vLoader = findViewById(R.id.vLoader);
		this.rvMyPerks = findViewById(R.id.rvMySubscriptions);
		this.vMessage = findViewById(R.id.vMessage);
	}

	private void configureListing()
	{
		adapter = new MySubscriptionsAdapter(this, presenter, false, listenerAdapter);
		rvMyPerks.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
				false);
		rvMyPerks.setLayoutManager(layoutManager);
		rvMyPerks.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				// canScrollVertically(1) is false once no content remains below, so this fires on
				// every scroll event at the end of the list, possibly several times in a row.
				if (!recyclerView.canScrollVertically(1))
				{
					presenter.onListScrolledToBottom();
				}
			}
		});
	}

	@Override
	public void showContentList()
	{
		vLoader.hideLoader();
		rvMyPerks.setVisibility(View.VISIBLE);
		vMessage.setVisibility(View.GONE);
	}

	@Override
	public void showEmptyList()
	{
		vMessage.setVisibility(View.VISIBLE);
		vMessage.setText(getString(R.string.no_free_benefits));
		vLoader.hideLoader();
		rvMyPerks.setVisibility(View.GONE);
	}

	@Override
	public void showContentLoading()
	{
		// Shows the loader by changing its visibility, while the other states hide it with
		// hideLoader.
		vLoader.setVisibility(View.VISIBLE);
		rvMyPerks.setVisibility(View.GONE);
		vMessage.setVisibility(View.GONE);
	}

	@Override
	public void updateContentList()
	{
		// Rebinds every row, since no changed range is reported.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showContentError()
	{
		vMessage.setVisibility(View.VISIBLE);
		vMessage.setText(getString(R.string.error));
		vLoader.hideLoader();
		rvMyPerks.setVisibility(View.GONE);
	}

	@Override
	public void setPresenter(MySubscriptionsContract.Presenter presenter)
	{
		this.presenter = presenter;
	}

    private void openSelectedPerk(SubscriptionDetails subscriptionDetails) {
        Intent intent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
        // Only the item's id goes to the next screen, under its ARG_SUBSCRIPTION_ID key.
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetails.getId());
        startActivity(intent);
    }
}
