package mobi.ixtevan.raylibrary.comm;

import android.content.Context;

import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.authentication.model.DomainLocationKt;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesLocationsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CorporateContactsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DealsCategoriesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DomainBeaconsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DuePaymentHandler;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ExternalAppsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FeedbackMessageHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FeedbackTypeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodCategoryHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderErrorHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LoginCodeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.NumbersHandler;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.ReceivedFeedbackHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RequestDataHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RestaurantsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SingleDueHandler;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.FeedbackMessageRequest;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

import org.json.JSONException;

/**
 * Request factory for the app's backend calls. The static builders run prepare(cxt) first, then
 * build the request through get() or post(), which attach the shared domain parameters and the
 * x-lang header. Each builder then adds its own endpoint parameters on top of those.
 */
public class Petition extends MockFooPetition {
    /**
     * This constructor adds app_domain_id through String.valueOf with no null check. If
     * AppConfig.domainId is null, the value sent is the text "null", whereas get() and post()
     * leave the parameter out in that case.
     */
    public Petition(String url, TalabParser<String> parser, int method,
                    boolean addToken) {
        super(url, parser, method, addToken);
        getTalab().addParam("app_domain_id",
                String.valueOf(AppConfig.domainId));
    }

    /**
     * The endpoint helpers below join a controller segment to an action name through base(). For
     * example, base("Events/") + "Get" gives the base URL followed by "Events/Get".
     */
    private static String beacons() {
        return base("Beacons/") + "GetDomainBeacons";
    }

    private static String frequentContacts() {
        return base("FrequentContacts/") + "Get";
    }

    private static String externalLinks() {
        return base("ExternalLinks/") + "Get";
    }

    private static String entityProfiles(String action) {
        return base("EntityProfiles/") + action;
    }

    private static String surveys(String action) {
        return base("Surveys/") + action;
    }

    /**
     * Unlike the other helpers, dues skips base() and asks RayUrlServer for a main URL of the
     * given version. The list and detail calls use version "2", while payment uses version "1".
     */
    private static String dues(String action, String version) {
        return RayUrlServer.getMainUrl(version) + "Dues/" + action;
    }

    private static String events(String action) {
        return base("Events/") + action;
    }

    private static String feedback(String action) {
        return base("Feedback/") + action;
    }

    private static String deals() {
        return base("Deals/") + "GetDeals";
    }

    private static String food(String action) {
        return base("Food/") + action;
    }

    private static String corporateContacts() {
        return base("CorporateContacts/") + "Get";
    }

    private static String data(String action) {
        return base("Data/") + action;
    }

    /**
     * Builds a GET request carrying the common domain parameters and language header
     *
     * @param url      request url
     * @param parser   parser
     * @param useToken use token
     * @return new request
     */
    protected static MockFooPetition get(String url,
                                         TalabParser<String> parser,
                                         boolean useToken) {
        // request type 1 is GET
        MockFooPetition petition = new MockFooPetition(url,
                parser,
                1,
                useToken);
        // app_domain_id is sent only when a configured id exists, so an unset configuration omits
        // the parameter rather than sending "null".
        if (AppConfig.domainId != null) {
            petition.addParam("app_domain_id", String.valueOf(AppConfig.domainId));
        }
        // The stored location is optional, and the domain_location_id parameter is left out when
        // none has been saved.
        Integer domainLocationId = DomainLocationKt.getStoredDomainLocationId();
        if (domainLocationId != null) {
            petition.addParam("domain_location_id",
                    String.valueOf(domainLocationId));
        }
        // domain_id is always set here from the active domain. Builders that add domain_id again
        // with a caller-supplied id send a second value for the same key, unless addParam replaces
        // existing entries.
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        // Every request built here carries the current UI language in the x-lang header. A
        // language change therefore takes effect on the next request built, not on requests
        // already created.
        petition.getTalab().addHeader("x-lang", LanguageHandler.getCurrentLanguage());
        return petition;
    }

    /**
     * Builds a POST request carrying the common domain parameters and language header
     *
     * @param url      request url
     * @param parser   parser
     * @param useToken use token
     * @return new request
     */
    protected static MockFooPetition post(String url,
                                          TalabParser<String> parser,
                                          boolean useToken) {
        // request type 2 is POST
        MockFooPetition petition = new MockFooPetition(url,
                parser,
                2,
                useToken);
        // The same common parameters are added as in get(), so GET and POST requests carry an
        // identical domain context. Keep the two builders in step when changing either one.
        if (AppConfig.domainId != null) {
            petition.addParam("app_domain_id", String.valueOf(AppConfig.domainId));
        }
        Integer domainLocationId = DomainLocationKt.getStoredDomainLocationId();
        if (domainLocationId != null) {
            petition.addParam("domain_location_id",
                    String.valueOf(domainLocationId));
        }
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        petition.getTalab().addHeader("x-lang",
                LanguageHandler.getCurrentLanguage());
        return petition;
    }

    /**
     * A petition that returns all the domainBeacons
     *
     * @param cxt The Context
     * @return The whole Petition
     */
    public static MockFooPetition getDomainBeacons(Context cxt) {
        // prepare runs before the request is built, and every public builder follows this order.
        prepare(cxt);
        MockFooPetition petition = get(beacons(),
                new DomainBeaconsHandler(),
                false);
        // This repeats the domain_id that get() has already added, using the same active-domain
        // value.
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        return petition;
    }

    /**
     * A petition that returns all the contacts
     *
     * @param cxt The Context
     * @return The whole Petition
     */
    public static MockFooPetition getNumbers(Context cxt) {
        prepare(cxt);
        MockFooPetition petition = get(frequentContacts(),
                new NumbersHandler(),
                false);
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        return petition;
    }

    /**
     * A petition that returns all the external Apps
     *
     * @param cxt         The Context
     * @param valueSearch The  search you do
     * @return The whole Petition
     */
    public static MockFooPetition getExternalApps(Context cxt, String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(externalLinks(),
                new ExternalAppsHandler(),
                false);
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        // An empty search string means no filter, and the value_search parameter is omitted. A
        // null valueSearch throws NullPointerException here.
        if (valueSearch.length() > 0)
            petition.addParam("value_search", valueSearch);
        return petition;
    }

    /**
     * This function will upload an image
     *
     * @param mContext The context from where this method was called
     * @param imgPath  Path of the image
     * @return The whole Petition
     */
    public static MockFooPetition mediaImageUpload(Context mContext, String imgPath) {
        // This delegates to imageUpload, with the context passed straight through.
        return imageUpload(mContext, imgPath);
    }


    /**
     * A petition that sends an email to an entity profile
     *
     * @param cxt       The Context
     * @param profileId user id
     * @param subject   subject
     * @param body      body
     * @return The whole Petition
     */
    public static MockFooPetition sendEmail(Context cxt,
                                            String profileId,
                                            String subject,
                                            String body) {
        prepare(cxt);
        MockFooPetition petition = post(entityProfiles("SendEmail"),
                new MockBaseHandler(),
                false);
        // The body goes as plain form parameters, so the subject and body text are not
        // JSON-encoded.
        petition.addParam("entity_profile_id", profileId);
        petition.addParam("subject", subject);
        petition.addParam("body", body);
        return petition;
    }


    /**
     * A petition that returns all the Surveys
     *
     * @param cxt         The Context
     * @param id          domain id
     * @param valueSearch The  search you do
     * @return The whole Petition
     */
    public static MockFooPetition getSurveys(Context cxt,
                                             String id,
                                             String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(surveys("Get"),
                new PollsSurveysHandler(),
                false);
        // The caller-supplied id is sent as domain_id alongside the active-domain value that get()
        // already added.
        petition.addParam("domain_id", id);
        if (valueSearch.length() > 0) {
            petition.addParam("value_search", valueSearch);
        }
        return petition;
    }

    /**
     * A petition that returns all the Surveys by Id
     *
     * @param cxt      The Context
     * @param id       domain id
     * @param surveyId survey Id
     * @return The whole Petition
     */
    public static MockFooPetition getSurveysByID(Context cxt,
                                                 String id,
                                                 String surveyId) {
        prepare(cxt);
        // This uses the same Surveys/Get endpoint as getSurveys, but with survey_id added and a
        // QuestionsHandler in place of PollsSurveysHandler. The handler therefore decides whether
        // the response is read as a list or as questions.
        MockFooPetition petition = get(surveys("Get"),
                new QuestionsHandler(),
                false);
        petition.addParam("domain_id", id);
        // An empty surveyId sends no survey_id, which makes the request the same as an unfiltered
        // survey list parsed as questions.
        if (surveyId.length() > 0) {
            petition.addParam("survey_id", surveyId);
        }
        return petition;
    }


    /**
     * A petition that returns all the Archived Surveys
     *
     * @param cxt         The Context
     * @param domainID    The domain ID
     * @param userID      The user ID
     * @param valueSearch The  search you do
     * @return The whole Petition
     */
    public static MockFooPetition getArchivedSurveys(Context cxt,
                                                     String domainID,
                                                     String userID,
                                                     String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(surveys("GetArchived"),
                new PollsSurveysHandler(),
                false);
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        // Unlike getSurveys, value_search is always sent here, even when it is empty.
        petition.addParam("value_search", valueSearch);
        return petition;
    }

    /**
     * A petition that submits the answers of a survey
     *
     * @param cxt      {@link Context}
     * @param surveyId surveyId
     * @param answers  {@link JSONArray} answers
     * @return {@link MockFooPetition}
     */
    public static MockFooPetition submitSurvey(Context cxt,
                                               String surveyId,
                                               JSONArray answers) {
        prepare(cxt);
        MockFooPetition petition = post(surveys("Answer"),
                new QuestionsHandler(),
                false);
        // This request sends a JSON body instead of form parameters, so the Content-Type header
        // must match what setBody carries.
        petition.getTalab().addHeader("Content-Type", "application/json");
        JSONObject params = new JSONObject();
        // answers is nested as a JSON array under "answers". The domain comes from the active
        // domain, not from a caller argument.
        try {
            params.put("domain_id", DomainManager.getActiveDomainId());
            params.put("survey_id", surveyId);
            params.put("answers", answers);
        } catch (JSONException e) {
            // If put fails, the error is only printed and whatever keys were added before the
            // failure are still sent.
            e.printStackTrace();
        }
        petition.setBody(params.toString());
        return petition;
    }

    /**
     * A petition that starts answering a survey
     *
     * @param cxt      The Context
     * @param domainID The domain ID
     * @param surveyID The survey ID
     * @return The whole Petition
     */
    public static MockFooPetition startSurvey(Context cxt,
                                               String domainID,
                                               String surveyID) {
        prepare(cxt);
        MockFooPetition petition = post(surveys("StartAnswering"),
                new MockBaseHandler(),
                false);
        petition.addParam("domain_id", domainID);
        petition.addParam("survey_id", surveyID);
        return petition;
    }

    /**
     * A petition that returns all the Dues
     *
     * @param cxt         The Context
     * @param id          domain id
     * @param valueSearch The  search you do
     * @return The whole Petition
     */
    public static MockFooPetition getDues(Context cxt,
                                          String id, String version, String valueSearch) {
        prepare(cxt);
        // The endpoint version is fixed at "2". The caller's version argument travels separately
        // as a query parameter and does not change the URL.
        MockFooPetition petition = get(dues("Get", "2"),
                new CategoriesHandler(Dues.class),
                false);
        petition.addParam("domain_id", id);
        petition.addParam("version", version);
        if (valueSearch.length() > 0) {
            petition.addParam("value_search", valueSearch);
        }
        return petition;
    }

    /**
     * Get a single due
     *
     * @param cxt      context
     * @param domainId domain id
     * @param dueId    due id
     * @return {@link MockFooPetition petition}
     */
    public static MockFooPetition getSingleDue(Context cxt,
                                               String domainId,
                                               int dueId) {
        prepare(cxt);
        // A single due is fetched from the same Dues/Get endpoint as the list, narrowed by due_id.
        // SingleDueHandler parses the result.
        MockFooPetition petition = get(dues("Get", "2"),
                new SingleDueHandler(),
                false);
        petition.addParam("domain_id", domainId);
        petition.addParam("due_id", dueId);
        return petition;
    }

    /**
     * A petition that returns all the Events
     *
     * @param cxt         The Context
     * @param id          domain id
     * @param currentPage Current page for loading further events
     * @param eventID Single event details
     * @return The whole Petition
     */
    public static MockFooPetition getEvents(Context cxt,
                                            String id, String eventID, int currentPage) {
        prepare(cxt);
        MockFooPetition petition = get(events("Get"),
                new EventsHandler(),
                false);
        petition.addParam("domain_id", id);
        // A page of -1 or below leaves out current_page, so -1 can serve as a "no paging" value.
        // Page 0 and above are sent as given.
        if (currentPage > -1)
            petition.addParam("current_page", currentPage);

        // An empty eventID skips the single-event filter. A null eventID throws
        // NullPointerException here.
        if (!eventID.equals(""))
            petition.addParam("event_id", eventID);
        return petition;
    }

    /**
     * A petition that returns all the events categories
     *
     * @param cxt         The Context
     * @param domainID    id
     * @param userID      current user id
     * @param valueSearch The  search you do
     * @return The whole Petition
     */
    public static MockFooPetition getEventsCategories(Context cxt,
                                                      String domainID,
                                                      String userID,
                                                      String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(events("GetCategory"),
                new CategoriesHandler(Event.class),
                false);
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);

        if (valueSearch.length() > 0)
            petition.addParam("value_search", valueSearch);
        return petition;
    }

    /**
     * events RSVP
     *
     * @param cxt      context
     * @param domainId domainID
     * @param eventId  event id
     * @return petition
     */
    public static MockFooPetition eventRsvp(Context cxt,
                                            String domainId,
                                            String eventId,
                                            String status,
                                            String ticket_id) {
        prepare(cxt);
        MockFooPetition petition = post(events("RSVP"),
                new MockBaseHandler(),
                false);
        petition.addParam("domain_id", domainId);
        petition.addParam("event_id", eventId);
        petition.addParam("status", status);

        // The string "-1" marks the absence of a ticket, and ticket_id is sent only for any other
        // value. A null ticket_id throws NullPointerException.
        if (!ticket_id.equals("-1"))
            petition.addParam("ticket_id", ticket_id);
        return petition;
    }

    /**
     * password change
     *
     * @param cxt         The Context
     * @param oldPassword old password
     * @param newPassword new password
     * @return The whole Petition
     */
    public static MockFooPetition changePassword(Context cxt,
                                                 String oldPassword,
                                                 String newPassword) {

        prepare(cxt);
        // The old and new passwords are sent as plain parameters named "old" and "new".
        MockFooPetition petition = post(auth("ChangePassword"),
                new MockBaseHandler(),
                false);
        petition.addParam("old", oldPassword);
        petition.addParam("new", newPassword);
        return petition;
    }

    /**
     * to get all the restaurants
     *
     * @param cxt         The Context
     * @param id          domain id
     * @param valueSearch search result
     * @return The whole Petition
     */
    public static MockFooPetition getRestaurants(Context cxt,
                                                 String id
            , String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(food("GetRestaurants"),
                new RestaurantsHandler(),
                false);
        petition.addParam("domain_id", id);
        // value_search is always sent here, including when it is empty or null.
        petition.addParam("value_search", valueSearch);


        return petition;
    }

    /**
     * to get the food categories and items of a restaurant
     *
     * @param cxt          The Context
     * @param id           domain id
     * @param restaurantID restaurant id
     * @param valueSearch  search result
     * @return The whole Petition
     */
    public static MockFooPetition getFoodCategories(Context cxt,
                                                    String id,
                                                    String restaurantID,
                                                    String valueSearch) {
        prepare(cxt);
        MockFooPetition petition =
                get(food("GetCategoryItems"),
                        new FoodCategoryHandler(),
                        false);
        petition.addParam("domain_id", id);
        petition.addParam("restaurant_id", restaurantID);
        // An empty search leaves out value_search. A null search throws NullPointerException.
        if (valueSearch.length() > 0)
            petition.addParam("value_search", valueSearch);
        return petition;
    }

    /**
     * Get list of addresses for current user
     *
     * @param cxt      context
     * @param domainID domain id
     * @param userID   current user id
     * @return The whole Petition
     */
    public static MockFooPetition getAddresses(Context cxt,
                                               String domainID,
                                               String userID) {
        prepare(cxt);
        MockFooPetition petition =
                get(food("GetAddresses"),
                        new AddressesHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        return petition;
    }

    /**
     * Get archive food orders,order history
     *
     * @param context         The Context
     * @param domainID    Domain id
     * @param userID      Current user id
     * @param currentPage Current page for loading more orders
     * @return The whole Petition
     */
    public static MockFooPetition getHistoryOrders(Context context,
                                                   String domainID,
                                                   String userID,
                                                   int currentPage) {
        prepare(context);
        MockFooPetition petition =
                get(food("GetHistoryOrder"),
                        new FoodOrderHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        // current_page is sent as given, with no -1 sentinel like the one in getEvents.
        petition.addParam("current_page", currentPage);

        return petition;
    }

    /**
     * Get unarchived food orders,order processing
     *
     * @param mContext    The Context
     * @param domainID    Domain id
     * @param userID      Current user id
     * @param currentPage Current page for loading more orders
     * @return The whole Petition
     */
    public static MockFooPetition getOrders(Context mContext,
                                            String domainID,
                                            String userID,
                                            int currentPage) {

        prepare(mContext);
        MockFooPetition petition =
                get(food("GetOrder"),
                        new FoodOrderHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        petition.addParam("current_page", currentPage);
        return petition;
    }

    /**
     * Get single order status
     *
     * @param mContext The Context
     * @param domainID Domain id
     * @param orderId  order single details
     * @return The whole Petition
     */
    public static MockFooPetition getSingleOrder(Context mContext,
                                                 String domainID,
                                                 int orderId) {

        prepare(mContext);
        MockFooPetition petition =
                get(food("GetOrder"),
                        new FoodOrderHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        petition.addParam("id", orderId);
        return petition;
    }

    /**
     * Send food order and get status
     *
     * @param mContext      context
     * @param domainID      domain id
     * @param userID        current user id
     * @param orderArray    All food categories in the array
     * @param restaurantID  selected restaurant id
     * @param orderDetails  all the object of the order Items in single order id
     * @param phoneNumber   the user phone number gotten from the edit text
     * @param addressJson   the address Json Object with all the address value
     * @param pickupService is the type of order is pickup it will be (1)
     *                      otherwise it will be (0)
     * @param paymentType   the payment ID from the order summary
     * @param currency      the currency ID from the order summary
     * @param orderIDCounter in case we want to create current order from previous if failed
     * @param cardId card id
     * @return The whole Petition
     */
    public static MockFooPetition postOrders(Context mContext,
                                             String domainID,
                                             String userID,
                                             JSONArray orderArray,
                                             String restaurantID,
                                             String orderDetails,
                                             String phoneNumber,
                                             String addressJson,
                                             String pickupService,
                                             String paymentType,
                                             String currency,
                                             String orderIDCounter,
                                             String cardId,
                                             String customKey,
                                             String customValue,
                                             String googlePayToken) {

        prepare(mContext);
        MockFooPetition petition =
                post(food("PostOrder"),
                        new FoodOrderErrorHandler(),
                        false);
        // Orders go as a JSON body, so every field below is a JSON member rather than a query
        // parameter.
        petition.getTalab().addHeader("Content-Type",
                "application/json");
        JSONObject params = new JSONObject();
        try {
            params.put("domain_id", domainID);
            params.put("user_id", userID);
            // items is nested as a JSON array. Other values, including addressJson, are put as
            // strings, so the address is sent as a JSON string inside the body, not as a nested
            // object.
            params.put("items", orderArray);
            params.put("restaurant_id", restaurantID);
            params.put("order_details", orderDetails);
            params.put("phone_number", phoneNumber);
            params.put("address", addressJson);
            params.put("currency", currency);
            params.put("pickup", pickupService);
            // A payment type of "6" is sent to the server as payment_method "3", and every other
            // value passes through unchanged. A null paymentType throws NullPointerException
            // before the body is finished.
            if (paymentType.equals("6"))
                params.put("payment_method", "3");
            else
                params.put("payment_method", paymentType);

            // order_id is included only when an earlier order id is being reused. A null value
            // omits the key.
            if (orderIDCounter != null)
                params.put("order_id", orderIDCounter);

            if (cardId != null)
                params.put("card_id", cardId);

            // The Google Pay token is optional and is only sent when it is present.
            if (googlePayToken != null)
                params.put("google_pay_token", googlePayToken);

            // One extra key/value pair can be added by the caller. It goes in last, so it
            // overwrites any standard key of the same name, such as "pickup".
            if (customKey != null && customValue != null) {
                params.put(customKey, customValue);
            }
        } catch (JSONException e) {
            // A JSONException is only logged here, and the partly built body is still sent.
            e.printStackTrace();
        }
        // The body is fixed as a string at this point, so changes to orderArray made after this
        // call are not reflected in the request.
        petition.setBody(params.toString());
        return petition;
    }

    /**
     * add new address for current user
     *
     * @param cxt              The Context
     * @param domainID         domain id
     * @param userID           current user id
     * @param addressLongitude Long
     * @param addressLatitude  Lat
     * @param addressType      Type
     * @param addressName      Name
     * @param addressCity      City
     * @param addressCountry   Country
     * @param addressRegion    Region
     * @param addressStreet    Street
     * @param addressBuilding  Building
     * @param addressFloor     Floor
     * @param more_information More information
     * @return The whole Petition
     */
    public static MockFooPetition newAddress(Context cxt,
                                             String domainID
            , String userID
            , String addressLongitude
            , String addressLatitude,
                                             String addressType,
                                             String addressName,
                                             String addressCity,
                                             String addressCountry,
                                             String addressRegion,
                                             String addressStreet,
                                             String addressBuilding,
                                             String addressFloor,
                                             String more_information) {
        prepare(cxt);
        MockFooPetition petition =
                post(food("NewAddress"),
                        new AddressesHandler(), false);

        // All address fields are sent as form parameters, with no check for empty or null values.
        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        petition.addParam("longitude", addressLongitude);
        petition.addParam("latitude", addressLatitude);
        petition.addParam("address_type", addressType);
        petition.addParam("address_name", addressName);
        petition.addParam("city", addressCity);
        petition.addParam("country", addressCountry);
        petition.addParam("region", addressRegion);
        petition.addParam("street", addressStreet);
        petition.addParam("building", addressBuilding);
        petition.addParam("floor", addressFloor);
        petition.addParam("more_information", more_information);

        return petition;
    }

    /**
     * Edit specific address for current user
     *
     * @param cxt              The Context
     * @param domainID         Domain ID
     * @param userID           User ID
     * @param longitude        Long
     * @param latitude         Lat
     * @param addressType      Type
     * @param addressName      Name
     * @param addressCity      City
     * @param addressCountry   Country
     * @param addressRegion    Region
     * @param addressStreet    Street
     * @param addressBuilding  Building
     * @param addressFloor     Floor
     * @param more_information More information
     * @param address_id       Address
     * @return The whole Petition
     */
    public static MockFooPetition editAddress(Context cxt,
                                              String domainID
            , String userID
            , String longitude
            , String latitude,
                                              String addressType,
                                              String addressName,
                                              String addressCity,
                                              String addressCountry,
                                              String addressRegion,
                                              String addressStreet,
                                              String addressBuilding,
                                              String addressFloor,
                                              String more_information,
                                              String address_id) {
        prepare(cxt);
        MockFooPetition petition =
                post(food("EditAddress"),
                        new AddressesHandler(), false);

        petition.addParam("domain_id", domainID);
        petition.addParam("user_id", userID);
        petition.addParam("longitude", longitude);
        petition.addParam("latitude", latitude);
        petition.addParam("address_type", addressType);
        petition.addParam("address_name", addressName);
        petition.addParam("city", addressCity);
        petition.addParam("country", addressCountry);
        petition.addParam("region", addressRegion);
        petition.addParam("street", addressStreet);
        petition.addParam("building", addressBuilding);
        petition.addParam("floor", addressFloor);
        petition.addParam("more_information", more_information);
        // address_id picks the address to edit. The other fields are sent with the same names as
        // in newAddress.
        petition.addParam("address_id", address_id);
        return petition;
    }

    /**
     * delete any address for current user
     *
     * @param cxt        The Context
     * @param address_id address id
     * @return The whole Petition
     */
    public static MockFooPetition deleteAddress(Context cxt,
                                                String address_id) {

        prepare(cxt);
        MockFooPetition petition =
                get(food("DeleteAddress"),
                        new MockBaseHandler(), false);

        petition.addParam("address_id", address_id);
        return petition;
    }

    /**
     * get list of my events
     *
     * @param cxt         The Context
     * @param domain_id   domain id
     * @param user_id     current user id
     * @param valueSearch search result
     * @return The whole Petition
     */
    public static MockFooPetition getMyEvents(Context cxt,
                                              String domain_id,
                                              String user_id,
                                              String valueSearch
    ) {

        prepare(cxt);
        MockFooPetition petition =
                get(events("GetMyEvents"),
                        new EventsHandler(),
                        false);
        petition.addParam("domain_id", domain_id);
        petition.addParam("user_id", user_id);
        // A null or empty search is skipped here, unlike most other builders, which throw on null.
        if (valueSearch != null)
            if (valueSearch.length() > 0)
                petition.addParam("value_search", valueSearch);
        return petition;

    }

    /**
     * get list of archived events
     *
     * @param cxt         The Context
     * @param domain_id   domain id
     * @param user_id     current user id
     * @param valueSearch search result
     * @return The whole Petition
     */
    public static MockFooPetition getArchivedEvents(Context cxt,
                                                    String domain_id,
                                                    String user_id,
                                                    String valueSearch) {

        prepare(cxt);
        MockFooPetition petition =
                get(events("GetArchivedEvents"),
                        new EventsHandler(),
                        false);
        petition.addParam("domain_id", domain_id);
        petition.addParam("user_id", user_id);
        if (valueSearch != null)
            if (valueSearch.length() > 0)
                petition.addParam("value_search", valueSearch);
        return petition;

    }

    /**
     * Get list of the feedback message types
     *
     * @param context    The Context
     * @param domain_id domain ID
     * @return The whole Petition
     */
    public static MockFooPetition getFeedbackTypes(Context context,
                                                   String domain_id) {
        prepare(context);
        MockFooPetition petition =
                get(feedback("GetType"),
                        new FeedbackTypeHandler(),
                        false);
        petition.addParam("domain_id", domain_id);
        return petition;
    }

    /**
     * Submit an Feedback message
     *
     * @param cxt    The Context
     * @param domainID     domain id
     * @param feedbackMessageRequest feedback message request
     * @return The whole Petition
     */
    public static MockFooPetition submitFeedbackMessage(Context cxt,
                                                        String domainID,
                                                        FeedbackMessageRequest feedbackMessageRequest) {
        prepare(cxt);
        MockFooPetition petition =
                post(feedback("AddFeedback"),
                        new FeedbackMessageHandler(), false);
        petition.addParam("domain_id", domainID);
        petition.addParam("message", feedbackMessageRequest.getMessage());
        petition.addParam("subject", feedbackMessageRequest.getSubject());
        petition.addParam("anonymous", feedbackMessageRequest.getAnonymous());
        // A type id of 0 means no type was chosen, and type_id is omitted in that case.
        if (feedbackMessageRequest.getTypeId() != 0)
            petition.addParam("type_id", feedbackMessageRequest.getTypeId());
        return petition;
    }

    /**
     * Get Received feedback message
     *
     * @param context      Context
     * @param domain_id    domain ID
     * @return The whole Petition
     */
    public static MockFooPetition getReceivedFeedback(Context context,
                                                      String domain_id) {
        prepare(context);
        MockFooPetition petition = get(feedback("GetFeedbackMessage"),
                new ReceivedFeedbackHandler(),
                false);
        petition.addParam("domain_id", domain_id);
        return petition;
    }

    /**
     * get list of deal categories
     *
     * @param cxt         context
     * @param domainID    domain id
     * @param valueSearch value search
     * @return The whole Petition
     */
    public static MockFooPetition getDealsCategories(Context cxt,
                                                     String domainID,
                                                     String valueSearch) {
        prepare(cxt);
        MockFooPetition petition = get(deals(),
                new DealsCategoriesHandler(Deal.class),
                false);
        petition.addParam("domain_id", domainID);
        // An empty search is skipped. A null search throws NullPointerException because equals is
        // called on it.
        if (!valueSearch.equals(""))
            petition.addParam("value_search", valueSearch);
        return petition;

    }

    /**
     * Get the Addresses as locations to be displayed on the map
     *
     * @param mContext Context
     * @param domainID domain ID
     * @return The whole Petition
     */
    public static MockFooPetition getAddressesLocations(Context mContext,
                                                        String domainID) {
        prepare(mContext);
        MockFooPetition petition =
                get(food("GetAddressLocations"),
                        new AddressesLocationsHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        return petition;
    }

    /**
     * Pay a due
     *
     * @param mContext Context
     * @param domainID domain ID
     * @param entityId it will be the due ID
     * @return The whole Petition
     */
    public static MockFooPetition payDues(Context mContext,
                                          String domainID,
                                          String entityId,
                                          double total,
                                          String currency,
                                          String cardId,
                                          String orderId) {
        prepare(mContext);
        MockFooPetition petition =
                get(dues("Pay", "1"),
                        new DuePaymentHandler(),
                        false);
        petition.addParam("domain_id", domainID);
        petition.addParam("due_id", entityId);
        petition.addParam("amount", total);
        petition.addParam("currency", currency);
        petition.addParam("order_id", orderId);
        petition.addParam("card_id", cardId);
        return petition;
    }

    /**
     * Resend login email code
     *
     * @param mContext Context
     * @param email    email address
     * @return The whole Petition
     */
    public static MockFooPetition resendCode(Context mContext,
                                             String email) {
        prepare(mContext);
        MockFooPetition petition =
                post(auth("ResendCode"),
                        new LoginCodeHandler(), false);
        petition.addParam("email", email);
        return petition;
    }

    /**
     * Check if the user has entered the correct login code
     *
     * @param mContext Context
     * @param email    email address
     * @return The whole Petition
     */
    public static MockFooPetition checkValidateCode(Context mContext,
                                                    String email,
                                                    String shortCode) {
        prepare(mContext);
        MockFooPetition petition =
                get(auth("ValidateCode"),
                        new LoginValidateCodeHandler(), false);
        petition.addParam("email", email);
        petition.addParam("short_code", shortCode);
        return petition;
    }

    /**
     * request data
     *
     * @param mContext Context
     * @param domainId domain id
     * @return Petition
     */
    public static MockFooPetition requestReport(Context mContext,
                                                String domainId) {
        prepare(mContext);
        MockFooPetition petition =
                get(data("RequestData"),
                        new RequestDataHandler(), false);
        petition.addParam("domain_id", domainId);
        return petition;
    }

    /**
     * request delete data
     *
     * @param mContext  Context
     * @param domainId  domain id
     * @param password  password
     * @return Petition
     */
    public static MockFooPetition requestDeleteReport(Context mContext,
                                                      String domainId,
                                                      String password) {
        prepare(mContext);
        MockFooPetition petition =
                post(data("RequestDeleteData"),
                        new RequestDataHandler(), false);
        petition.addParam("domain_id", domainId);
        // The password is sent as a form parameter of a POST request.
        petition.addParam("password", password);
        return petition;
    }

    public static MockFooPetition getCorporateContacts(Context mContext,
                                                       String domainId,
                                                       String searchValue,
                                                       int currentPage) {
        prepare(mContext);
        MockFooPetition petition =
                get(corporateContacts(),
                        new CorporateContactsHandler(), false);
        petition.addParam("domain_id", domainId);
        // This endpoint uses "search_value" and "page" rather than the "value_search" and
        // "current_page" names used elsewhere. Empty values are still sent.
        petition.addParam("search_value", searchValue);
        petition.addParam("page", currentPage);
        return petition;
    }


    /**
     * Logout is a GET to the auth "logout" action, carrying the active domain id once more.
     */
    public static MockFooPetition explicitLogout(Context context) {
        prepare(context);
        MockFooPetition petition =
                get(auth("logout"),
                        new MockBaseHandler(), false);
        petition.addParam("domain_id", DomainManager.getActiveDomainId());
        return petition;
    }

}
