/*
 * Holds the server base addresses the library builds request URLs from, each in a mutable static
 * field. AppConstants.TESTING_VERSION picks test or production hosts when the class is
 * initialised. The setters replace them at runtime, and because each getter reads its field on
 * every call, later calls see the new value.
 */
package mobi.ixtevan.raylibrary.utils;

import mobi.ixtevan.raylibrary.constant.AppConstants;

public class RayUrlServer {

    public static int UNIVERSAL_VERSION_VALUE = 74;
    public static final String V1 = "v1/";
    public static final String V2 = "v2/";

    public static String PORTAL_URL = AppConstants.TESTING_VERSION ? "https://analytics.dev.example" : "https://analytics.example";
    public static String GATEWAY_URL = AppConstants.TESTING_VERSION ? "https://api-gateway-test.example" : "https://api-gateway.example";
    public static String MAIN_URL = AppConstants.TESTING_VERSION ? "https://api-test.example" : "https://api.example";

    private static String SUBSCRIPTION_URL = AppConstants.TESTING_VERSION ? "https://sm-test.example" : "https://sm.example";
    private static String AUTHENTICATION_URL = AppConstants.TESTING_VERSION ? "https://auth.dev.example" : "https://auth.example";
    /** The site meter's own page, which the power state screen's "view details" opens. */
    private static String POWER_STATE_DETAILS_URL = "http://203.0.113.14:8081/bm.aspx";
    private static String TENANT_ID = AppConstants.TESTING_VERSION ? "domain_1" : "domain_10";

    private RayUrlServer() {

    }

    public static String getMainUrl() {
        return getMainUrl("1");
    }

    /**
     * Appends the API path and version: with MAIN_URL "H", getMainUrl() gives "H/api/v1/" and
     * getMainUrl("2") gives "H/api/v2/".
     */
    public static String getMainUrl(String version) {
        return getMainUrlRaw() +"/api/v"+version+"/";
    }

    public static String getMainUrlWithoutVersion() {
        return getMainUrlRaw() +"/api/";
    }

    public static String getMainUrlRaw() {
        return MAIN_URL;
    }

    public static String getGatewayUrl() {
        return GATEWAY_URL;
    }

    public static String getPortalUrl() {
        return PORTAL_URL;
    }

    public static String getAuthenticationUrl() {
        return AUTHENTICATION_URL;
    }

    /**
     * Adds a fixed versioned path, unlike getSubscriptionRawUrl, which returns the host as set.
     */
    public static String getSubscriptionUrl(){
        return SUBSCRIPTION_URL+ "/v1/subscription-manager";
    }

    public static String getSubscriptionRawUrl() {
        return SUBSCRIPTION_URL;
    }

    public static String getWebServerUrl () {
        return getWebServerUrl(1);
    }

    /**
     * Same host as the API URLs but under a web path: getWebServerUrl() gives MAIN_URL plus
     * "/web/v1/".
     */
    public static String getWebServerUrl (int version) {
        return getMainUrlRaw() +"/web/v"+version+"/";
    }

    /**
     * Changes what getMainUrl, getMainUrlWithoutVersion and getWebServerUrl build on, since all of
     * them read this field.
     */
    public static void setMainUrl(String mainUrl) {
        RayUrlServer.MAIN_URL = mainUrl;
    }

    public static void setSubscriptionUrl(String subscriptionUrl){
        RayUrlServer.SUBSCRIPTION_URL = subscriptionUrl;
    }

    public static void setGatewayUrl(String gatewayUrl) {
        RayUrlServer.GATEWAY_URL = gatewayUrl;
    }

    public static void setPortalUrl(String portalUrl) {
        RayUrlServer.PORTAL_URL = portalUrl;
    }

    public static void setAuthenticationUrl(String authenticationUrl) {
        RayUrlServer.AUTHENTICATION_URL = authenticationUrl;
    }

    public static String getPowerStateDetailsUrl() {
        return POWER_STATE_DETAILS_URL;
    }

    public static void setPowerStateDetailsUrl(String powerStateDetailsUrl) {
        RayUrlServer.POWER_STATE_DETAILS_URL = powerStateDetailsUrl;
    }

    /**
     * TENANT_ID is only the default passed along with the "TESTING_TENANT_ID" preference key, so
     * setTenantId changes that default, not any stored preference.
     */
    public static String getTenantId() {
        return SharedPreferencesHelper.INSTANCE.getString("TESTING_TENANT_ID", TENANT_ID);
    }

    public static void setTenantId(String tenantId) {
        RayUrlServer.TENANT_ID = tenantId;
    }
}
