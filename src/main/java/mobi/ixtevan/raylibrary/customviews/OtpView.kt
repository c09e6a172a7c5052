/*
 * Collects a six-character code through one input field, mainOtp, and copies its characters one
 * per box into six display fields, otp1 to otp6. On each text change the optional callback is told
 * whether the length is exactly six, and the keyboard is hidden once it is. Tapping the root or
 * focusing any of the six boxes moves focus back to mainOtp, so all typing lands in that single
 * field. The init method runs from every constructor because the public methods rely on the
 * lateinit binding.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import mobi.ixtevan.raylibrary.databinding.ViewOtpBinding
import mobi.ixtevan.raylibrary.utils.S

class OtpView : LinearLayout {
    private lateinit var binding: ViewOtpBinding
    /**
     * Null until setCallback is called; validity events raised before that reach no listener.
     */
    private var callback: Callback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewOtpBinding.inflate(LayoutInflater.from(context), this, true)

        // RxTextView also emits the starting text at once, during init, while callback is still
        // null.
        RxTextView.textChanges(binding.mainOtp).subscribe {
            val length = it.length
            // Only a length of exactly six is valid: five characters, or a seventh if the field
            // allows it, both report onOtpInvalid.
            if (length == 6) {
                callback?.onOtpValid()
                S.hideKeyboardNew(context, binding.mainOtp)
            } else
                callback?.onOtpInvalid()
            // Each box shows the character at its index or is cleared, so deleting from "ABC" to
            // "AB" empties otp3.
            binding.otp1.setText(if (length > 0) it[0].toString() else "")
            binding.otp2.setText(if (length > 1) it[1].toString() else "")
            binding.otp3.setText(if (length > 2) it[2].toString() else "")
            binding.otp4.setText(if (length > 3) it[3].toString() else "")
            binding.otp5.setText(if (length > 4) it[4].toString() else "")
            binding.otp6.setText(if (length > 5) it[5].toString() else "")
        }

        binding.root.setOnClickListener {
            setFocus()
        }

        binding.otp1.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }

        binding.otp2.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }

        binding.otp3.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }

        binding.otp4.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }

        binding.otp5.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }

        binding.otp6.setOnFocusChangeListener { view, isFocused ->
            if (isFocused)
                setFocus()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setFocus() {
        binding.mainOtp.requestFocus()
    }

    fun setInputType(inputType: Int) {
        binding.mainOtp.inputType = inputType
    }

    fun setHintsFromStr(hintChars: String) {
        // Hints are set only when at least six characters are given, and any beyond the sixth are
        // ignored; "abcdef" gives hints A to F, while "abc" leaves every hint as it was.
        if (hintChars.length > 5) {
            binding.otp1.hint = hintChars[0].toString().uppercase()
            binding.otp2.hint = hintChars[1].toString().uppercase()
            binding.otp3.hint = hintChars[2].toString().uppercase()
            binding.otp4.hint = hintChars[3].toString().uppercase()
            binding.otp5.hint = hintChars[4].toString().uppercase()
            binding.otp6.hint = hintChars[5].toString().uppercase()
        }
    }

    /**
     * Returns the raw field text, which may be shorter than six characters.
     */
    fun getOtp() = binding.mainOtp.text.toString()

    /**
     * Clearing fires the text-change subscriber, which empties all six boxes and reports
     * onOtpInvalid.
     */
    fun clearOtp() = binding.mainOtp.setText("")

    interface Callback {
        fun onOtpValid()
        fun onOtpInvalid()
    }
}
