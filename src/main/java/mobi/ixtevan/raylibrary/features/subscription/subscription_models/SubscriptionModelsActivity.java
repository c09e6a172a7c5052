/*
 * Shows one subscription bundle's title, description and image above a vertical list of its
 * models, and opens the details screen when a model is picked. preGUI reads the bundle and an
 * optional category name from the starting intent. GUI then needs the bundle and finishes the
 * activity when it is absent. A pick forwards the model, the bundle id, the adapter's benefit
 * limit and the category name.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_models;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.listing.SubscriptionModelsAdapter;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubscriptionModelsActivity extends RayBaseActivity {
    public static String ARG_BUNDLE = "arg_bundle";
    public static String ARG_CATEGORY_NAME = "category_name";

    private RecyclerView rvModels;
    private ImageView ivBundle;
    private TextView tvTitle;
    private TextView tvDescription;

    private SubscriptionBundle subscriptionBundle;
    private String categoryName;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The category name is read only when the bundle extra is present.
        if (getIntent().hasExtra(ARG_BUNDLE)) {
            subscriptionBundle = (SubscriptionBundle)getIntent()
                .getSerializableExtra(ARG_BUNDLE);
            categoryName = getIntent().getStringExtra(ARG_CATEGORY_NAME);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // With no bundle the views are never looked up or filled, and the screen closes at once.
        if (subscriptionBundle != null) {
            initViews();
            displayBundleDetails();
            displayModels();
        } else {
            finish();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // With no category name, the toolbar shows the packages string and also stores it in
        // categoryName, so a later pick passes that string to the details screen. With a category
        // name, the toolbar shows the bundle title instead.
        if (categoryName == null) {
            categoryName = getString(R.string.packages);
            return new ToolbarConfig(categoryName, RayToolbar.Type.SUB, true);
        } else {
            return new ToolbarConfig(subscriptionBundle.getTitle(), RayToolbar.Type.SUB, true);
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_models;
    }

    private void initViews() {
        ivBundle = findViewById(R.id.ivBundle);
        rvModels = findViewById(R.id.rvModels);
        tvDescription = findViewById(R.id.tvDescription);
        // The title view is bound to the R.id.tvName id.
        tvTitle = findViewById(R.id.tvName);
    }

    private void displayBundleDetails() {
        tvTitle.setText(subscriptionBundle.getTitle());
        tvDescription.setText(subscriptionBundle.getDescription());
        ImageHandler.loadImage(subscriptionBundle.getImageUri(),
            R.drawable.image_placeholder_default , ivBundle);
    }

    /**
     * The adapter receives the bundle's model list and the listener field below.
     */
    private void displayModels() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false);
        rvModels.setLayoutManager(layoutManager);
        SubscriptionModelsAdapter adapter = new SubscriptionModelsAdapter(
            this, subscriptionBundle.getModels(), adapterListener);
        rvModels.setAdapter(adapter);
    }

    /**
     * Created with the activity but it reads subscriptionBundle and categoryName only when a model
     * is tapped, by which time GUI has confirmed the bundle is set.
     */
    private SubscriptionModelsAdapter.OnCallbackListener adapterListener = new SubscriptionModelsAdapter.OnCallbackListener() {
        @Override
        public void onSubscriptionModelSelected(SubscriptionModel model, int maxBenefits) {
            Intent intent = new Intent(getBaseContext(), SubscriptionDetailsActivity.class);
            intent.putExtra(SubscriptionDetailsActivity.ARG_MODEL, model);
            intent.putExtra(SubscriptionDetailsActivity.ARG_BUNDLE_ID, subscriptionBundle.getId());
            intent.putExtra(SubscriptionDetailsActivity.ARG_MAX_BENEFITS, maxBenefits);
            intent.putExtra(SubscriptionDetailsActivity.ARG_CATEGORY_NAME, categoryName);
            startActivity(intent);
        }
    };
}
