/*
 * Inflates the options sheet and wires each of its two rows the same way: dismiss the sheet, then
 * forward the choice to the listener given at construction.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.ixtevan.raylibrary.R

/**
 * Bottom sheet asking how to add invitees; the chosen option closes the sheet and runs the
 * matching [BottomSheetListener] action.
 */
class AddInviteesBottomFragment(
    private val listener: BottomSheetListener? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_add_invitees, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.contacts_option).setOnClickListener {
            dismiss()
            // With no listener, a tap only closes the sheet. dismiss() runs first, so whatever the
            // listener opens starts while the sheet is already closing.
            listener?.onContactsClicked()
        }
        ViewCompat.requireViewById<View>(view, R.id.external_option).setOnClickListener {
            dismiss()
            listener?.onExternalClicked()
        }
    }
}
