/*
 * Holds the settings that every kind of dynamic field shares: id, key, names, placeholder, type,
 * flags and display order. Subclasses add the value itself, such as text, selected options or
 * images. The getters fill gaps so that callers never get a null key, title or type. The key falls
 * back to the id, the title falls back to the display name and then to "", and the type falls back
 * to TEXT_FIELD.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

import java.io.Serializable;

/**
 * A field of a server-defined form (profile fields, dynamic screens): what it is, how it is named,
 * and whether it is required, set by an admin only (read-only for the user) or static (one of the
 * built-in profile fields, sent by key rather than by field id).
 */
public abstract class DynamicField implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String key;
    private String title;
    private String displayName;
    private String placeHolder;
    /**
     * Starts as TEXT_FIELD, and setFieldType keeps it non-null.
     */
    private FieldType fieldType = FieldType.TEXT_FIELD;
    private boolean required;
    private boolean admin;
    private boolean isStatic;
    private int order;

    public DynamicField() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The name the value is sent under: the static field's key, or the field id as text.
     */
    public String getKey() {
        // For example, id 42 with no key gives "42". Only a null key falls back to the id.
        return key != null ? key : String.valueOf(id);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        // The title is tried first, then the display name, then "", so the result is never null.
        if (title != null) {
            return title;
        }
        String name = getDisplayName();
        return name != null ? name : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        // A null type resets to TEXT_FIELD, the same as the default, so getFieldType never returns
        // null.
        this.fieldType = fieldType == null ? FieldType.TEXT_FIELD : fieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
