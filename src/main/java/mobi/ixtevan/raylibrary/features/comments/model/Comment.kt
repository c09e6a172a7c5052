/*
 * Serializable comment record with vote, author and optional audio; replies nest as Comment lists,
 * so a thread can form a tree.
 */
package mobi.ixtevan.raylibrary.features.comments.model

import java.io.Serializable

import mobi.ixtevan.raylibrary.common.model.PostedBy
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote

/**
 * Serializing a Comment also serializes any non-null UserVote, PostedBy, PostAudio and nested
 * comments, so those types must be Serializable or Java serialization fails at runtime.
 */
data class Comment(

    val id: Long,
    val itemId: Long,
    val userId: String,
    var childrenCount: Int,
    var isEdited: Boolean,

    var isDeleted: Boolean,
    val reportedStatus: Int,
    var score: Int,
    var content: String,

    val createdAt: Long,
    var comments: ArrayList<Comment>?,
    var userVote: UserVote?,

    var postedBy: PostedBy?,
    var depth: Int = 0,

    val moderatorComment: Boolean,

    var deletedBy: Int?,
    var audio: PostAudio?
) : Serializable
