/*
 * Reads one question from a server object. The options array and the answers object are turned
 * back into JSON text, so the object holds only strings and numbers and whoever shows the question
 * parses them again. Missing keys fall back to defaults that keep that parsing from failing.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A question of a poll or survey. type_id says how it is answered: 1 free text, 2 choice among
 * its options (up to max_choices), 3 star rating. Options and the collected answers
 * (answers_value) are kept as the JSON text the server sent.
 */
public class Question extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String title;
    private final int typeId;
    private final int maxChoices;
    private final boolean mandatory;
    private final String options;
    private final String answersValue;

    public Question(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.title = jsonObject.optString("title");
        this.typeId = jsonObject.optInt("type_id");
        // Without max_choices the default is 1, so a choice question allows a single pick; a
        // present 0 stays 0.
        this.maxChoices = jsonObject.optInt("max_choices", 1);
        // Any nonzero is_mandatory makes an answer required; a missing key makes the question
        // optional.
        this.mandatory = jsonObject.optInt("is_mandatory") != 0;
        org.json.JSONArray optionsJson = jsonObject.optJSONArray("options");
        // With no options array the text is "[]", so parsing always yields an array, empty for
        // text and rating questions.
        this.options = optionsJson != null ? optionsJson.toString() : "[]";
        org.json.JSONObject answers = jsonObject.optJSONObject("answers_value");
        // With no answers object the text is "{}", so callers can parse an object even before any
        // answers are in.
        this.answersValue = answers != null ? answers.toString() : "{}";
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getMaxChoices() {
        return maxChoices;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * The options as a JSON array text.
     */
    public String getOptions() {
        return options;
    }

    /**
     * The results so far as a JSON object text (for ratings: the count per star).
     */
    public String getAnswersValue() {
        return answersValue;
    }
}
