/*
 * Shows a horizontal banner strip and a vertical news list inside a scroll view, both fed from
 * NewsViewModel's LiveData. Pull to refresh and the first creation call refresh, and reaching the
 * bottom of the scroll view asks for the next page. Taps in either list open NewsDetailsFragment
 * with the news id.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentNewsBinding
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The news feature: featured banners on top, then the news, paged as the list is scrolled; a
 * news item opens its details.
 */
@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<NewsViewModel>() {

    override val viewModel: NewsViewModel by viewModels()

    private var _binding: FragmentNewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that it throws.
     */
    private val binding get() = _binding!!

    private val newsAdapter = NewsAdapter(false) { openNews(it.id) }
    private val bannersAdapter = NewsAdapter(true) { openNews(it.id) }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(Feature.getDisplayNameByName("news"), RayToolbar.Type.SUB, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newsRecycler.layoutManager = LinearLayoutManager(requireContext())
        // With its own scrolling off, the list moves with the scroll view, whose listener below
        // detects the end.
        binding.newsRecycler.isNestedScrollingEnabled = false
        binding.newsRecycler.adapter = newsAdapter
        binding.bannersRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, LanguageHandler.isRtl())
        binding.bannersRecycler.adapter = bannersAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; refresh runs without it.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.refresh()
        }
        binding.scrollView.setOnScrollChangeListener { v: View, _: Int, _: Int, _: Int, _: Int ->
            if (!v.canScrollVertically(1)) {
                viewModel.loadNextPage()
            }
        }

        viewModel.news.observe(viewLifecycleOwner) { newsAdapter.setItems(it ?: emptyList()) }
        viewModel.banners.observe(viewLifecycleOwner) {
            bannersAdapter.setItems(it ?: emptyList())
            // The strip is hidden when there are no banners.
            binding.bannersRecycler.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Loads only on first creation; after recreation the view model still holds its data.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    private fun openNews(newsId: Int) {
        FragmentContainerActivity.openFragment(requireContext(), NewsDetailsFragment.newInstance(newsId))
    }
}
