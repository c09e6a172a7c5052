/*
 * Lists the selectable backend sets, each as one enum constant holding four base addresses.
 */
package mobi.ixtevan.raylibrary.authentication.model

/**
 * The backend sets the app can talk to: main API, subscription manager, payment gateway and
 * portal. These are placeholder hosts; the real servers are set at run time through
 * RayUrlServer's setters.
 */
enum class RayUrls(
    val mainUrl: String,
    val subscriptionUrl: String,
    val gatewayUrl: String,
    val portalUrl: String
) {
    /**
     * Arguments are positional and must stay in mainUrl, subscriptionUrl, gatewayUrl, portalUrl
     * order, or one service's requests would go to another service's host.
     */
    EU(
        "https://api.platform.example",
        "https://sm.platform.example",
        "https://gateway.platform.example",
        "https://portal.platform.example"
    ),
    /**
     * Dev follows the same pattern, with a dev label in every host.
     */
    Dev(
        "https://api.dev.platform.example",
        "https://sm.dev.platform.example",
        "https://gateway.dev.platform.example",
        "https://portal.dev.platform.example"
    ),
    KSA(
        "https://api.ksa.platform.example",
        "https://sm.ksa.platform.example",
        "https://gateway.ksa.platform.example",
        "https://portal.ksa.platform.example"
    ),
    ET(
        "https://api.et.platform.example",
        "https://sm.et.platform.example",
        "https://gateway.et.platform.example",
        "https://portal.et.platform.example"
    )
}
