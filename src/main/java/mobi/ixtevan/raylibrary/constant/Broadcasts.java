/*
 * Declares the string values used as broadcast actions, such as sync results, network loss, forced
 * updates, logout and incomplete signup. Interface fields are implicitly public, static and final,
 * so a sender and a receiver match only when they use the same string.
 */
package mobi.ixtevan.raylibrary.constant;

public interface Broadcasts {
    String NO_NETWORK = "no_network";
    String ACTION_RSVP = "mobi.ixtevan.foochat.action.ACTION_RSVP";
    String DOMAINS_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED";
    String DOMAINS_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR";
    String DOMAIN_DATA_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED";
    String DOMAIN_DATA_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR";
    String DOMAINS_UNAVAILABLE = "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE";
    /**
     * The value ends in APP_UPDATE_NEEDED, not the constant's name, so receivers must match on the
     * value.
     */
    String APP_FORCE_UPDATE = "mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED";

    String INTENT_PROFILE_EDITED = "mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED";

    String LOGOUT = "logout";

    /**
     * send when user signup is not completed
     */
    String INCOMPLETE_REGISTRATION = "incomplete_registration";

    String FETCH_FEATURES = "mobi.ixtevan.getray.fetch_features";
}
