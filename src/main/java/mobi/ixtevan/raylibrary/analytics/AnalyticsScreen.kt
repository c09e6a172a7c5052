/*
 * Lets any screen supply analytics names through default getters, so a screen overrides only the
 * names that differ; screenName falls back to the class's simple name.
 */
package mobi.ixtevan.raylibrary.analytics

/**
 * A screen that reports views to analytics. By default it is named after its class; a screen
 * that belongs to a feature returns the feature's name so views can be grouped by feature.
 */
interface AnalyticsScreen {
    val className: String
        get() = javaClass.simpleName

    val screenName: String
        get() = className

    val analyticsFeatureName: String?
        get() = null
}
