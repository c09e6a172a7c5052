/*
 * Shows the reference id of a subscription that was posted. preGUI reads the details from the
 * intent, and GUI shows an error toast and finishes when they are missing. Close simply finishes.
 * Done opens the submitted-subscription screen with the subscription's id and then finishes, or
 * does nothing when that id is null.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class SubscriptionPaymentSuccessActivity extends RayBaseActivity implements View.OnClickListener {
  private TextView tvReferenceId;
  SubscriptionDetails subscriptionDetails;

  @Override
  public void preGUI(Bundle bundle) {
    super.preGUI(bundle);
    //Get extras from intent

    if (getIntent().hasExtra(SubscriptionPaymentMethodActivity.ARG_SUBSCRIPTION_DETAILS)){
      subscriptionDetails = (SubscriptionDetails)getIntent().getSerializableExtra(SubscriptionPaymentMethodActivity.ARG_SUBSCRIPTION_DETAILS);
    }
  }

  @Override
  public void GUI(Bundle bundle) {
    super.GUI(bundle);
    // initUI must run before displaySubscriptionDetails, because the latter writes to
    // tvReferenceId.
    if (subscriptionDetails != null) {
      initUI();
      displaySubscriptionDetails();
    } else {
      Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
      finish();
    }
  }

  @Override
  public int getContentView(Bundle bundle) {
    return R.layout.activity_subscription_payment_success;
  }

  /**
   * General setup for widgets.
   */
  private void initUI() {
    tvReferenceId = findViewById(R.id.tvReferenceId);
    findViewById(R.id.ivClose).setOnClickListener(this);
    findViewById(R.id.btnDone).setOnClickListener(this);
  }

  private void displaySubscriptionDetails() {
    String referenceId = subscriptionDetails.getReferenceId();
    // A null reference id leaves the text view with its layout default.
    if (referenceId != null) {
      tvReferenceId.setText(referenceId);
    }
  }

  @Override
  public void onClick(View view) {
    final int id = view.getId();
    if (id == R.id.ivClose) {
      finish();
    } else if (id == R.id.btnDone) {
      openSubmittedScreen();
    }

  }

  private void openSubmittedScreen(){
    String subscriptionDetailsID = subscriptionDetails.getId();
    // With no id, Done leaves the screen open and does nothing.
    if (subscriptionDetailsID == null) {
      return;
    }
    Intent submittedIntent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
    submittedIntent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetailsID);
    startActivity (submittedIntent);
    finish();
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    return null;
  }
}
