/*
 * Holds the string constants for JSON field names and HTTP header names used by the API layer.
 * Body keys are plain snake_case values listed alphabetically, and header names follow under the
 * HEADERS marker. A value is what is sent or read on the wire, so changing one changes which field
 * or header the app uses.
 */
package mobi.ixtevan.raylibrary.data.api;

public class RayApiKeys {

    /**
     * Body keys are kept in alphabetical order by constant name.
     */
    public static final String ACTION = "action";
    public static final String ARCHIVED = "archived";
    public static final String AUTO_RENEWAL = "auto_renewal";
    public static final String BODY = "body";
    public static final String BUNDLES = "bundles";
    public static final String BUNDLE_ID = "bundle_id";
    public static final String CARD_ID = "card_id";
    public static final String CATEGORIES = "categories";
    public static final String CATEGORY = "category";
    public static final String CONFIG = "config";
    public static final String CONTENT = "content";
    public static final String COUNT = "count";
    public static final String CURRENT_BILL = "current_bill";
    public static final String CURRENT_PAGE = "current_page";
    public static final String CUSTOMIZATION = "customization";
    public static final String DATA = "data";
    public static final String DATE = "date";
    public static final String DELETED_BY = "deleted_by";
    public static final String DOMAINS = "domains";
    public static final String DOMAIN_ID = "domain_id";
    public static final String ENDING = "ending";
    public static final String ERROR = "error";
    public static final String FEATURE = "feature";
    public static final String FEEDS = "feeds";
    public static final String FEED_ITEM = "feed_item";
    public static final String FEED_ITEM_ID = "feed_item_id";
    public static final String FLAGS = "flags";
    public static final String FNAME = "fname";
    public static final String FOCAL_GROUPS = "focal_groups";
    public static final String FOCAL_ID = "focal_id";
    public static final String FOCAL_TYPE = "focal_type";
    public static final String GOOGLE_PAY_TOKEN = "google_pay_token";
    public static final String GROUP_ID = "group_id";
    public static final String HAS_MORE = "has_more";
    public static final String ID = "id";
    public static final String IMAGE = "image";
    public static final String IS_BLURRED = "is_blurred";
    public static final String LAST = "last";
    public static final String LNAME = "lname";
    /**
     * Singular and plural keys are separate constants with different values, so picking the wrong
     * one reads or writes a different field.
     */
    public static final String MEDIA = "media";
    public static final String MEDIAS = "medias";
    public static final String MEDIA_TO_DELETE = "media_to_delete";
    public static final String MESSAGE = "message";
    public static final String META = "meta";
    public static final String MODEL_NAME = "model_name";
    public static final String NAME = "name";
    public static final String NEXT_CYCLE_BILL = "next_cycle_bill";
    public static final String NUMBER = "number";
    public static final String OK = "ok";
    public static final String PAGE = "page";
    public static final String PAYMENT_METHOD_TYPE = "payment_method_type";
    public static final String POSTED_AT = "posted_at";
    public static final String POSTED_BY = "posted_by";
    public static final String PRICE_PER_UNIT = "price_per_unit";
    public static final String RESPONSE = "response";
    public static final String SHOULD_POST_ANALYTICS = "should_post_analytics";
    public static final String SIZE = "size";
    public static final String SLOT_ID = "slot_id";
    public static final String STARTING_LAYOUT = "starting_layout";
    public static final String STATE = "state";
    public static final String SUBSCRIBER = "subscriber";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String TAG = "tag";
    public static final String TIME = "time";
    public static final String TITLE = "title";
    public static final String TOTAL_PRICE = "total_price";
    public static final String TYPE = "type";
    public static final String UNITS = "units";
    public static final String UPDATE = "update";
    public static final String UPDATED_AT = "updated_at";
    public static final String URL = "url";
    public static final String USERS = "users";
    public static final String USER_ID = "user_id";
    public static final String USER_IDS = "user_ids";

    //HEADERS
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * ApiHeadersHandler.getHeadersMap puts this and each header name below into its map. It does
     * not use HEADER_AUTHORIZATION.
     */
    public static final String HEADER_UNIVERSAL_VERSION = "X-Universal-Version";
    /**
     * Sent only when a saved session string exists. HTTP header names are case-insensitive, so
     * mixing the X-Session and x-lang styles does not change how they are matched.
     */
    public static final String HEADER_SESSION = "X-Session";
    /**
     * Its value comes from LanguageHandler.getCurrentLanguage.
     */
    public static final String HEADER_LANG = "x-lang";
    public static final String HEADER_APP = "x-app";
    public static final String HEADER_PLATFORM = "x-platform";
    /**
     * Its value comes from getUniqueDeviceId with the application context.
     */
    public static final String HEADER_X_DEVICE_UID = "x-device-uid";
    /**
     * Its value comes from SystemInfoUtility.getSystemAgent.
     */
    public static final String HEADER_AGENT = "x-agent";
}
