/*
 * Runs code sign-in as a fragment flow in one container. The identifier fragment comes first; the
 * code fragment is pushed on the back stack once the server has sent a code, so back returns to
 * the identifier. Both fragments call back into this activity, which runs the petitions and
 * answers each fragment through its onDone lambda. After a code is accepted, the answer's
 * "response" object decides the route: its roles are saved, then should_complete_registration
 * either stores the answer for the registration form or opens the session and restarts from the
 * launcher. The stored answer and the incomplete-registration flag live in preferences, so the
 * form can be reopened later through the companion methods.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.mockframework.MockFooPetition
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.LoginType
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.saveUserRoles
import mobi.ixtevan.raylibrary.base.PetitionListener
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.comm.Petition
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import org.json.JSONObject

/**
 * Sign-in with a code: the user gives an e-mail or a phone number (AppConfig.loginType decides
 * which, or which first), the server sends a code to it (request-code), and the code is checked
 * (ValidateCode), which opens the session. A signed-in user whose registration is not complete
 * goes on to the registration form; everyone else restarts the app from the launcher.
 */
class PhoneLoginActivity : RayBaseActivity(), LoginFragment.Callback, LoginCodeFragment.Callback {

    companion object {
        /**
         * Preference keys for the skipped-registration flag, and for the code-check answer and
         * identifier kept to reopen the registration form.
         */
        private const val KEY_REGISTRATION_INCOMPLETE = "user_registration_incomplete"
        private const val KEY_PASSED_OTP_RESPONSE = "user_passed_otp_response"
        private const val KEY_PASSED_OTP_IDENTIFIER = "user_passed_otp_identifier"

        /**
         * Tells the user their registration is not complete and opens the registration form with
         * the answer of their last successful code check. Without such an answer (the code was
         * never checked on this device) the user is sent to sign in again.
         */
        @JvmStatic
        fun showIncompleteRegistrationDialog(activity: Activity?, isCancelable: Boolean) {
            // A null or finishing activity gets no dialog.
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setTitle(R.string.a8_complete_registration)
                .setMessage(R.string.a8_complete_registration_message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.a8_continue) { dialog, _ ->
                    dialog.dismiss()
                    val response = SharedPreferencesHelper.getString(KEY_PASSED_OTP_RESPONSE, null)
                    if (response.isNullOrEmpty()) {
                        val intent = Intent(activity, PhoneLoginActivity::class.java)
                        // The sign-in screen replaces the whole task, so back cannot return to the
                        // screen that showed the dialog.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                    } else {
                        val identifier = SharedPreferencesHelper.getString(KEY_PASSED_OTP_IDENTIFIER, null)
                        // Only a phone-number identifier is passed on; an e-mail identifier goes
                        // through as null.
                        EditProfileActivity.openCompleteRegistrationFlow(
                            activity,
                            response,
                            identifier.takeIf { isPhoneNumber(it) },
                            null
                        )
                    }
                }
                .apply {
                    // A non-cancelable dialog has no Cancel button, which leaves Continue as the
                    // only way out.
                    if (isCancelable) setNegativeButton(R.string.cancel, null)
                }
                .show()
        }

        /** Whether the user skipped completing their registration. */
        @JvmStatic
        fun isUserRegistrationIncomplete(): Boolean =
            SharedPreferencesHelper.getBoolean(KEY_REGISTRATION_INCOMPLETE, false)

        @JvmStatic
        fun setUserRegistrationIncomplete(isIncomplete: Boolean) {
            // Nothing in this activity calls this; the sign-in flow here never changes the flag.
            SharedPreferencesHelper.put(KEY_REGISTRATION_INCOMPLETE, isIncomplete)
        }

        /** Forgets the answer of the last code check (kept until the registration is complete). */
        @JvmStatic
        fun clearUserPassedOtpSession() {
            SharedPreferencesHelper.put(KEY_PASSED_OTP_RESPONSE, null as String?)
            SharedPreferencesHelper.put(KEY_PASSED_OTP_IDENTIFIER, null as String?)
        }

        /**
         * For example, 0123456 counts as a phone number, anything containing @ as an e-mail, and
         * null or empty as neither.
         */
        private fun isPhoneNumber(identifier: String?): Boolean =
            !identifier.isNullOrEmpty() && !identifier.contains("@")
    }

    override fun getContentView(savedInstanceState: Bundle?): Int = R.layout.activity_fragment_container

    override fun toolbarConfig(): ToolbarConfig? = null

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        // After recreation the fragment manager restores the shown fragment, so only a fresh start
        // adds the first one.
        if (savedInstanceState == null) {
            showFragment(identifierFragment(), false)
        }
    }

    private fun identifierFragment(): Fragment {
        return when (AppConfig.loginType) {
            // The combined types start with the type named first; LoginFragment offers the switch
            // to the other type.
            LoginType.PHONE, LoginType.PHONE_OR_EMAIL -> LoginFragment.newInstance(isPhone = true)
            LoginType.EMAIL, LoginType.EMAIL_OR_PHONE -> LoginFragment.newInstance(isPhone = false)
        }
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        // Each fragment is tagged, and back-stacked, under its class name.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        // commitAllowingStateLoss lets a petition answer that arrives after the state was saved
        // still change screens, at the cost of that change being lost on restoration.
        transaction.commitAllowingStateLoss()
    }

    // ============================================================ LoginFragment.Callback

    /** Asks the server to send a sign-in code to the e-mail or phone number. */
    override fun onRequestCode(identifier: String, onDone: (Boolean) -> Unit) {
        val petition = MockFooPetition.requestCode(this, identifier)
        petition.setListener(object : PetitionListener(this) {
            override fun onSuccessful(result: Any?, cached: Boolean) {
                // onDone comes first, so the identifier fragment re-enables its button before it
                // is replaced.
                onDone(true)
                showFragment(LoginCodeFragment.newInstance(identifier), true)
            }

            override fun onFailed() {
                onDone(false)
            }

            override fun onError(inquiryError: Any?) {
                // The base listener handles the error first; only then is the fragment released.
                super.onError(inquiryError)
                onDone(false)
            }
        })
        petition.run()
    }

    // ============================================================ LoginCodeFragment.Callback

    /** A code sent again: ResendCode for an e-mail (Petition.resendCode), a new request for a phone. */
    override fun onResendCode(identifier: String) {
        val petition = if (isPhoneNumber(identifier)) {
            MockFooPetition.requestCode(this, identifier)
        } else {
            Petition.resendCode(this, identifier)
        }
        // Only onSuccessful is overridden, so failures go through the base listener.
        petition.setListener(object : PetitionListener(this) {
            override fun onSuccessful(result: Any?, cached: Boolean) {
                android.widget.Toast.makeText(this@PhoneLoginActivity, R.string.a8_code_resent, android.widget.Toast.LENGTH_SHORT).show()
            }
        })
        petition.run()
    }

    /** Checks the code; on success the session is open and the user goes on. */
    override fun onValidateCode(identifier: String, code: String, onDone: (Boolean) -> Unit) {
        val petition = Petition.checkValidateCode(this, identifier, code)
        petition.setListener(object : PetitionListener(this) {
            override fun onSuccessful(result: Any?, cached: Boolean) {
                val handler = result as? LoginValidateCodeHandler
                val user = handler?.user
                // An answer without a handler or a user is treated as a rejected code, so the
                // fragment clears the entry.
                if (handler == null || user == null) {
                    onDone(false)
                    return
                }
                onDone(true)
                onCodeValidated(identifier, user, responseOf(handler))
            }

            override fun onFailed() {
                onDone(false)
            }

            override fun onError(inquiryError: Any?) {
                super.onError(inquiryError)
                onDone(false)
            }
        })
        petition.run()
    }

    /** The "response" object of the ValidateCode answer, as JSON text. */
    private fun responseOf(handler: LoginValidateCodeHandler): String {
        return try {
            // For example, a raw answer with no top-level response object, or text that is not
            // JSON, yields {}. onCodeValidated reads {} as no roles and no registration step, so
            // the user is signed in.
            JSONObject(handler.getResponse()).optJSONObject("response")?.toString() ?: "{}"
        } catch (e: Exception) {
            "{}"
        }
    }

    private fun onCodeValidated(identifier: String, user: User, response: String) {
        val json = try {
            JSONObject(response)
        } catch (e: Exception) {
            // Unparsable text is read as an empty object and takes the same route as {}.
            JSONObject()
        }
        saveRoles(json)
        // Only a value that reads as the number 1 asks for registration; a missing key reads as 0.
        val shouldCompleteRegistration = json.optInt("should_complete_registration", 0) == 1
        if (shouldCompleteRegistration) {
            // Kept so that the registration form can be opened again until it is completed.
            SharedPreferencesHelper.put(KEY_PASSED_OTP_RESPONSE, response)
            SharedPreferencesHelper.put(KEY_PASSED_OTP_IDENTIFIER, identifier)
            // The session is not opened on this path: signIn is skipped and the stored answer goes
            // to the registration form.
            EditProfileActivity.openCompleteRegistrationFlow(
                this,
                response,
                identifier.takeIf { isPhoneNumber(it) },
                null
            )
            return
        }
        // A completed sign-in drops any answer kept from an earlier incomplete one.
        clearUserPassedOtpSession()
        signIn(user)
    }

    private fun saveRoles(json: JSONObject) {
        val roles = json.optJSONArray("roles") ?: return
        try {
            val type = object : TypeToken<List<UserRoleWrapper>>() {}.type
            val list: List<UserRoleWrapper>? = Gson().fromJson(roles.toString(), type)
            // An empty or unparsable roles array keeps the roles already stored instead of wiping
            // them.
            if (!list.isNullOrEmpty()) {
                saveUserRoles(list)
            }
        } catch (ignored: Exception) {
        }
    }

    /** Stores the signed-in user and restarts from the launcher, which syncs and routes. */
    private fun signIn(user: User) {
        val profile = user.profile
        S.prefs.setUserProfile(user)
        // The mobile number is stored only when the user has a profile.
        if (profile != null) S.prefs.setMobileNumber(this, profile.mobileNumber)
        S.prefs.setLastLoginTime(System.currentTimeMillis())
        S.prefs.setUserID(this, user.id.toString())
        Session.get().setLoggedIn(true)
        S.prefs.setLoggedIn(applicationContext, true)
        val intent = Intent(this, LauncherActivity::class.java)
        // These flags clear every earlier screen, so back from the launcher cannot reach sign-in;
        // finish also closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
