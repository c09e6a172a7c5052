/*
 * The View shows one of three states: loading, an error given as a string resource id, or the
 * month-grouped list.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import androidx.annotation.StringRes
import mobi.ixtevan.raylibrary.base.BasePresenter

/**
 * Contract of the "my activity" screen: the whole recents history grouped by month.
 */
interface MyRecentsContract {
    interface Presenter : BasePresenter<View> {
        /** Refreshes from the API the recent that was last opened, so its status is current. */
        fun updateLastOpenedRecent()
    }

    interface View {
        fun setContentLoading()
        /**
         * Takes a resource id, not text, so the view resolves the string itself.
         */
        fun setErrorMsg(@StringRes errorMessage: Int)

        /** Month titles (String) followed by their Recent items, in display order. */
        fun setRecents(sortedDataSet: ArrayList<Any>)
    }
}
