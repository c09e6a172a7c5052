/*
 * Holds one survey or poll for listing and answering. The JSON constructor fills identity,
 * country, image, active window and text. Answer state, questions, discussion id and display flags
 * are set later through setters or copied in bulk by updateInfoWithSurvey. A survey can also serve
 * as a list separator that carries only a title, and getType labels it "Poll" or "Survey" from the
 * poll flag.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class Survey extends RayBaseObject {
    private static final long serialVersionUID = -7978549620789120751L;
    private boolean allowAnswer;
    private boolean isSeparator;
    private boolean isAnswered;
    private boolean displayAnswer;
    private boolean isStarted;
    private boolean isLast;
    private boolean isPoll;
    private ArrayList<Question> questions;
    private int id;
    private String title, description;
    private int countryId;
    private String imageUrl;
    private boolean active, isClosed;
    private long activeFrom;
    private long activeTo;
    private int answeredCount;
    /**
     * Stays -1 until setDiscussionId, updateInfoWithSurvey, or the discussion constructor with its
     * flag set assigns it.
     */
    private int discussionId = -1;
    /**
     * Answers held as the string form of a JSON array. It is empty until setAnswers or
     * updateInfoWithSurvey fills it.
     */
    private String answersArrayJSON = "";
    private String nodeName;


    /**
     * Every other field keeps its default: id 0, discussionId -1, and null questions and
     * description.
     */
    public Survey(String title, boolean isSeparator) {
        this.title = title;
        this.isSeparator = isSeparator;
    }

    public Survey(JSONObject jSurvey) {
        this.id = jSurvey.optInt("id");
        this.countryId = jSurvey.optInt("country_id");
        this.imageUrl = jSurvey.optString("image_url");
        // Only the value 1 counts as active. Any other value, including the default for a missing
        // key, leaves the survey inactive.
        this.active = jSurvey.optInt("active") == 1;
        this.activeFrom = jSurvey.optLong("active_from");
        this.activeTo = jSurvey.optLong("active_to");
        this.title = jSurvey.optString("title");
        this.description = jSurvey.optString("description");
    }

    /**
     * Sets nothing but the discussion id, and only when the flag is true. With false, every field
     * keeps its default, so the title is null and discussionId is -1.
     */
    public Survey(JSONObject jSurvey, boolean isInforce) {
        if (isInforce)
            this.discussionId = jSurvey.optInt("discussion_id");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getActiveFrom() {
        return activeFrom;
    }

    public long getActiveTo() {
        return activeTo;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    /**
     * Copies answer, progress and display state from s, and shares s's questions list by
     * reference. The id, country, image, description, active window and active, closed, poll and
     * separator flags are not copied, so the receiver keeps its own listing data.
     */
    public void updateInfoWithSurvey(Survey s) {
        this.answersArrayJSON = s.answersArrayJSON;
        this.answeredCount = s.answeredCount;
        this.questions = s.questions;
        this.title = s.title;
        this.isAnswered = s.isAnswered;
        this.isStarted = s.isStarted;
        this.allowAnswer = s.allowAnswer;
        this.discussionId = s.discussionId;
        this.displayAnswer = s.displayAnswer;
        this.nodeName = s.nodeName;
    }

    public String getAnswers() {
        return answersArrayJSON;
    }

    /**
     * Stores arr's string form, which getAnswers later returns unchanged. A null array throws
     * NullPointerException.
     */
    public void setAnswers(JSONArray arr) {
        answersArrayJSON = arr.toString();
    }


    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public void setSeparator(boolean separator) {
        isSeparator = separator;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public void setDisplayAnswer(boolean shouldDisplay) {
        this.displayAnswer = shouldDisplay;
    }

    public boolean shouldDisplayAnswer() {
        return this.displayAnswer;
    }

    public boolean isPoll() {
        return isPoll;
    }

    public void setPoll(boolean poll) {
        isPoll = poll;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * For example, after setPoll(true) this returns "Poll". The default false gives "Survey".
     */
    public String getType() {
        if (isPoll()) {
            return "Poll";
        } else {
            return "Survey";
        }
    }

    public boolean allowAnswer() {
        return allowAnswer;
    }

    public void setAllowAnswer(boolean allowAnswer) {
        this.allowAnswer = allowAnswer;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }
}
