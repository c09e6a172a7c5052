/*
 * Hosts the comments feature in a single fragment container and picks the fragment from a mode
 * stored in the launching Intent. Each companion builder puts a mode plus the matching ids or feed
 * into a Bundle and starts the activity. onCreate reads the mode back and hands the whole extras
 * Bundle to the chosen fragment as its arguments, so the fragments read these same keys.
 */
package mobi.ixtevan.raylibrary.features.comments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment

@AndroidEntryPoint
class CommentsActivity : Hilt_CommentsActivity() {

    companion object {

        /**
         * These Bundle keys are shared between the builders below and the fragments that receive
         * the extras.
         */
        const val COMMENTS_MODE = "COMMENTS_MODE"
        const val FEED_MODEL = "FEED_MODEL"
        const val ARG_FEED_ID = "ARG_FEED_ID"
        const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        const val ARG_PARENT_COMMENT_ID = "ARG_PARENT_COMMENT_ID"

        /**
         * MODE_REPORT is the only mode onCreate branches on; any other value, including a missing
         * one, falls through to CommentsFragment.
         */
        const val MODE_FEED = 1

        const val MODE_REPORT = 3

        const val MODE_FEED_COMMENT = 4

        @JvmStatic
        fun open(
            context: Context,
            feed: Feed
        ) {
            val bundle = Bundle()
            bundle.putInt(COMMENTS_MODE, MODE_FEED)
            // The feed goes in through putSerializable, so Feed has to be Serializable.
            bundle.putSerializable(FEED_MODEL, feed)

            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun report(
            context: Context,
            commentId: Int? = null,
            feedId: Int? = null,
        ) {
            val bundle = Bundle()
            bundle.putInt(COMMENTS_MODE, MODE_REPORT)
            // Null ids are left out of the Bundle rather than stored, so a receiver reading with
            // getInt gets the default 0 for a missing key.
            commentId?.let { bundle.putInt(ARG_COMMENT_ID, it) }
            feedId?.let { bundle.putInt(ARG_FEED_ID, it) }

            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openFeedComment(
            context: Context,
            feedId: Int,
            commentId: Int?,
            commentParentId: Int?
        ) {
            val bundle = Bundle()
            bundle.putInt(COMMENTS_MODE, MODE_FEED_COMMENT)
            bundle.putInt(ARG_FEED_ID, feedId)
            commentId?.let { bundle.putInt(ARG_COMMENT_ID, it) }
            commentParentId?.let { bundle.putInt(ARG_PARENT_COMMENT_ID, it) }

            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun toolbarConfig(): Nothing? {
        return null
    }

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras the mode check is skipped, and the comments fragment is shown with null
        // arguments.
        intent.extras?.let {
            val commentsMode = it.getInt(COMMENTS_MODE)
            if (commentsMode == MODE_REPORT) {
                val reportsFragment = ReportItemsFragment()
                reportsFragment.arguments = intent.extras
                // The return keeps the code below from replacing the reports fragment with a
                // comments fragment.
                replaceFragment(reportsFragment, false, false, -1)
                return
            }
        }

        val commentsFragment = CommentsFragment()
        commentsFragment.arguments = intent.extras
        replaceFragment(commentsFragment, false, false, -1)
    }
}
