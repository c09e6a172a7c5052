/*
 * Base ViewModel holding UI signals for a screen to observe. The SingleLiveEvent fields deliver
 * each set value once, while the MutableLiveData fields keep state that is replayed to new
 * observers, for example after rotation.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import mobi.ixtevan.raylibrary.base_mvvm.navigation.NavigationCommand

abstract class BaseViewModel : ViewModel() {

    val navigationCommand = SingleLiveEvent<NavigationCommand>()
    val showSnackBar = SingleLiveEvent<String>()
    val showSnackBarInt = SingleLiveEvent<Int>()
    val showToastInt = SingleLiveEvent<Int>()
    val showToast = SingleLiveEvent<String>()
    val showLoadingOverlay = SingleLiveEvent<Boolean>()
    /**
     * showLoading, showNoData and showErrorOnMainScreen keep their last value, so a recreated view
     * sees the current state again.
     */
    val showLoading = MutableLiveData<Boolean>()
    val showNoData = MutableLiveData<Boolean>()
    val showErrorOnMainScreen = MutableLiveData<Boolean>()
    val showErrorAndFinishActivityDialog = SingleLiveEvent<String>()
    val showWarningDialog = SingleLiveEvent<Pair<String,String>>()
    val showSnackBarOnResumed = SingleLiveEvent<String>()
    val showSnackBarIntOnResumed = SingleLiveEvent<Int>()
}
