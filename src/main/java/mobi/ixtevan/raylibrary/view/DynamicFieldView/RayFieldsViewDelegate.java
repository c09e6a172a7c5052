/*
 * Callback a host screen implements so image fields can request a picture. Each overload receives
 * the asking field itself: either a single material image input or a horizontal image strip.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicHorizontalImages;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialImageView;

/**
 * The screen hosting dynamic fields: it picks or takes the picture an image field asks for and
 * hands the upload result back to that field (uploadDone).
 */
public interface RayFieldsViewDelegate {

    void didClickAddImage(DynamicMaterialImageView sender);

    void didClickAddImage(DynamicHorizontalImages sender);
}
