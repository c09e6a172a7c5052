/*
 * Pairs a tag string with an integer count; neither can be null.
 */
package mobi.ixtevan.raylibrary.features.recents.model

data class TagFeedSearch constructor(
    val tag: String,
    val count: Int,
)
