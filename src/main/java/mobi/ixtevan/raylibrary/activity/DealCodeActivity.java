/*
 * Shows a deal's QR image and its promo code, both taken from the intent extras "qr_code_url" and
 * "promo_code". Tapping the share text sends the code through a text share intent. Tapping the
 * close image finishes the screen. The screen builds no toolbar config, because toolbarConfig
 * returns null.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ShareUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class DealCodeActivity extends RayBaseActivity {

    private String qrCodeUrl;
    private String promoCode;

    private CustomImageView qrImageView;
    private FFTextView promoCodeTextView;
    private FFTextView shareCodeTextView;
    private AppCompatImageView closeImageView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Both extras are null if the launcher did not supply them. DealDetailsActivity supplies
        // both when it opens this screen.
        qrCodeUrl = getIntent().getStringExtra("qr_code_url");
        promoCode = getIntent().getStringExtra("promo_code");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        qrImageView = findViewById(R.id.imageView_qr);
        promoCodeTextView = findViewById(R.id.textView_code);
        shareCodeTextView = findViewById(R.id.textView_share_code);
        closeImageView = findViewById(R.id.imageView_ex);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        qrImageView.setImageUrl(qrCodeUrl);
        promoCodeTextView.setText(promoCode);
        // Shares the raw promo code string as plain text.
        shareCodeTextView.setOnClickListener(v -> ShareUtils.openShareTextIntent(this, promoCode));
        closeImageView.setOnClickListener(v -> finish());
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_deals_code;
    }
}
