/*
 * Decides whether a user may lock, delete or send trending notifications for a discussion in a
 * given topic. Each check needs moderator settings and the matching permission flag. With both
 * present, a global moderator passes for any topic, and any other moderator passes only for topics
 * listed in their settings.
 */
package mobi.ixtevan.raylibrary.features.moderation.utils

import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings
import mobi.ixtevan.raylibrary.`object`.User

object ModerationUtils {
    fun canLockDiscussion(user: User, topicId: Int): Boolean {
        user.moderatorSettings?.let {
            return if (it.canLockPosts) {
                it.isGlobalMod || userCanModerateTopic(it, topicId)
            } else {
                false
            }
        }
        return false
    }

    fun canDeleteDiscussion(user: User, topicId: Int): Boolean {
        user.moderatorSettings?.let {
            return if (it.canDeletePosts) {
                it.isGlobalMod || userCanModerateTopic(it, topicId)
            } else {
                false
            }
        }
        return false
    }

    fun canSendTrendingNotificationForDiscussion(user: User, topicId: Int): Boolean {
        user.moderatorSettings?.let {
            return if (it.canSendTrendingNotifications) {
                it.isGlobalMod || userCanModerateTopic(it, topicId)
            } else {
                false
            }
        }
        return false
    }

    /**
     * Returns on the first matching topicId, and a null or empty list yields false; for example,
     * topics 3 and 7 checked against topicId 7 give true.
     */
    fun userCanModerateTopic(settings: ModeratorSettings, topicId: Int): Boolean {
        settings.moderatorTopics?.forEach {
            if (it.topicId == topicId) {
                return true
            }
        }
        return false
    }
}
