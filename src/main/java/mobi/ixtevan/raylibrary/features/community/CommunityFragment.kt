/*
 * Lists the features from getCommunityFeatures in a vertical RecyclerView, showing a no-data text
 * when that list is empty. The list is re-read and rebound when the view is created, on
 * pull-to-refresh, and whenever the tab is reselected from the bottom bar. The binding lives only
 * from onCreateView to onDestroyView. The adapter lives as long as the fragment and is reattached
 * to each new view.
 */
package mobi.ixtevan.raylibrary.features.community

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentCommunityBinding
import mobi.ixtevan.raylibrary.databinding.ItemFeatureListBinding
import mobi.ixtevan.raylibrary.features.community.utils.getCommunityFeatures
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The community tab: the active domain's community features (events, news, directory...), each
 * opening its screen.
 */
class CommunityFragment : BaseFragment() {

    /**
     * Null outside onCreateView to onDestroyView; using binding then throws NullPointerException.
     */
    private var _binding: FragmentCommunityBinding? = null
    private val binding get() = _binding!!
    /**
     * Made once per fragment, so it keeps its last list across view recreation.
     */
    private val adapter = FeaturesAdapter()

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(R.string.community, RayToolbar.Type.MAIN, "community")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.featuresRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.featuresRecycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is stopped at once because showFeatures runs synchronously and reports
            // no loading state.
            binding.swipeRefreshLayout.isRefreshing = false
            showFeatures()
        }
        showFeatures()
    }

    override fun onScreenSelectedFromBottomTabs() {
        super.onScreenSelectedFromBottomTabs()
        // The tab can be reselected after the view is destroyed, and binding would throw then. So
        // the list is refreshed only while a view exists.
        if (_binding != null) showFeatures()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    private fun showFeatures() {
        val features = getCommunityFeatures()
        adapter.setFeatures(features)
        // Toggled on every refresh, so the text hides again once features appear.
        binding.noDataText.visibility = if (features.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class FeaturesAdapter : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {
        private var features: List<Feature> = emptyList()

        fun setFeatures(features: List<Feature>) {
            this.features = features
            // Rebinds every row, since no diff between the old and new lists is computed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = features.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemFeatureListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val feature = features[position]
            holder.binding.featureNameText.text = feature.displayName
            // Loads the filled SVG icon that prefers the domain's own icon, with FeaturesHandler's
            // icon as the fallback.
            holder.binding.featureIconImage.setGlideSvgImageUrlOrFallback(
                feature.svgIconFilledWithDomainPriority,
                FeaturesHandler.getFeatureIcon(feature)
            )
            // Tints only features with an entry in the map, and the map itself may be null.
            // Color.parseColor throws IllegalArgumentException for a malformed colorHex.
            AppConfig.communityFeaturesColorConfigurationMap?.get(feature.name)?.let {
                holder.binding.featureIconImage.imageTintList = ColorStateList.valueOf(Color.parseColor(it.colorHex))
            }
            // requireActivity() runs at tap time and throws IllegalStateException if the fragment
            // is no longer attached then.
            holder.binding.root.setOnClickListener { FeatureActionHelper.openFeature(requireActivity(), feature) }
        }

        inner class ViewHolder(val binding: ItemFeatureListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
