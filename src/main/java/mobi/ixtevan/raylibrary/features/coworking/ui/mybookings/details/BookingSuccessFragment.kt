/*
 * Shows a confirmation screen whose title, button text and optional description are read from the
 * fragment arguments once the view exists. The close icon and the action button both go back
 * through the activity, and the button then calls the supplied listener.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.databinding.FragmentBookingSuccessBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * The texts arrive through the constructor and are kept in the arguments, so a fragment the
 * system recreates through the no-argument constructor shows them again; its button then only
 * closes the screen. An empty description hides the description text.
 */
internal class BookingSuccessFragment(
    title: String,
    btnTitle: String,
    private val onBtnClick: BtnListener,
    description : String = ""
) : Fragment() {

    /**
     * Gives empty texts and a listener that does nothing.
     */
    constructor() : this("", "", BtnListener {})

    init {
        // Runs for both constructors; these keys must match the ones the getters below read.
        arguments = bundleOf("title" to title, "btn_title" to btnTitle, "description" to description)
    }

    private val title get() = requireArguments().getString("title")
    private val btnTitle get() = requireArguments().getString("btn_title")
    /**
     * A missing value becomes an empty string, which hides the description.
     */
    private val description get() = requireArguments().getString("description").orEmpty()

    private lateinit var _binding: FragmentBookingSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached here, since the returned root is added to the container by the fragment
        // machinery.
        _binding = FragmentBookingSuccessBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.cancelImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        _binding.titleText.text = title
        _binding.btnViewBookings.text = btnTitle

        onBtnClick.let { listener ->
            _binding.btnViewBookings.setOnClickListener {
                // Going back runs first, then the listener.
                requireActivity().onBackPressed()
                listener.onBtnClick()
            }
        }

        // Only an exact empty string hides the text; a description of spaces is still shown.
        description.isEmpty().let {
            if (it) {
                _binding.descText.setGone()
            } else {
                _binding.descText.text = description
            }
        }
    }
}
