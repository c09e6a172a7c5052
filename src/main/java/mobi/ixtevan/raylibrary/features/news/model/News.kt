package mobi.ixtevan.raylibrary.features.news.model

import java.io.Serializable

/**
 * A news item of the active domain. description may be HTML; createdAt is in the API date
 * format.
 */
data class News(
    val id: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val imageMain: String? = null,
    val createdAt: String? = null,
    val discussionId: Int? = null,
    val isFeatured: Int = 0
) : Serializable
