package mobi.ixtevan.raylibrary.features.recents.model

/**
 * One user who liked (upvoted) a post.
 */
data class FeedLike(
    val id: Int,
    val userId: Int,
    val userFullName: String?,
    val userImage: String?
)
