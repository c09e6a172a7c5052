/*
 * Shows one identifier field, checks its format locally and hands a valid value to the host
 * activity. Continue stays disabled and the loader shown until the host reports back. Both layouts
 * go through setup, which receives lambdas for reading the field and showing its error, so the
 * click handling is shared. Switching type swaps this fragment for a new one of the other type in
 * the same container.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.LoginType
import mobi.ixtevan.raylibrary.databinding.FragmentPhoneLoginBinding
import mobi.ixtevan.raylibrary.databinding.LoginFragmentBinding

/**
 * First sign-in step: the e-mail (login_fragment) or phone number (fragment_phone_login) to send
 * the code to. When the login type allows both, a link switches between the two.
 */
class LoginFragment : Fragment() {

    interface Callback {
        /** onDone(true) once the code was sent, onDone(false) when the request failed. */
        fun onRequestCode(identifier: String, onDone: (Boolean) -> Unit)
    }

    /**
     * Fixed at creation from the argument, it picks the layout, the validation and the error text.
     */
    private var isPhone = false

    companion object {
        private const val ARG_IS_PHONE = "arg_is_phone"

        fun newInstance(isPhone: Boolean): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_PHONE, isPhone) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPhone = arguments?.getBoolean(ARG_IS_PHONE, false) ?: false
    }

    private val canSwitchType: Boolean
        get() = AppConfig.loginType == LoginType.EMAIL_OR_PHONE || AppConfig.loginType == LoginType.PHONE_OR_EMAIL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (isPhone) {
            val binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
            setup(
                binding.continueButton, binding.switchLoginTypeText, binding.loader,
                { binding.phoneEditText.text?.toString()?.trim().orEmpty() },
                { binding.phoneInputLayout.error = it }
            )
            binding.root
        } else {
            val binding = LoginFragmentBinding.inflate(inflater, container, false)
            setup(
                binding.continueButton, binding.switchLoginTypeText, binding.loader,
                { binding.emailEditText.text?.toString()?.trim().orEmpty() },
                { binding.emailInputLayout.error = it }
            )
            binding.root
        }
    }

    private fun setup(
        continueButton: View,
        switchText: View,
        loader: View,
        identifier: () -> String,
        showError: (String?) -> Unit
    ) {
        switchText.visibility = if (canSwitchType) View.VISIBLE else View.GONE
        switchText.setOnClickListener {
            // id is this fragment's container, so the replacement takes its place. It is not added
            // to the back stack, so back does not undo a switch.
            parentFragmentManager.beginTransaction()
                .replace(id, newInstance(!isPhone))
                .commitAllowingStateLoss()
        }
        continueButton.setOnClickListener {
            val value = identifier()
            if (!isValid(value)) {
                showError(getString(if (isPhone) R.string.a8_invalid_phone else R.string.a8_invalid_email))
                return@setOnClickListener
            }
            // A valid value clears any error left by an earlier attempt.
            showError(null)
            // Without a host implementing Callback, the click does nothing.
            val callback = activity as? Callback ?: return@setOnClickListener
            continueButton.isEnabled = false
            loader.visibility = View.VISIBLE
            callback.onRequestCode(value) {
                // The host may answer after this fragment is gone, so the views are touched only
                // while it is added.
                if (isAdded) {
                    continueButton.isEnabled = true
                    loader.visibility = View.GONE
                }
            }
        }
    }

    private fun isValid(value: String): Boolean {
        return if (isPhone) {
            // The length check rejects short numbers the pattern alone accepts, such as 12345.
            value.length >= 6 && Patterns.PHONE.matcher(value).matches()
        } else {
            Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }
    }
}
