/*
 * Shows a picked image so it can be confirmed, and hands the caller's own extras back unchanged.
 * Extras are read in preGUI, the view and buttons are wired in GUI, and either button sets the
 * result and finishes, so the screen ends after one choice.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * Shows the image picked from the gallery ("path", a URI string) before it is used. Accepting
 * returns the same "path" and "type" with RESULT_OK; cancelling returns RESULT_CANCELED.
 */
public class GalleryPreview extends RayBaseActivity {

    private String path;
    private String type;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Read here so GUI has them; either is null when the caller left that extra out.
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        ImageView previewImageView = findViewById(R.id.imageView_preview);
        FFButton acceptButton = findViewById(R.id.button_accept);
        FFButton cancelButton = findViewById(R.id.button_cancel);

        // An empty or missing path leaves the image view as the layout draws it, rather than
        // parsing an empty URI.
        if (!TextUtils.isEmpty(path))
            previewImageView.setImageURI(Uri.parse(path));

        acceptButton.setOnClickListener(v -> {
            // A fresh Intent carrying only path and type, so any other extras the caller sent are
            // not echoed back.
            Intent data = new Intent();
            data.putExtra("path", path);
            data.putExtra("type", type);
            setResult(RESULT_OK, data);
            finish();
        });
        cancelButton.setOnClickListener(v -> {
            // No data intent is set, so the caller gets null data with RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.a5_preview), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_gallery_preview;
    }
}
