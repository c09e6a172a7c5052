/*
 * Editable counterpart of the image row: the add button depends on the editable flag instead of
 * the delegate, and required is passed in rather than read from the field. It builds thumbnails
 * and applies the limit the same way as the display row. It also validates after each upload and
 * draws validation messages in its own error text.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.databinding.ViewDynamicImagesBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate;

/**
 * Image input of a dynamic field: the pictures given so far and an add button; the screen (the
 * delegate) picks and uploads the picture, then calls uploadDone with its local and server paths.
 * The server paths are the values sent.
 */
public class DynamicMaterialImageView extends DynamicFieldView {

    public RayFieldsViewDelegate delegate;

    private final ImageField imageField;
    private final ViewDynamicImagesBinding binding;
    /**
     * Server paths in display order: the field's pictures first, then each upload appended.
     */
    private final List<String> images = new ArrayList<>();

    public DynamicMaterialImageView(Context context, ImageField field, boolean editable, boolean showIcons,
                                    boolean required, boolean isStatic) {
        super(context, field, editable, required, isStatic);
        this.imageField = field;
        binding = ViewDynamicImagesBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleText.setText(getDisplayTitle());
        images.addAll(field.getImages());
        for (String url : images) {
            addThumbnail(url, null);
        }
        binding.addImageButton.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.didClickAddImage(this);
            }
        });
        // Can run in the constructor because visibility here uses only editable and the image
        // count, not delegate.
        updateViews();
    }

    /**
     * Ignores an empty server path. Otherwise it appends the path, updates the field and validates
     * again, so a required error clears once the first picture arrives.
     */
    public void uploadDone(String imageLocal, String pathServer) {
        if (TextUtils.isEmpty(pathServer)) {
            return;
        }
        images.add(pathServer);
        imageField.setImages(images);
        addThumbnail(pathServer, imageLocal);
        updateViews();
        validate();
    }

    private void addThumbnail(String url, String localPath) {
        CustomImageView imageView = new CustomImageView(getContext());
        // At density 3.0 this gives 216 px thumbnails with 12 px margins.
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setScaleType(CustomImageView.ScaleType.CENTER_CROP);
        // A local file that still exists is shown directly; otherwise the server URL is loaded
        // with a placeholder.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(localPath)));
        } else {
            imageView.setImageUrl(url, R.drawable.place_holder);
        }
        binding.imagesContainer.addView(imageView, params);
    }

    private void updateViews() {
        // A limit of 0 or less means no limit. Otherwise the button hides when the count reaches
        // the maximum.
        boolean belowLimit = imageField.getMaxImages() <= 0 || images.size() < imageField.getMaxImages();
        binding.addImageButton.setVisibility(editable && belowLimit ? View.VISIBLE : View.GONE);
        // An editable field never shows the empty note; a read-only one shows it only when it has
        // no pictures.
        binding.emptyText.setVisibility(images.isEmpty() && !editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<String> getValues() {
        // Returns a copy, so callers cannot change this view's list.
        return new ArrayList<>(images);
    }

    @Override
    protected void showError(String error) {
        // Null hides the error text, and any message shows it.
        binding.errorText.setText(error);
        binding.errorText.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }
}
