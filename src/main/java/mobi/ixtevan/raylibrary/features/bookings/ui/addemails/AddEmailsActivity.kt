/*
 * Lets the user edit a list of invitee email addresses and hands the list back to the caller. The
 * caller starts it for a result with the current list. preGUI reads that list from the intent
 * before GUI copies it into the adapter, so the adapter holds every edit. The floating button
 * opens a dialog that appends a non-empty entry. Save returns the adapter's list under the same
 * key and finishes. An empty-state text is shown instead of the list when there is nothing to
 * show.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.addemails

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class AddEmailsActivity : RayBaseActivity() {

    companion object{
        /**
         * The same key carries the list in the launch intent and in the result intent.
         */
        const val ARG_EMAILS = "ARG_EMAILS"
        @JvmStatic
        fun newInstance(activity: Activity, emails:ArrayList<String>, requestCode: Int) {
            val intent = Intent(activity, AddEmailsActivity::class.java)
            intent.putExtra(ARG_EMAILS, emails)
            // The edited list arrives in the caller's onActivityResult under this requestCode, but
            // only when Save is pressed.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds only the list passed in at launch. Adding and removing change the adapter's own list,
     * not this one.
     */
    private var emails = ArrayList<String>()
    private val adapter = AddEmailsAdapter()

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_emails

    @SuppressLint("InflateParams")
    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)

        val emptyView = findViewById<TextView>(R.id.empty_state)
        val recyclerview = findViewById<RecyclerView>(R.id.recycler)
        recyclerview.adapter = adapter
        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The adapter copies these entries, so later edits leave this list unchanged.
        adapter.setEmails(emails)
        findViewById<FloatingActionButton>(R.id.add_email).setOnClickListener {
            val mBuilder = AlertDialog.Builder(this,R.style.AlertDialogTheme)
            val mView = layoutInflater.inflate(R.layout.dialog_add_email, null)
            mBuilder.setView(mView)
                .setPositiveButton(R.string.add){ dialogInterface, i ->
                    val etEmail = mView.findViewById<EditText>(R.id.email)
                    // Only empty input is rejected. Any other text, including spaces or a
                    // malformed address, is added as typed.
                    if (etEmail.text.toString().isNotEmpty()){
                        adapter.addEmail(etEmail.text.toString())
                        // Adding an entry takes the screen out of the empty state.
                        emptyView.visibility = View.GONE
                        recyclerview.visibility = View.VISIBLE
                    }
                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.cancel){ dialogInterface, i ->
                    dialogInterface.dismiss()
                }.setTitle(R.string.new_invitee)
                .create()
                .show()
        }
        toolbar.setRightText(getString(R.string.save), false) {
            val result = Intent()
            // The adapter's list is an ArrayList, which can go into the intent as a serializable
            // extra.
            result.putExtra(ARG_EMAILS, adapter.emails)
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        // The first visibility comes from the launch list. For example, an empty list shows the
        // empty-state text and hides the list.
        if (emails.isEmpty()){
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        }else{
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }
    }

    override fun preGUI(savedInstanceState: Bundle?) {
        super.preGUI(savedInstanceState)
        // With no extras, emails stays the empty list from its initializer.
        if (intent.extras != null) {
            emails = intent.getSerializableExtra(ARG_EMAILS) as ArrayList<String>
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.invitees_emails),
            RayToolbar.Type.SUB,
            true
        )
    }

}
