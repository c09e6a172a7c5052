/*
 * Keeps the push token in preferences and registers or deactivates it through FirebaseService. A
 * refreshed token is saved at once but only registered when S.prefs.isLoggedIn returns true.
 * checkTokenRegistered later registers a stored token unless the cached registered flag is true.
 * Each network call runs in a new IO-dispatcher coroutine through CoroutineApiWrapper and is not
 * awaited.
 */
package mobi.ixtevan.raylibrary.utils.firebase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.data.api.apiwrappers.CoroutineApiWrapper
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService

class FirebaseUtils @Inject constructor(val service: FirebaseService) {
    fun handleTokenRefreshed(refreshedToken: String) {
        if (refreshedToken.isNotEmpty()) {
            saveToken(refreshedToken)
            if (S.prefs.isLoggedIn(App.mContext)) {
                registerToken(refreshedToken)
            }
        }
    }

    fun checkTokenRegistered() {
        val token = this.token
        if (token.isNotEmpty() && !isTokenRegistered) {
            registerToken(token)
        }
    }

    private fun registerToken(token: String): Job {
        // A fresh CoroutineScope is built per call, so the job is tied to no lifecycle and the
        // returned Job is the only handle for cancelling it.
        return CoroutineScope(Dispatchers.IO).launch {
            CoroutineApiWrapper.execute { service.registerToken(token) }
        }
    }

    public fun deactivateToken() {
        if (token.length > 0) {
            CoroutineScope(Dispatchers.IO).launch { CoroutineApiWrapper.execute { service.deactivateToken(token) } }
        }
    }

    private val token: String
        get() {
            // An empty string, not null, means no token has been saved, which is why callers test
            // for emptiness.
            return SharedPreferencesHelper.getString(KEY_USER_FIREBASE_TOKEN)
        }

    private fun saveToken(token: String) {
        SharedPreferencesHelper.put(KEY_USER_FIREBASE_TOKEN, token)
    }

    private val isTokenRegistered: Boolean
        get() = if (S.prefs.getCache(KEY_IS_TOKEN_REGISTERED) != null) {
            S.prefs.getCache(KEY_IS_TOKEN_REGISTERED) as Boolean
        } else {
            false
        }

    fun setTokenRegistered(isRegistered: Boolean): Boolean {
        return S.prefs.setCache(KEY_IS_TOKEN_REGISTERED, isRegistered)
    }

    companion object {
        private const val KEY_USER_FIREBASE_TOKEN = "push_registration_id"
        private const val KEY_IS_TOKEN_REGISTERED = "is_registered_for_push"
    }
}
