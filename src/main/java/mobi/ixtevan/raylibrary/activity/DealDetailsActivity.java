/*
 * Displays one Deal received as the Serializable extra "deal": header image, title, end date,
 * description, web link and phone. Promo code, link and phone are each hidden when null or empty.
 * The phone opens the dialer, the link opens a viewer, and the code button opens DealCodeActivity
 * with the deal's QR URL and promo code. The deal's merchant name becomes the toolbar title.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class DealDetailsActivity extends RayBaseActivity {

    /**
     * Set only when the "deal" extra is present, yet postGUI, the click listeners and
     * toolbarConfig all dereference it. The launcher must therefore always supply it.
     */
    private Deal deal;

    private CustomImageView headerImageView;
    private FFTextView titleFieldTextView;
    private FFTextView endDateTextView;
    private FFTextView descriptionFieldTextView;
    private FFTextView webFieldTextView;
    private FFTextView phoneFieldTextView;
    private FFButton viewCodeButton;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getIntent().hasExtra("deal"))
            deal = (Deal) getIntent().getSerializableExtra("deal");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        headerImageView = findViewById(R.id.imageView_header);
        titleFieldTextView = findViewById(R.id.textView_title);
        endDateTextView= findViewById(R.id.textView_end_date);
        descriptionFieldTextView = findViewById(R.id.textView_description);
        webFieldTextView = findViewById(R.id.textView_web);
        phoneFieldTextView = findViewById(R.id.textView_phone);
        viewCodeButton = findViewById(R.id.button_deals_view_code);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Hides the button when there is no code, so DealCodeActivity is never opened without one.
        if (deal.getPromoCode() == null || deal.getPromoCode().equals("")) {
            viewCodeButton.setVisibility(View.GONE);
        }

        headerImageView.setImageUrlScaleDown(deal.getImageUrl());
        titleFieldTextView.setText(deal.getTitle());

        try {
            // The end time is a string of seconds, scaled by 1000 to milliseconds; for example
            // "60" becomes 60000. A null or non-numeric value throws NumberFormatException, which
            // is caught below, and the end-date text is left as set by the layout.
            String date = S.utils.getFormattedTimeString(Long.parseLong(deal.getEndTime()) * 1000,
                    "dd MMM, yyyy h:mm a");
            endDateTextView.setText(getString(R.string.ends_on_v1, date));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        descriptionFieldTextView.setText(deal.getDescription());

        if (deal.getUrlLink() == null || deal.getUrlLink().equals("")) {
            webFieldTextView.setVisibility(View.GONE);
        }

        // The text is set even when the view is hidden, which has no visible effect.
        webFieldTextView.setText(deal.getUrlLink());

        if (deal.getPhone() == null || deal.getPhone().equals("")) {
            phoneFieldTextView.setVisibility(View.GONE);
        }

        phoneFieldTextView.setText(deal.getPhone());

        setDealsListener();
    }

    private void setDealsListener() {
        phoneFieldTextView.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            Uri number = Uri.parse("tel:" + deal.getPhone());
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        });

        webFieldTextView.setOnClickListener(v -> {
            // The link is parsed as is, and the system picks a handler by its scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deal.getUrlLink()));
            startActivity(intent);
        });

        viewCodeButton.setOnClickListener(v -> {
            // Forwards exactly the two extras that DealCodeActivity reads in its preGUI.
            Intent i = new Intent(mContext, DealCodeActivity.class);
            i.putExtra("qr_code_url", deal.getQrCodeUrl());
            i.putExtra("promo_code", deal.getPromoCode());
            startActivity(i);
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(deal.getMerchant(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_deals_profile;
    }
}
