/*
 * Vertical container for two kinds of field views: old DynamicFieldView children and material ones
 * from the dynamic_view package. The add methods put each non-null view both into its list and
 * into the layout. The lists therefore keep the order in which fields appear on screen. The
 * combined getters and validators (getJsonDynamicFieldValues, getFields, isAllFieldsFilled) walk
 * both lists. The new* methods read only the material views and split them into static and dynamic
 * fields.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field;
import mobi.ixtevan.raylibrary.object.FieldValue;

/**
 * Column of dynamic field views, old (addDynamicViews) or material (newaddDynamicViews), that
 * collects what the user entered: the values of every field, and for the material ones the static
 * profile fields by key apart from the dynamic ones.
 */
public class DynamicFieldLayout extends LinearLayout {

    /**
     * Kept in step with the children added through addDynamicViews; views are never removed from
     * it.
     */
    private final List<DynamicFieldView> fieldViews = new ArrayList<>();
    private final List<mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView> newFieldViews = new ArrayList<>();

    public DynamicFieldLayout(Context context) {
        super(context);
        init();
    }

    public DynamicFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null entries (field types with no view) are skipped.
     */
    public void addDynamicViews(List<DynamicFieldView> views) {
        // A null list is ignored. Each call appends to what is already there, and adding a view
        // that already has a parent makes addView throw.
        if (views == null) {
            return;
        }
        for (DynamicFieldView view : views) {
            if (view != null) {
                fieldViews.add(view);
                addView(view);
            }
        }
    }

    public void newaddDynamicViews(List<mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView> views) {
        if (views == null) {
            return;
        }
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : views) {
            if (view != null) {
                newFieldViews.add(view);
                addView(view);
            }
        }
    }

    // ---- old views

    /**
     * Every field's value as {"field_id": id, "value_field": [values]}.
     */
    public JSONArray getJsonDynamicFieldValues() {
        JSONArray array = new JSONArray();
        // Old views whose getFieldValue returns null are left out.
        for (DynamicFieldView view : fieldViews) {
            FieldValue value = view.getFieldValue();
            if (value != null) {
                array.put(value.getJsonObject());
            }
        }
        // Every material view is included here, static and read-only ones too, unlike in
        // newGetJsonDynamicFieldValues.
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : newFieldViews) {
            array.put(new FieldValue(view.getKey(), new ArrayList<>(view.getValues())).getJsonObject());
        }
        return array;
    }

    public List<Field> getFields() {
        List<Field> fields = new ArrayList<>();
        for (DynamicFieldView view : fieldViews) {
            FieldValue value = view.getFieldValue();
            if (value != null) {
                // A null values list becomes an empty one, so no Field built here from an old view
                // gets null values.
                fields.add(new Field(value.id, value.values == null ? new ArrayList<>() : value.values));
            }
        }
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : newFieldViews) {
            // Material view values are passed as returned, without a copy.
            fields.add(new Field(view.getKey(), view.getValues()));
        }
        return fields;
    }

    /**
     * False when a required field is left empty (its title is then shown in the error colour).
     */
    public boolean isAllFieldsFilled() {
        boolean allFilled = true;
        // There is no early exit, so every empty required field is marked, not only the first.
        for (DynamicFieldView view : fieldViews) {
            // isValueValid marks the field and answers true when it is a required field left empty.
            if (view.isValueValid()) {
                allFilled = false;
            }
        }
        // Because && short-circuits, material fields are validated only when all old fields
        // passed.
        return allFilled && newIsAllFieldsFilled();
    }

    // ---- material views

    public boolean newIsAllFieldsFilled() {
        boolean allFilled = true;
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : newFieldViews) {
            // validate runs on every material view, even after one has failed.
            if (!view.validate()) {
                allFilled = false;
            }
        }
        return allFilled;
    }

    /**
     * The static profile fields (first name, e-mail...) the user can edit, by key.
     */
    public HashMap<String, String> newGetStaticFieldValues() {
        HashMap<String, String> values = new HashMap<>();
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : newFieldViews) {
            if (view.isStatic() && view.isEditable()) {
                List<String> fieldValues = view.getValues();
                // Only the first value is kept, and a view with no values maps to ""; a later view
                // with the same key overwrites an earlier one.
                values.put(view.getKey(), fieldValues.isEmpty() ? "" : fieldValues.get(0));
            }
        }
        return values;
    }

    /**
     * The dynamic (non-static) fields the user can edit, as {"field_id": id, "value_field": [...]}.
     */
    public JsonArray newGetJsonDynamicFieldValues() {
        JsonArray array = new JsonArray();
        for (mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView view : newFieldViews) {
            // The complement of newGetStaticFieldValues: only non-static editable views, with
            // read-only ones left out.
            if (!view.isStatic() && view.isEditable()) {
                array.add(new FieldValue(view.getKey(), new ArrayList<>(view.getValues())).getJsonObj());
            }
        }
        return array;
    }
}
