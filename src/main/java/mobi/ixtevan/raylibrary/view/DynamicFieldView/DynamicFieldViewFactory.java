/*
 * Builds lists of form row views from DynamicField models through one shared instance.
 * getDynamicView maps each field's type by enum name to one of the Ray views in this package.
 * newgetDynamicView builds views from the ui_components dynamic_view package instead, choosing an
 * input view when isEditable is set and a display view otherwise, and drops fields whose type it
 * has no case for. Both walk the list once, keep the fields' order, and cast each field to the
 * model subclass its view needs.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicHorizontalImages;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicListTileView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialImageView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialMultiSelect;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialPhoneView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialSelectorView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialTextView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ImageField;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;

public class DynamicFieldViewFactory {
    private static DynamicFieldViewFactory dynamicFieldViewFactory;

    private DynamicFieldViewFactory() {
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static DynamicFieldViewFactory getInstance() {
        if (dynamicFieldViewFactory == null) {
            dynamicFieldViewFactory = new DynamicFieldViewFactory();
        }
        return dynamicFieldViewFactory;
    }

    /**
     * Each case casts the field to TextField or TitleField, so a field whose class does not match
     * its type throws ClassCastException.
     */
    public List<DynamicFieldView> getDynamicView(Context context, List<DynamicField> dynamicFields, boolean isEditable, boolean showIcons, RayFieldsViewDelegate delegate) {

        List<DynamicFieldView> viewList = new ArrayList<>();

        for (DynamicField field : dynamicFields) {
            DynamicFieldView fieldView = null;
            switch (field.getFieldType()) {
                case NUMBER:
                    // Numeric entry: single-line with isNumber true, so showEditText switches the
                    // box to a number keyboard.
                    fieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired(), false, true);
                    break;
                case DESCRIPTION:
                    // isDescription true selects the 14sp wrapped, primary-colored title styling
                    // in RayTitleFieldView.
                    fieldView = new RayTitleFieldView(context, (TitleField) field, true);
                    break;
                case TEXT_FIELD:
                    fieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired());
                    break;
                case TEXT_AREA:
                    // The extra true lets the edit box span several lines.
                    fieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired(), true);
                    break;
                case DATE:
                    fieldView = new RayDateFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired());
                    break;
                case TIME:
                    fieldView = new RayTimeFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired());
                    break;
                case DATE_TIME:
                    fieldView = new RayDateTimeFieldView(context, (TextField) field, isEditable, showIcons, field.isRequired());
                    break;
                // Title, selector and country-picker fields all become a plain heading row with no
                // input.
                case TITLE:
                case SELECTOR:
                case COUNTRY_PICKER:
                    fieldView = new RayTitleFieldView(context, (TitleField) field);
                    break;
            }

            viewList.add(fieldView);
        }

        return viewList;
    }

    /**
     * Same inputs as getDynamicView but returns the newer view types. The switch compares
     * ordinals, so the mapping follows the enum's declaration order: adding or reordering
     * constants moves fields to different views. Every input view receives !field.isAdmin() as its
     * first flag, so admin fields pass false there.
     */
    public List<mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView> newgetDynamicView(Context context, List<DynamicField> dynamicFields, boolean isEditable, boolean showIcons, RayFieldsViewDelegate delegate) {

        List<mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView> viewList = new ArrayList<>();

        for (DynamicField field : dynamicFields) {
            // Stays null for any ordinal without a case; such fields are left out of the result.
            mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView fieldView = null;
            // cases are the ordinal positions of the field type
            switch (field.getFieldType().ordinal()) {
                // In display mode ordinals 17 and 4 pass true to DynamicListTileView, while the
                // other text and selector cases pass false.
                case 17:
                    if (isEditable) {
                        fieldView = new DynamicMaterialPhoneView(context, (mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField) field, !field.isAdmin(), field.isRequired(), field.isStatic());
                    } else {
                        fieldView = new DynamicListTileView(context, field, true);
                    }
                    break;
                case 0:
                case 10:
                case 11:
                case 12:
                    if (isEditable) {
                        fieldView = new DynamicMaterialTextView(context, (mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField) field, !field.isAdmin(), showIcons, field.isRequired(), false, false, field.isStatic(), false);
                    } else {
                        fieldView = new DynamicListTileView(context, field, false);
                    }
                    break;
                // Differs from the case above only in the sixth constructor argument, which is
                // true here.
                case 4:
                    if (isEditable) {
                        fieldView = new DynamicMaterialTextView(context, (mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField) field, !field.isAdmin(), showIcons, field.isRequired(), true, false, field.isStatic(), false);
                    } else {
                        fieldView = new DynamicListTileView(context, field, true);
                    }
                    break;
                // Here the last constructor argument is true instead of the sixth.
                case 3:
                    if (isEditable) {
                        fieldView = new DynamicMaterialTextView(context, (mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField) field, !field.isAdmin(), showIcons, field.isRequired(), false, false, field.isStatic(), true);
                    } else {
                        fieldView = new DynamicListTileView(context, field, false);
                    }
                    break;
                case 2:
                case 14:
                    if (isEditable) {
                        final SelectorField selectorField = (SelectorField) field;
                        // A selector flagged multi gets the multi-select view; otherwise the
                        // single-choice selector.
                        if (selectorField.isMulti()) {
                            fieldView = new DynamicMaterialMultiSelect(context, selectorField, !field.isAdmin(), showIcons, field.isRequired(), false, field.isStatic());
                        } else {
                            fieldView = new DynamicMaterialSelectorView(context, selectorField, !field.isAdmin(), showIcons, field.isRequired(), false, field.isStatic());
                        }
                    } else {
                        fieldView = new DynamicListTileView(context, field, false);
                    }
                    break;
                case 8:
                    if (isEditable) {
                        // The delegate is attached in both edit and display modes, and only when
                        // one was supplied.
                        final DynamicMaterialImageView imageView = new DynamicMaterialImageView(context, (ImageField) field, !field.isAdmin(), showIcons, field.isRequired(), field.isStatic());
                        if (delegate != null)
                            imageView.delegate = delegate;
                        fieldView = imageView;
                    } else {
                        final DynamicHorizontalImages imageView = new DynamicHorizontalImages(context, (ImageField) field);
                        if (delegate != null)
                            imageView.delegate = delegate;
                        fieldView = imageView;
                    }
                    break;
            }

            if (fieldView != null) {
                viewList.add(fieldView);
            }
        }

        return viewList;
    }
}
