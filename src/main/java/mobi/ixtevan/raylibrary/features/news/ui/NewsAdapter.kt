/*
 * Binds news to one of two row layouts, chosen once per adapter by isBanner, so NewsFragment uses
 * one instance for the banner strip and another for the list. setItems swaps the whole list and
 * redraws. Each bind fills the data binding variable and the title, date and image views, and
 * sends taps to onNewsClicked.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemNewsBannerBinding
import mobi.ixtevan.raylibrary.databinding.ItemNewsBinding
import mobi.ixtevan.raylibrary.features.news.model.News
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

/**
 * News rows (item_news) or featured banners (item_news_banner); a tap opens the news item.
 */
class NewsAdapter(
    private val isBanner: Boolean,
    private val onNewsClicked: (News) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<News> = emptyList()

    fun setItems(items: List<News>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // There is a single view type, so isBanner alone decides the layout for every row.
        return if (isBanner) {
            BannerViewHolder(ItemNewsBannerBinding.inflate(inflater, parent, false))
        } else {
            NewsViewHolder(ItemNewsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = items[position]
        // The holder type follows isBanner, so only one branch runs for a given adapter.
        when (holder) {
            is BannerViewHolder -> {
                holder.binding.myBannerItem = news
                holder.binding.bannerTitleText.text = news.title
                holder.binding.bannerImage.setGlideImageUrl(news.imageMain, R.drawable.item_news_banners_placeholder)
                holder.binding.root.setOnClickListener { onNewsClicked(news) }
            }
            is NewsViewHolder -> {
                holder.binding.myNewItem = news
                holder.binding.newsTitleText.text = news.title
                holder.binding.newsDateText.text = formatDate(news.createdAt)
                holder.binding.newsImage.setGlideImageUrl(news.imageMain, R.drawable.item_news_banners_placeholder)
                // Set on each bind, so a recycled row opens the news now bound to it.
                holder.binding.root.setOnClickListener { onNewsClicked(news) }
            }
        }
    }

    class NewsViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(val binding: ItemNewsBannerBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun formatDate(date: String?): String? {
            // A null or empty date gives null, leaving the text empty; a date the converter cannot
            // reformat is shown unchanged.
            if (date.isNullOrEmpty()) return null
            return StringDateConverter.changeFormat(date, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DATE_FORMAT_2)
                ?: date
        }
    }
}
