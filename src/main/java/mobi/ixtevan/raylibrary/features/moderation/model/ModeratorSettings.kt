/*
 * Serializable set of a user's moderation permissions; moderatorTopics may be null, which
 * ModerationUtils treats as no topics.
 */
package mobi.ixtevan.raylibrary.features.moderation.model

import java.io.Serializable

data class ModeratorSettings(
    val canLockPosts: Boolean,
    val canDeletePosts: Boolean,
    val canDeleteComments: Boolean,
    val canBlurPosts: Boolean,
    val isGlobalMod: Boolean,
    val canSendTrendingNotifications: Boolean,
    val moderatorTopics: List<ModeratorTopic>?
) : Serializable {
}
