/*
 * Builds one home-screen section from a server object. The scalar fields are read with opt
 * lookups, so missing keys give 0, "" or false. The section then collects its feature ids and its
 * Card objects into two lists. Those lists are filled only in the constructor and handed out as
 * they are by the getters.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A section of the home screen: its title (shown when show_title is 1), how it lays out
 * (layout_type: 6 highlights carousel, 8 three features a row, 9 two a row), the features it
 * lists by id and, for highlights, its cards.
 */
public class HomeCategory extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String title;
    private final boolean showTitle;
    private final int layoutType;
    private final ArrayList<Integer> featureIds = new ArrayList<>();
    private final ArrayList<Card> cards = new ArrayList<>();

    public HomeCategory(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.title = jsonObject.optString("title");
        // Any nonzero show_title shows the title; a missing key gives false, so the title stays
        // hidden.
        this.showTitle = jsonObject.optInt("show_title") != 0;
        this.layoutType = jsonObject.optInt("layout_type");
        JSONArray featuresJson = jsonObject.optJSONArray("feature_ids");
        if (featuresJson != null) {
            for (int i = 0; i < featuresJson.length(); i++) {
                // optInt turns an entry that is not a number into 0, so a bad entry becomes
                // feature id 0 instead of being dropped. Array order and any duplicates are kept.
                featureIds.add(featuresJson.optInt(i));
            }
        }
        JSONArray cardsJson = jsonObject.optJSONArray("cards");
        if (cardsJson != null) {
            for (int i = 0; i < cardsJson.length(); i++) {
                JSONObject card = cardsJson.optJSONObject(i);
                // Entries that are not objects are skipped rather than made into empty cards.
                if (card != null) {
                    cards.add(new Card(card));
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * The live list, not a copy; changes made through it are seen by every holder of this
     * category.
     */
    public ArrayList<Integer> getFeatureIds() {
        return featureIds;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }
}
