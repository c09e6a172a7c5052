/*
 * Paging input for one comment's replies: parent, reply count text, page and nesting depth.
 */
package mobi.ixtevan.raylibrary.features.comments.model

data class CommentReplies constructor(
    val parentId: Int?,
    val repliesCount: String,
    val pageNumber: Int,
    val depth: Int
)
