/*
 * Serializable link of a moderator to a topic; ModerationUtils checks only topicId.
 */
package mobi.ixtevan.raylibrary.features.moderation.model

import java.io.Serializable

data class ModeratorTopic(
        val id: Int,
        val moderatorId: Int,
        val topicId: Int
) : Serializable
