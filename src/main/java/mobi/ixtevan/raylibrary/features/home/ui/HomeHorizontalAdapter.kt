/*
 * Binds the home screen's horizontal row of cards, where each item is either an app feature or a
 * coworking category. A coworking category is either a normal category or a "more" entry. Every
 * bind applies the shared card background, sets the label and icon for that item kind, and
 * replaces the click listener. Feature cards open their feature through FeatureActionHelper.
 * Category cards switch to the coworking bottom tab when one exists, and otherwise open a
 * CoworkingFragment in a container activity.
 */
package mobi.ixtevan.raylibrary.features.home.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.ItemHomeHorizontalBinding
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.bindDirectionInfoImage
import mobi.ixtevan.raylibrary.features.home.model.CoworkingCategoryWrapper
import mobi.ixtevan.raylibrary.features.home.model.HomeHorizontalItem
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.applyHomeFeatureBackground

/**
 * items is read by adapter position. activity supplies string resources and is the context for
 * opening features and fragments.
 */
internal class HomeHorizontalAdapter(
    private val activity: FragmentActivity,
    private val items: List<HomeHorizontalItem>
) : RecyclerView.Adapter<HomeHorizontalAdapter.ViewHolder>() {

    class ViewHolder(
        internal val binding: ItemHomeHorizontalBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        val binding = ItemHomeHorizontalBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val card = binding.cardView

        card.applyHomeFeatureBackground()

        when (item) {
            is HomeHorizontalItem.FeatureItem -> {
                val feature = item.feature
                binding.textViewCardViewName.text = feature.displayName
                binding.imageViewCardView.setGlideSvgImageUrlOrFallback(
                    feature.svgIconFilledWithDomainPriority,
                    FeaturesHandler.getFeatureIcon(feature)
                )
                // The tint is set only when the configuration map exists and has an entry for this
                // feature's name. Color.parseColor throws IllegalArgumentException if colorHex is
                // not a valid color string.
                AppConfig.featuresIconColorConfigurationMap?.get(feature.name)?.let {
                    val colorFilter = Color.parseColor(it.colorHex)
                    binding.imageViewCardView.imageTintList = ColorStateList.valueOf(colorFilter)
                }
                // The listener is set again on every bind, so a recycled holder opens the feature
                // it now shows.
                binding.root.setOnClickListener { FeatureActionHelper.openFeature(activity, feature) }
            }

            is HomeHorizontalItem.CoworkingCategoryItem -> {
                when (val coworkingCategoryWrapper = item.coworkingCategoryWrapper) {
                    is CoworkingCategoryWrapper.MoreCoworkingCategory -> {
                        binding.textViewCardViewName.text = activity.getString(R.string.more)
                        binding.imageViewCardView.apply {
                            setImageResource(R.drawable.ic_more)
                            setBackgroundResource(R.drawable.ic_more)
                        }
                        binding.root.setOnClickListener {
                            // The "more" card has no category of its own, so it opens the
                            // wrapper's defaultCategoryId.
                            onCoworkingCategoryClicked(coworkingCategoryWrapper.defaultCategoryId)
                        }
                    }
                    is CoworkingCategoryWrapper.NormalCoworkingCategory -> {
                        val category = coworkingCategoryWrapper.coworkingCategory
                        binding.textViewCardViewName.text = category.name
                        // The category icon is loaded with icon_coworking as the fallback
                        // drawable, and the colorPrimary attribute is passed along for the tint.
                        binding.imageViewCardView.bindDirectionInfoImage(
                            category.icon,
                            R.drawable.icon_coworking,
                            R.attr.colorPrimary
                        )
                        binding.root.setOnClickListener {
                            onCoworkingCategoryClicked(category.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * getCoworkingTabIndex returns -1 when there is no coworking tab. For example, an index of 2
     * selects tab 2 with the category, while -1 opens the category's fragment in a separate
     * container activity.
     */
    private fun onCoworkingCategoryClicked(categoryId: Int) {
        val coworkingTabIndex = MainActivity.bottomTabsHandler.getCoworkingTabIndex()
        if (coworkingTabIndex != -1)
            MainActivity.selectBottomTab(coworkingTabIndex, categoryId)
        else
            FragmentContainerActivity.openFragment(activity, CoworkingFragment.newInstance(categoryId))
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = position
}
