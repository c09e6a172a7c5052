/*
 * Shows the signed-in user's image next to an action label whose text comes from the actionText
 * XML attribute and whose click is set through onAddClicked. init loads the image URL from the
 * stored preferences and makes the image open the user's profile, but only when a stored profile
 * exists. It then reads the styled attributes to set the label.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.databinding.ViewSubmitActionBinding
import mobi.ixtevan.raylibrary.utils.S

class SubmitActionView : LinearLayout {
    private lateinit var binding: ViewSubmitActionBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewSubmitActionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.userImage.setImageUrl(S.prefs.getUserImage(), R.drawable.small_profile_placeholder)

        val user = S.prefs.getUserProfile()
        // Without a stored profile the image gets no click listener.
        if (user != null) {
            binding.userImage.setOnClickListener {
                RayProfileActivity.openUserProfile(
                    context,
                    user
                )
            }
        }

        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SubmitActionView, defStyle, 0
        )

        val addText = typedArray.getString(R.styleable.SubmitActionView_actionText)

        // The attribute value is read before recycling, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
        // A missing or empty attribute keeps the label text from the layout.
        if (!addText.isNullOrEmpty())
            binding.addTextView.text = addText
    }

    /**
     * Each call replaces the label's previous listener, and tapping the label does nothing until
     * this is called.
     */
    fun onAddClicked(runnable: Runnable) {
        binding.addTextView.setOnClickListener {
            runnable.run()
        }
    }
}
