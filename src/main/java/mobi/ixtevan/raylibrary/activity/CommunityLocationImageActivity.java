/*
 * Shows one location image full screen from a URL passed in the "location_image" extra, with a
 * close icon that ends the screen. preGUI reads the URL and GUI binds the two views. postGUI then
 * hands the URL to the image view and wires the close action.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class CommunityLocationImageActivity extends RayBaseActivity {

    String locationImageUrl;
    CustomImageView locationImageView;
    AppCompatImageView closeImageView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and in that case setImageUrl
        // receives that null.
        locationImageUrl = getIntent().getStringExtra("location_image");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        locationImageView = findViewById(R.id.imageView_location);
        closeImageView = findViewById(R.id.imageView_ex);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        locationImageView.setImageUrl(locationImageUrl);
        closeImageView.setOnClickListener(view -> finish());
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_community_image;
    }
}
