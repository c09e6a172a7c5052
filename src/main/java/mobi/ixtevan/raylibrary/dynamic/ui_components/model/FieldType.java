/*
 * Lists the kinds of server-defined fields and maps the server's type names onto them. fromString
 * first normalises the name: it trims it, lowercases it in the root locale, and turns hyphens and
 * spaces into underscores. So "Text-Area", " text area " and "TEXT_AREA" all become "text_area".
 * Several spellings can map to one kind, and null or any unmatched name becomes TEXT_FIELD.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.model;

import java.util.Locale;

/**
 * Kinds of dynamic (server-defined) fields. DynamicFieldViewFactory.newgetDynamicView picks the
 * view by ordinal, so the order of the constants is part of the contract: 0, 10, 11, 12 single-line
 * text, 3 number, 4 multi-line text, 2 and 14 choices, 8 images, 17 phone.
 */
public enum FieldType {
    TEXT_FIELD,     // 0
    TITLE,          // 1
    SELECTOR,       // 2
    NUMBER,         // 3
    TEXT_AREA,      // 4
    DATE,           // 5
    TIME,           // 6
    DATE_TIME,      // 7
    IMAGE,          // 8
    DESCRIPTION,    // 9
    EMAIL,          // 10
    URL,            // 11
    NAME,           // 12
    LOCATION,       // 13
    CHOOSE,         // 14
    COUNTRY_PICKER, // 15
    CHECKBOX,       // 16
    /**
     * New constants go after PHONE so the ordinals above keep their numbers.
     */
    PHONE;          // 17

    /**
     * The server's field type name ("text", "textarea", "choose", "phone"...); unknown names are
     * plain text.
     */
    public static FieldType fromString(String type) {
        if (type == null) {
            return TEXT_FIELD;
        }
        // The root locale makes lowercasing independent of the device language. For example,
        // "TITLE" becomes "title" even on a Turkish locale, where the default locale would turn
        // "I" into a dotless i.
        switch (type.trim().toLowerCase(Locale.ROOT).replace("-", "_").replace(" ", "_")) {
            case "title":
                return TITLE;
            case "selector":
            case "select":
            case "dropdown":
                return SELECTOR;
            case "number":
            case "numeric":
                return NUMBER;
            // Both spellings need a case because hyphens and spaces are replaced, never removed.
            // "text-area" arrives as "text_area", but "textarea" stays as it is.
            case "textarea":
            case "text_area":
            case "multiline":
                return TEXT_AREA;
            case "date":
                return DATE;
            case "time":
                return TIME;
            case "datetime":
            case "date_time":
                return DATE_TIME;
            case "image":
            case "images":
            case "photo":
                return IMAGE;
            case "description":
                return DESCRIPTION;
            case "email":
                return EMAIL;
            case "url":
            case "link":
            case "website":
                return URL;
            case "name":
                return NAME;
            case "location":
                return LOCATION;
            case "choose":
            case "choice":
            // In the same way, "multi-select" and "multi select" both arrive as "multi_select",
            // while "multiselect" needs its own case.
            case "multi_select":
            case "multiselect":
                return CHOOSE;
            case "country":
            case "country_picker":
                return COUNTRY_PICKER;
            case "checkbox":
            case "boolean":
                return CHECKBOX;
            case "phone":
            case "mobile":
            case "phone_number":
                return PHONE;
            // The plain "text" name has no case of its own and lands here, as does every unlisted
            // name.
            default:
                return TEXT_FIELD;
        }
    }
}
