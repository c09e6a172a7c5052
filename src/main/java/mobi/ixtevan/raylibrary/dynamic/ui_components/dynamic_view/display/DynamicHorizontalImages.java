/*
 * Read-only view of an image field (editable is always false) that shows each picture as a
 * thumbnail. It offers an add button only when a delegate is set and the image limit allows
 * another picture. The internal list starts with the field's pictures and grows through
 * uploadDone, which hands it back to the field. getValues returns a copy of that list.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display;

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
 * The pictures of an image field in a horizontal row. With a delegate set, an add button lets the
 * screen pick one more, which arrives through uploadDone.
 */
public class DynamicHorizontalImages extends DynamicFieldView {

    /**
     * Public and assigned after construction, which is why the add button's visibility is worked
     * out later rather than in the constructor.
     */
    public RayFieldsViewDelegate delegate;

    private final ImageField imageField;
    private final ViewDynamicImagesBinding binding;
    private final List<String> images = new ArrayList<>();

    public DynamicHorizontalImages(Context context, ImageField field) {
        super(context, field, false, field.isRequired(), field.isStatic());
        this.imageField = field;
        binding = ViewDynamicImagesBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleText.setText(field.getTitle());
        images.addAll(field.getImages());
        for (String url : images) {
            addThumbnail(url, null);
        }
        binding.addImageButton.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.didClickAddImage(this);
            }
        });
        // Posted so the check runs after the creator has had the chance to set delegate; delegate
        // is still null at this point in the constructor, so checking now would hide the button.
        post(this::updateAddButton);
        updateEmptyText();
    }

    /**
     * The picked picture is uploaded: shown from the local file, kept by its server path.
     */
    public void uploadDone(String imageLocal, String pathServer) {
        // An upload with no server path adds nothing, so only paths the server returned become
        // values.
        if (TextUtils.isEmpty(pathServer)) {
            return;
        }
        images.add(pathServer);
        // Hands the updated list to the field, so the model also holds the new path.
        imageField.setImages(images);
        addThumbnail(pathServer, imageLocal);
        updateAddButton();
        updateEmptyText();
    }

    private void addThumbnail(String url, String localPath) {
        CustomImageView imageView = new CustomImageView(getContext());
        // 72 and 4 are dp scaled to pixels: at density 2.0 a thumbnail is 144 px square with 8 px
        // margins.
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setScaleType(CustomImageView.ScaleType.CENTER_CROP);
        // A freshly picked local file shows at once without a download. Pictures from the field
        // have no local path, so they load from their URL with a placeholder.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(localPath)));
        } else {
            imageView.setImageUrl(url, R.drawable.place_holder);
        }
        binding.imagesContainer.addView(imageView, params);
    }

    private void updateAddButton() {
        // A maximum of 0 or below means no limit. With a maximum of 3, the button hides once the
        // third picture is added.
        boolean belowLimit = imageField.getMaxImages() <= 0 || images.size() < imageField.getMaxImages();
        binding.addImageButton.setVisibility(delegate != null && belowLimit ? View.VISIBLE : View.GONE);
    }

    private void updateEmptyText() {
        binding.emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<String> getValues() {
        return new ArrayList<>(images);
    }
}
