/*
 * Holds an image field's pictures as server paths, with an optional cap on how many there can be.
 * The list object is never replaced: setImages copies into it, and getImages returns the live
 * list.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A field holding pictures: the uploaded ones by their server path (shown from their URL).
 */
public class ImageField extends DynamicField {
    private static final long serialVersionUID = 1L;

    private int maxImages = 0;
    private final List<String> images = new ArrayList<>();

    public ImageField() {
    }

    /**
     * 0 for no limit.
     */
    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * A null list just empties the field.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
    }
}
