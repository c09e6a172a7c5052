/*
 * Shows the code entry and hands a complete code to the host activity through Callback. It
 * reflects the answer by re-enabling Verify and clearing a rejected code. Auto-completion and the
 * Verify button both go through validate, which lets only one check run at a time.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.OtpView
import mobi.ixtevan.raylibrary.databinding.LoginCodeFragmentBinding

/**
 * Second sign-in step: the code sent to the e-mail or phone number, checked once complete (or on
 * Verify); the code can be sent again.
 */
class LoginCodeFragment : Fragment(), OtpView.Callback {

    interface Callback {
        /** onDone(true) once the code was accepted, onDone(false) otherwise. */
        fun onValidateCode(identifier: String, code: String, onDone: (Boolean) -> Unit)
        fun onResendCode(identifier: String)
    }

    private var _binding: LoginCodeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that may run later must read
     * _binding instead.
     */
    private val binding get() = _binding!!
    private var identifier = ""
    /**
     * Set while a check is pending, so a filled code and a Verify tap do not send the same code
     * twice.
     */
    private var isValidating = false

    companion object {
        private const val ARG_IDENTIFIER = "arg_identifier"

        fun newInstance(identifier: String): LoginCodeFragment {
            return LoginCodeFragment().apply {
                arguments = Bundle().apply { putString(ARG_IDENTIFIER, identifier) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without newInstance gets an empty identifier.
        identifier = arguments?.getString(ARG_IDENTIFIER).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginCodeFragmentBinding.inflate(inflater, container, false)
        binding.codeSentText.text = getString(R.string.a8_code_sent_to, identifier)
        binding.otpView.setCallback(this)
        binding.verifyButton.setOnClickListener { validate() }
        binding.resendCodeText.setOnClickListener {
            // The old entry is cleared before a new code is asked for; without a host implementing
            // Callback, only the clearing happens.
            binding.otpView.clearOtp()
            (activity as? Callback)?.onResendCode(identifier)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOtpValid() {
        validate()
    }

    /**
     * An incomplete code needs no reaction; the user keeps typing.
     */
    override fun onOtpInvalid() {
    }

    private fun validate() {
        if (isValidating) return
        val code = binding.otpView.getOtp().trim()
        if (code.isEmpty()) {
            Toast.makeText(requireContext(), R.string.a8_invalid_code, Toast.LENGTH_SHORT).show()
            return
        }
        // Without a host implementing Callback, nothing is sent and the button stays enabled.
        val callback = activity as? Callback ?: return
        isValidating = true
        binding.verifyButton.isEnabled = false
        binding.loader.visibility = View.VISIBLE
        // The answer resets isValidating before anything else, even when the view is already gone,
        // so a later view of this fragment can check again.
        callback.onValidateCode(identifier, code) { accepted ->
            isValidating = false
            val view = _binding ?: return@onValidateCode
            view.verifyButton.isEnabled = true
            view.loader.visibility = View.GONE
            if (!accepted) {
                view.otpView.clearOtp()
                Toast.makeText(requireContext(), R.string.a8_wrong_code, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
