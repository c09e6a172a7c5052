/*
 * Shows MediaSliderItems as pages of a ViewPager2, with a row of dots below holding one dot per
 * page. The page-change callback lights the dot of the current page, and setImages rebuilds the
 * dots whenever the items change. Each page is bound in one of three ways: a still frame through
 * Glide for videos, a bitmap set directly, or a URL loaded with a progress bar and an error text.
 * A click reports the page's adapter position to the lambda given to setImages, and recycle clears
 * both.
 */
package mobi.ixtevan.raylibrary.customviews.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Callback
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType
import mobi.ixtevan.raylibrary.databinding.ItemImageSliderViewBinding
import mobi.ixtevan.raylibrary.databinding.ViewImageSliderBinding

/**
 * Horizontal pager of images and video previews with a dot indicator; a tap on a page reports its
 * position (e.g. to open the zoomable carousel there).
 */
class ImageSliderView : ConstraintLayout {

    private lateinit var binding: ViewImageSliderBinding
    /**
     * Created once; setImages and recycle only swap its items and click lambda. Its initializer
     * has already run when init() is called, because property initializers run before the
     * secondary constructor bodies.
     */
    private val adapter = SliderAdapter()
    /**
     * Remembered so that rebuilding the dots after new items keeps a hidden indicator hidden.
     */
    private var showIndicator = true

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
        binding = ViewImageSliderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.sliderPager.adapter = adapter
        // Registered once for the view's lifetime, so both swipes and programmatic setCurrentItem
        // calls move the lit dot.
        binding.sliderPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
    }

    fun setImages(images: List<MediaSliderItem>?, onItemClicked: (Int) -> Unit) {
        adapter.items = images.orEmpty()
        adapter.onItemClicked = onItemClicked
        // The dots are built only after the adapter holds the new list, because buildIndicator
        // counts adapter.itemCount. updateIndicator(0) is then called directly, so the first dot
        // is lit even when no page-change callback fires.
        adapter.notifyDataSetChanged()
        buildIndicator()
        binding.sliderPager.setCurrentItem(0, false)
        updateIndicator(0)
    }

    fun scrollToPosition(position: Int) {
        // Out-of-range positions are ignored, and so is every position on an empty slider.
        if (position in 0 until adapter.itemCount) {
            binding.sliderPager.setCurrentItem(position, false)
        }
    }

    val currentPosition: Int
        get() = binding.sliderPager.currentItem

    /**
     * The image view of the page on screen, null when it is not laid out (or shows a video).
     */
    fun getCurrentImageView(): ImageView? {
        // Relies on the pager's first child being its RecyclerView. If it is anything else, the
        // result is null.
        val recycler = binding.sliderPager.getChildAt(0) as? RecyclerView ?: return null
        val holder = recycler.findViewHolderForAdapterPosition(binding.sliderPager.currentItem)
                as? SliderViewHolder ?: return null
        return if (holder.isVideo) null else holder.binding.imageView
    }

    fun toggleIndicatorVisibility(show: Boolean) {
        showIndicator = show
        // A single page gets no dots even when show is true: 1 item gives GONE, 3 items give
        // VISIBLE.
        binding.sliderIndicator.visibility =
            if (show && adapter.itemCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * Drops the pages (and their images) of a recycled view.
     */
    fun recycle() {
        adapter.items = emptyList()
        adapter.onItemClicked = null
        adapter.notifyDataSetChanged()
        // Only the dots are removed and the indicator's visibility is left as it was, until the
        // next setImages runs buildIndicator.
        binding.sliderIndicator.removeAllViews()
    }

    private fun buildIndicator() {
        val indicator = binding.sliderIndicator
        indicator.removeAllViews()
        // Converts dp to pixels. At density 2.0 each dot is 12px with 6px on each side, so each
        // dot takes 24px.
        val size = (6 * resources.displayMetrics.density).toInt()
        val margin = (3 * resources.displayMetrics.density).toInt()
        repeat(adapter.itemCount) {
            val dot = View(context)
            dot.background = ContextCompat.getDrawable(context, R.drawable.a4_slider_dot)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            indicator.addView(dot, params)
        }
        // Applies the stored flag again, since the page count, and with it the single-page rule,
        // may have changed.
        toggleIndicatorVisibility(showIndicator)
    }

    private fun updateIndicator(position: Int) {
        val indicator = binding.sliderIndicator
        for (i in 0 until indicator.childCount) {
            // The current dot is fully opaque and the others are at 0.4. A position beyond the
            // number of dots leaves every dot dimmed.
            indicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }

    private class SliderViewHolder(val binding: ItemImageSliderViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind, so a reused holder never keeps the kind of its previous item.
         * getCurrentImageView reads it.
         */
        var isVideo = false
    }

    private class SliderAdapter : RecyclerView.Adapter<SliderViewHolder>() {
        var items: List<MediaSliderItem> = emptyList()
        var onItemClicked: ((Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
            val binding = ItemImageSliderViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // ViewPager2 requires each page to fill the whole pager, so the page is forced to
            // MATCH_PARENT in both directions.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return SliderViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            holder.isVideo = item.mediaType == MediaType.VIDEO
            // Resets views that an earlier bind of this recycled holder may have shown. The video
            // view stays hidden for every kind of page.
            binding.mediaErrorText.visibility = View.GONE
            binding.videoView.visibility = View.GONE
            // The position is read at click time rather than captured at bind time. It can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            binding.root.setOnClickListener { onItemClicked?.invoke(holder.bindingAdapterPosition) }
            binding.videoViewPlay.setOnClickListener { onItemClicked?.invoke(holder.bindingAdapterPosition) }

            val bitmap = item.mediaBitmap
            when {
                holder.isVideo -> {
                    // A still of the video with a play sign; playing happens in the carousel.
                    binding.progressBar.hide()
                    binding.videoViewPlay.visibility = View.VISIBLE
                    // Uses the application context, so the request is not tied to an activity's
                    // lifecycle. frame(1000) asks for the frame 1000 microseconds into the video.
                    Glide.with(binding.imageView.context.applicationContext)
                        .asBitmap()
                        .load(item.mediaUrl)
                        .apply(RequestOptions().frame(1000).placeholder(R.drawable.place_holder))
                        .into(binding.imageView)
                }

                // The video check comes first, so a video's bitmap is never shown. For other
                // items, a bitmap wins over the URL.
                bitmap != null -> {
                    binding.videoViewPlay.visibility = View.GONE
                    binding.progressBar.hide()
                    binding.imageView.setImageBitmap(bitmap)
                }

                else -> {
                    binding.videoViewPlay.visibility = View.GONE
                    binding.progressBar.show()
                    // The progress bar is hidden on success and on error. Only an error shows the
                    // error text.
                    binding.imageView.setImageUrl(item.mediaUrl, R.drawable.place_holder, object : Callback {
                        override fun onSuccess() {
                            binding.progressBar.hide()
                        }

                        override fun onError(e: Exception?) {
                            binding.progressBar.hide()
                            binding.mediaErrorText.visibility = View.VISIBLE
                        }
                    })
                }
            }
        }
    }
}
