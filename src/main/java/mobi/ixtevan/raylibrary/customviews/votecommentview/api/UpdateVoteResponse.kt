/*
 * Holds the single score value carried in the vote request's response.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.api

data class UpdateVoteResponse(val score: Int)
