/*
 * Reads the typed address when the add button is tapped and checks it against the platform e-mail
 * pattern. If it fails, an error is shown on the input layout and the screen stays open. If it
 * passes, the address goes to the shared view model and the fragment pops itself off the back
 * stack.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Adds an invitee by e-mail to the booking being filled in (the booking screen's view model, shared
 * through the activity), then goes back to the booking form.
 */
class AddExternalInviteeFragment : Fragment() {

    /**
     * Scoped to the host activity, so any fragment of that activity that asks for BookViewModel
     * the same way gets this instance and sees the added contact.
     */
    private val viewModel: BookViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_external_invitee, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<RayToolbar>(view, R.id.toolbar)
            .setupHeader(requireActivity(), ToolbarConfig(getString(R.string.new_invitee), RayToolbar.Type.MAIN, true))
        val emailInput = ViewCompat.requireViewById<TextInputLayout>(view, R.id.email_input)
        val emailEdit = ViewCompat.requireViewById<EditText>(view, R.id.email_edit)
        ViewCompat.requireViewById<Button>(view, R.id.add_btn).setOnClickListener {
            // A null text becomes an empty string, which fails the pattern. Surrounding spaces are
            // trimmed so they don't make a valid address fail.
            val email = emailEdit.text?.toString()?.trim().orEmpty()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.error = getString(R.string.a6_invalid_email)
                return@setOnClickListener
            }
            // Clears an error left by an earlier invalid attempt.
            emailInput.error = null
            viewModel.addContact(email)
            // Only reached with a valid address, so an invalid one keeps the user on this screen.
            parentFragmentManager.popBackStack()
        }
    }
}
