/*
 * Shows one news item chosen by the id in its arguments. onCreate reads the id. onCreateView binds
 * the layout to NewsDetailsViewModel. onViewCreated hides the content, starts observing news, and
 * then either fetches the item or shows the no-data state. showNews fills the title, date, HTML
 * body and optional image once the item arrives.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentNewsDetailsBinding
import mobi.ixtevan.raylibrary.features.news.model.News
import mobi.ixtevan.raylibrary.features.news.ui.NewsAdapter
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * One news item (ARG_NEWS_ID): image, title, date and text.
 */
@AndroidEntryPoint
class NewsDetailsFragment : Hilt_NewsDetailsFragment<NewsDetailsViewModel>() {

    override val viewModel: NewsDetailsViewModel by viewModels()

    private var _binding: FragmentNewsDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is used outside that
     * span.
     */
    private val binding get() = _binding!!
    /**
     * -1 means no id was given.
     */
    private var newsId = -1

    companion object {
        const val ARG_NEWS_ID = "ARG_NEWS_ID"

        @JvmStatic
        fun newInstance(newsId: Int): NewsDetailsFragment {
            return NewsDetailsFragment().apply {
                // The id is kept in the arguments so it survives when the fragment is recreated.
                arguments = Bundle().apply { putInt(ARG_NEWS_ID, newsId) }
            }
        }

        /** Opens the news item on its own screen. */
        @JvmStatic
        fun openNewsDetailsFragment(context: Context, newsId: Int) {
            FragmentContainerActivity.openFragment(context, newInstance(newsId))
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(Feature.getDisplayNameByName("news"), RayToolbar.Type.SUB, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give -1.
        newsId = arguments?.getInt(ARG_NEWS_ID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsDetailsBinding.inflate(inflater, container, false)
        // The view's lifecycle owner lets the layout's LiveData bindings update, and they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content stays hidden until an item arrives, so empty fields never show.
        binding.contentScrollView.visibility = View.GONE
        // Observed on the view's lifecycle so updates stop at onDestroyView; null values are
        // skipped.
        viewModel.news.observe(viewLifecycleOwner) { news -> news?.let { showNews(it) } }
        // Any id of 0 or less, including the -1 default, never reaches the repository and shows no
        // data instead.
        if (newsId > 0) {
            viewModel.fetchNews(newsId)
        } else {
            viewModel.showNoData.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held.
        _binding = null
    }

    private fun showNews(news: News) {
        binding.contentScrollView.visibility = View.VISIBLE
        binding.newsTitleText.text = news.title
        binding.newsDateText.text = NewsAdapter.formatDate(news.createdAt)
        // A null description gives empty text; otherwise the HTML is rendered in compact mode.
        binding.newsBodyText.text = HtmlCompat.fromHtml(news.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        // With no image URL the image view is hidden, so no placeholder shows.
        if (news.imageMain.isNullOrEmpty()) {
            binding.newsImage.visibility = View.GONE
        } else {
            binding.newsImage.visibility = View.VISIBLE
            binding.newsImage.setGlideImageUrl(news.imageMain, R.drawable.item_news_banners_placeholder)
        }
    }
}
