/*
 * Holds four integer codes for moderator actions: delete, lock, sensitive and trending.
 */
package mobi.ixtevan.raylibrary.features.moderation.model

object ModeratorActions {
    const val DELETE = 111
    const val LOCK = 112
    const val SET_SENSITIVE = 113
    const val SET_TRENDING = 114
}
