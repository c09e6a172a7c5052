/*
 * Parses an event from an org.json object into flat fields. Integer flags in the JSON become
 * booleans by testing for non-zero. Occurrences are kept both as their JSON text and as parsed
 * EventOccurrence objects, tickets only as JSON text, and attachments as parsed objects. The RSVP
 * counts and status have setters, so they can change after parsing without touching the
 * JSON-derived text, and a helper shortens counts in the thousands for display.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

import org.json.JSONArray;
import org.json.JSONObject;

public class Event extends RayBaseObject {

    private static final long serialVersionUID = 8282129295892493019L;
    private int id;
    private boolean isFree;
    private int freeOccurences;
    private int maximumAttendees;
    private String thumbnail;
    private String badge;
    private String title;
    private String description;
    private String image;
    private long rsvpDeadline;
    private String occurrences;
    private String tickets;
    /**
     * Starts as "" so it is never null when the JSON has no "location" object.
     */
    private String locationName = "";
    private int attendees;
    private int notInterested;
    private int interested;
    private String url;
    private String phoneNumber;
    private boolean allowRsvp;
    private boolean showRsvp;
    private int discussionId;
    private boolean containsDiscussion;
    private String discussionThread;
    /**
     * Starts as "" so it stays non-null when the JSON has no "rsvp" object.
     */
    private String status = "";
    private boolean withTickets;
    private boolean hideNumbers;
    private boolean hasRegistrationLink;
    private String registrationLink;
    private ArrayList<EventOccurrence> occurrencesArrayList = new ArrayList<>();
    private ArrayList<Attachment> attachments = new ArrayList<>();

    /**
     * org.json's optInt gives 0 and optString gives "" for a missing key, so absent flags read as
     * false, absent counts as 0 and absent texts as empty.
     */
    public Event(JSONObject event) {
        this.id = event.optInt("id");
        this.isFree = event.optInt("is_free") != 0;
        this.freeOccurences = event.optInt("number_of_free_occurrences");
        this.maximumAttendees = event.optInt("maximum_attendees");
        this.discussionId = event.optInt("discussion_id");
        this.containsDiscussion = event.optInt("create_discussion_thread") != 0;
        // The thread text is stored only when the flag is non-zero and the object is present;
        // otherwise it stays null.
        if (containsDiscussion && event.optJSONObject("discussion_thread") != null) {
            this.discussionThread = event.optJSONObject("discussion_thread").toString();
        }
        this.thumbnail = event.optString("thumbnail_url");
        this.image = event.optString("image_url");
        this.badge = event.optString("attendance_badge");
        this.title = event.optString("title");
        this.description = event.optString("description");
        // optLong gives 0 when "rsvp_before" is missing.
        this.rsvpDeadline = event.optLong("rsvp_before");
        // The occurrences text is an empty array when the array is absent.
        JSONArray occ = event.optJSONArray("occurrences");
        this.occurrences = occ != null ? occ.toString() : "[]";
        // The null check in the loop condition skips parsing when there is no array, leaving the
        // list empty.
        for (int j = 0; occ != null && j < occ.length(); j++) {
            occurrencesArrayList.add(new EventOccurrence(occ.optJSONObject(j)));
        }
        // A "tickets" key that holds null (or any non-array value) leaves the tickets unset.
        JSONArray ticketsArray = event.optJSONArray("tickets");
        if (ticketsArray != null) {
            this.tickets = ticketsArray.toString();
        }
        JSONObject location = event.optJSONObject("location");
        if (location != null) {
            this.locationName = location.optString("location_name");
        }
        this.url = event.optString("event_url");
        this.phoneNumber = event.optString("event_phone_number");
        // The yes, no and maybe totals map to attendees, notInterested and interested
        // respectively.
        this.attendees = event.optInt("total_yes");
        this.notInterested = event.optInt("total_no");
        this.interested = event.optInt("total_maybe");
        this.allowRsvp = event.optInt("allow_rsvp") != 0;
        this.showRsvp = event.optInt("show_rsvp") != 0;
        this.hideNumbers = event.optInt("hide_numbers") != 0;
        this.hasRegistrationLink = event.optInt("has_registration_link") != 0;
        this.registrationLink = event.optString("registration_link");
        JSONObject rsvp = event.optJSONObject("rsvp");
        if (rsvp != null) {
            this.status = rsvp.optString("status");
        }
        this.withTickets = event.optInt("rsvp_with_tickets") != 0;
        // The same applies to attachments.
        JSONArray attachmentsArray = event.optJSONArray("attachments");
        if (attachmentsArray != null) {
            for (int i = 0; i < attachmentsArray.length(); i++) {
                attachments.add(new Attachment(attachmentsArray.optJSONObject(i)));
            }
        }
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public int getId() {
        return id;
    }

    public boolean isFree() {
        return isFree;
    }

    public int getFreeOccurences() {
        return freeOccurences;
    }

    public int getMaximumAttendees() {
        return maximumAttendees;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBadge() {
        return badge;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only 1000 to 9998 is shortened, since both bounds are exclusive: 1234 becomes 1.234 and
     * prints as "1.2K", while 999 and 9999 print unchanged. String.format uses the default locale,
     * so the decimal mark may be a comma, as in "1,2K".
     */
    public String IntegerToDecimalConversion(int num) {
        if (num > 999 && num < 9999) {
            return String.format("%.1f", (float) num / 1000) + "K"; // convert to K for 1000 to 9998
        } else {
            return Integer.toString(num); // other values stay as they are
        }
    }

    public String getLocationName() {
        return locationName;
    }

    public int getAttendees() {
        return attendees;
    }

    public void setAttendees(int attends) {
        this.attendees = attends;
    }

    public int getNotInterested() {
        return notInterested;
    }

    public void setNotInterested(int notInterested) {
        this.notInterested = notInterested;
    }

    public int getInterested() {
        return interested;
    }

    public void setInterested(int interested) {
        this.interested = interested;
    }

    public String getUrl() {
        return url;
    }

    public String getOccurrences() {
        return occurrences;
    }

    public long getRsvpDeadline() {
        return rsvpDeadline;
    }

    public String getTickets() {
        return tickets;
    }

    public boolean isAllowRsvp() {
        return allowRsvp;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public boolean isContainsDiscussion() {
        return containsDiscussion;
    }

    public String getDiscussionThread() {
        return discussionThread;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isWithTickets() {
        return withTickets;
    }

    public ArrayList<EventOccurrence> getOccurrencesArrayList() {
        return occurrencesArrayList;
    }

    /**
     * Replaces only the parsed list; the occurrences text returned by getOccurrences keeps its
     * original JSON.
     */
    public void setOccurrencesArrayList(ArrayList<EventOccurrence> occurrencesArrayList) {
        this.occurrencesArrayList = occurrencesArrayList;
    }

    public boolean isShowRsvp() {
        return showRsvp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegistrationLink() {
        return registrationLink;
    }

    /**
     * Reports the "has_registration_link" flag, not whether registrationLink is non-empty.
     */
    public boolean isRegistrationLink() {
        return hasRegistrationLink;
    }

    public boolean isHideNumbers() {
        return hideNumbers;
    }
}
