/*
 * Reads one option's id, title, image and vote share from a server object. It also carries a
 * selection flag that only the app sets.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One option of a choice question: its text, an optional image (shown as a grid when present),
 * the share of voters who picked it, and whether the user selected it.
 */
public class SurveyOption extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String title;
    private final String imageUrl;
    private final int percentage;
    /**
     * The only mutable field. It starts false, is never read from JSON, and changes only through
     * setSelected.
     */
    private boolean selected;

    public SurveyOption(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.title = jsonObject.optString("title");
        this.imageUrl = jsonObject.optString("image_url");
        // A whole-number share read with optInt; a missing key gives 0.
        this.percentage = jsonObject.optInt("percentage");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * "" when the option has no image.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public int getPercentage() {
        return percentage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
