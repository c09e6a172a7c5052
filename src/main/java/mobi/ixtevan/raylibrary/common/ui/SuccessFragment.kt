/*
 * Builds a fragment from either a string resource id or a plain string. On view creation it shows
 * that message and wires the done button to finish the host activity. Each factory stores only one
 * of the two keys, and onViewCreated decides which one to show.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.databinding.FragmentSuccessBinding

/**
 * Confirmation screen shown after an action went through (an order placed, a card deleted...): a
 * check mark, the message and a button that closes the screen.
 */
class SuccessFragment : Fragment() {

    private var _binding: FragmentSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSuccessBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val args = arguments
        // Resource id 0 is never valid, so it stands for no resource; missing arguments also give
        // 0.
        val messageRes = args?.getInt(ARG_MESSAGE_RES, 0) ?: 0
        // A non-empty string wins over a resource id, and with neither the message is blank. For
        // example, newInstance(null) stores a null string and no resource, so the text is empty.
        binding.successMessage.text = when {
            !args?.getString(ARG_MESSAGE).isNullOrEmpty() -> args?.getString(ARG_MESSAGE)
            messageRes != 0 -> getString(messageRes)
            else -> ""
        }
        // Closes the whole host activity rather than popping this fragment.
        binding.doneButton.setOnClickListener { requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_MESSAGE_RES = "arg_success_message_res"
        private const val ARG_MESSAGE = "arg_success_message"

        @JvmStatic
        fun newInstance(@StringRes message: Int): SuccessFragment = SuccessFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MESSAGE_RES, message) }
        }

        @JvmStatic
        fun newInstance(message: String?): SuccessFragment = SuccessFragment().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
