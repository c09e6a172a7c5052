/*
 * Wraps a lambda; each onBtnClick call invokes it once.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

open class BtnListener(val btnClick: ()-> Unit) {

    fun onBtnClick() {
        btnClick.invoke()
    }

}
