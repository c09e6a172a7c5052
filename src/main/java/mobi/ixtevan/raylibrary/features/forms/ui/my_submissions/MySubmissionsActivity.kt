/*
 * Standalone screen that hosts AllSubmissionsFragment and can also open the details of one
 * submission straight away. The static opener packs the feature, title, received flag and response
 * id into the intent. GUI reads them back on first creation only. It then installs the list
 * fragment and, for a positive response id, opens FormDetailsFragment on top of it.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.forms.ui.FormsArgs
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

/**
 * The user's requests of a forms feature (or the ones they received), hosted on their own
 * screen; a submission id above 0 also opens that submission.
 */
@AndroidEntryPoint
class MySubmissionsActivity : Hilt_MySubmissionsActivity() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_RESPONSE_ID = "arg_response_id"

        /**
         * responseId values of 0 or below only show the list; a positive id also opens that
         * submission.
         */
        fun openMySubmissionsActivity(
            context: Context,
            feature: Feature?,
            title: String?,
            hasReceived: Boolean,
            responseId: Int
        ) {
            val intent = Intent(context, MySubmissionsActivity::class.java)
            intent.putExtra(FormsArgs.ARG_FEATURE, feature)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(FormsArgs.ARG_RECEIVED, hasReceived)
            intent.putExtra(ARG_RESPONSE_ID, responseId)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_my_submissions

    override fun toolbarConfig(): ToolbarConfig? = null

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        // On recreation the fragment manager restores the list fragment, so adding it again would
        // stack a duplicate and reopen the details.
        if (savedInstanceState != null) return
        val extras = intent.extras
        val feature = FormsArgs.feature(extras)
        val received = intent.getBooleanExtra(FormsArgs.ARG_RECEIVED, false)
        val title = intent.getStringExtra(ARG_TITLE)
        // the flag tells whether the feature's forms have a receiver; the list opens on the user's own requests
        replaceFragment(AllSubmissionsFragment.newInstance(feature, title, false), false, false, -1)
        // -1 when the extra is missing, which fails the check below.
        val responseId = intent.getIntExtra(ARG_RESPONSE_ID, -1)
        if (responseId > 0) {
            FragmentContainerActivity.openFragment(
                this,
                FormDetailsFragment.newInstance(responseId, feature?.displayName, feature?.id, feature?.displayName, received)
            )
        }
    }
}
