/*
 * Shows one image full screen from the path extra, decoding it from a file when is_local is true
 * and loading it as a URL otherwise; tapping the textView_ex view closes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class ImagePreviewActivity extends RayBaseActivity {

    private String path;
    private boolean isLocal;

    @Override
    public void preGUI(@Nullable Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        path = getIntent().getStringExtra("path");
        // Without is_local the path is treated as a remote URL.
        isLocal = getIntent().getBooleanExtra("is_local" , false);
    }

    @Override
    public void GUI(@Nullable Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        CustomImageView imageView = findViewById(R.id.imageView_main_image);
        FFTextView exImageTextView = findViewById(R.id.textView_ex);
        exImageTextView.setOnClickListener(v -> finish());
        if (isLocal) {//local
            File imgFile = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false; // decode without density scaling
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            // Copies the bitmap at its own size; a file that cannot be decoded gives null here and
            // nothing is shown.
            if (bitmap != null) {
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                imageView.setImageBitmap(bitmap1);
            }
        }else {//remote
            // The path is passed to setImageUrl unchanged.
            imageView.setImageUrl(path);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returns null, passing no toolbar configuration to the base activity.
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }
}
