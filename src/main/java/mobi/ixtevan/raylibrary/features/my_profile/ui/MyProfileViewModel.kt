/*
 * Holds the user shown by MyProfileFragment. reload() sets user to S.prefs.getUserProfile(), and
 * setValue notifies observers even when the value is unchanged, so each reload redraws the screen.
 * It must run on the main thread.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S

/**
 * The signed-in user as stored on the device; reload() reads it again (after an edit or a sync).
 */
@HiltViewModel
class MyProfileViewModel @Inject constructor() : BaseViewModel() {

    private val _user = MutableLiveData<User?>()
    val user: LiveData<User?> = _user

    fun reload() {
        _user.value = S.prefs.getUserProfile()
    }
}
