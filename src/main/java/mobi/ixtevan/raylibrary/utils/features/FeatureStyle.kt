package mobi.ixtevan.raylibrary.utils.features

/**
 * Immutable value that pairs a name with an integer icon; equality compares both fields.
 */
data class FeatureStyle(val name: String, val icon: Int)
