/*
 * Loads pages of selectable rows from a URL and lets the user check them. onViewCreated sets up
 * the toolbar's done action, the list and a scroll listener, then loads the first page.
 * loadNextPage fetches on the IO dispatcher, appends the rows and advances page, guarded by
 * loading and hasMore. selected is shared by the adapter's toggles and the done action, and starts
 * with the rows given to newInstance. The arguments live only in fields set by newInstance, so an
 * instance made through the empty constructor starts with an empty url and a null typeToken.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.ApiHeadersHandler
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Paged list of people (contacts and the like) read from [url] page by page, where the user checks
 * one or more rows and confirms with the toolbar's done button. Each page is
 * `{meta, response: {<items array>, hasMore}}`; the first array of the response object holds the
 * rows, parsed with the given type token. The chosen rows go to the listener of [selectionPair],
 * whose list also gives the rows checked when the screen opens.
 */
class ListItemsWithSelectionFragment : Fragment() {

    /**
     * An empty or malformed url makes every fetch fail, which ends paging after the first attempt.
     */
    private var url: String = ""
    private var title: String = ""
    private var isMultipleSelection: Boolean = true
    /**
     * Tells Gson which list type to parse each page's array into. Elements that do not implement
     * SelectionListItem are dropped after parsing.
     */
    private var typeToken: TypeToken<*>? = null
    /**
     * first receives the chosen rows when the user taps done; second lists the rows checked when
     * the screen opens.
     */
    private var selectionPair: Pair<SelectionListener, List<SelectionListItem>>? = null

    private val items = mutableListOf<SelectionListItem>()
    /**
     * The rows currently checked. Rows are compared by userId when the checked row has one,
     * otherwise by equality, so a preselected copy with the same id counts as checked.
     */
    private val selected = mutableListOf<SelectionListItem>()
    /**
     * Next page to request. It starts at 1 and rises only after a page arrives.
     */
    private var page = 1
    /**
     * Cleared when a fetch fails; otherwise fetchPage sets it from each reply.
     */
    private var hasMore = true
    /**
     * Keeps the scroll listener from starting a second fetch while one is running.
     */
    private var loading = false

    private lateinit var adapter: SelectionAdapter
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView

    companion object {
        /**
         * Seeds selected straight away, so the passed rows show as checked when they arrive.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            title: String,
            isMultipleSelection: Boolean,
            typeToken: TypeToken<*>,
            selectionPair: Pair<SelectionListener, List<SelectionListItem>>
        ): ListItemsWithSelectionFragment = ListItemsWithSelectionFragment().apply {
            this.url = url
            this.title = title
            this.isMultipleSelection = isMultipleSelection
            this.typeToken = typeToken
            this.selectionPair = selectionPair
            selected.addAll(selectionPair.second)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list_items_with_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = ViewCompat.requireViewById<RayToolbar>(view, R.id.toolbar)
        toolbar.setupHeader(requireActivity(), ToolbarConfig(title, RayToolbar.Type.MAIN, true))
        // Hands the listener a copy of selected and leaves the screen; the listener is called even
        // if nothing changed.
        toolbar.setRightText(getString(R.string.done), false) {
            selectionPair?.first?.onSelectionDone(selected.toList())
            parentFragmentManager.popBackStack()
        }
        progress = ViewCompat.requireViewById(view, R.id.loading_progress)
        emptyText = ViewCompat.requireViewById(view, R.id.no_data_text)
        val recycler = ViewCompat.requireViewById<RecyclerView>(view, R.id.items_recycler)
        adapter = SelectionAdapter()
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll callback while the list is at its bottom; the guards in
                // loadNextPage drop the repeats.
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        // Loads the first page here; later pages come from the scroll listener.
        loadNextPage()
    }

    /**
     * A checked row matches when both rows have the same non-null userId, or when the two are
     * equal. For example, two objects with userId 7 count as one.
     */
    private fun isSelected(item: SelectionListItem) =
        selected.any { it.userId != null && it.userId == item.userId || it == item }

    private fun loadNextPage() {
        // Stops parallel loads, and stops requests after the last page.
        if (loading || !hasMore) return
        loading = true
        progress.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // The blocking call runs on the IO dispatcher; the rest of the block continues on the
            // main thread of the view lifecycle's scope.
            val pageItems = withContext(Dispatchers.IO) { fetchPage(page) }
            // Cleared before anything else, so the flag is reset on both the success and the
            // failure paths.
            loading = false
            // Returns if the view is gone, before touching its widgets.
            if (view == null) return@launch
            progress.visibility = View.GONE
            // A failed page ends paging for good: with hasMore false, scrolling asks for nothing
            // more.
            if (pageItems == null) {
                hasMore = false
            } else {
                // page advances only on success; fetchPage has already updated hasMore from the
                // reply.
                page++
                items.addAll(pageItems)
                // Refreshes the whole list, so the rows appended at the end redraw along with the
                // rest.
                adapter.notifyDataSetChanged()
            }
            // The empty text shows only while no page has brought any rows, for example when the
            // first page has an empty array.
            emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null when the page could not be read; the list then stops asking for more.
     */
    private fun fetchPage(page: Int): List<SelectionListItem>? = try {
        // A malformed url makes toHttpUrlOrNull return null, and the !! then throws into the catch
        // below, so the page reads as failed. page and domain_id are added after any query
        // parameters already in the url.
        val httpUrl = url.toHttpUrlOrNull()!!.newBuilder()
            .addQueryParameter("page", page.toString())
            .addQueryParameter("domain_id", DomainManager.getActiveDomainId())
            .build()
        val requestBuilder = Request.Builder().url(httpUrl).get()
        ApiHeadersHandler.getHeadersMap(true).forEach { (key, value) -> requestBuilder.addHeader(key, value) }
        val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
        // execute blocks until the reply arrives, which is why fetchPage runs on Dispatchers.IO.
        // use closes the response afterwards.
        client.newCall(requestBuilder.build()).execute().use { response ->
            val body = response.body?.string()
            // A status outside the success range, or a missing body, counts as a failed page.
            if (!response.isSuccessful || body == null) {
                null
            } else {
                val json = Gson().fromJson(body, JsonObject::class.java)
                // Reads from the "response" object when present, otherwise from the top level, so
                // both wrapped and bare replies work.
                val responseObject = json.getAsJsonObject("response") ?: json
                // Accepts either hasMore or has_more. A missing or null flag means no more pages,
                // so a reply with only an items array loads just one page.
                hasMore = responseObject.get("hasMore")?.takeIf { !it.isJsonNull }?.asBoolean
                    ?: responseObject.get("has_more")?.takeIf { !it.isJsonNull }?.asBoolean
                    ?: false
                // Takes the first array-valued field in the object's order, whatever its name. For
                // example, "contacts" in {contacts: [...], hasMore: true}.
                val array = responseObject.entrySet().firstOrNull { it.value.isJsonArray }?.value as? JsonArray
                // When there is no array, the page is empty but still counts as loaded, so page
                // still advances.
                if (array == null) emptyList() else {
                    // Parses with the token given to newInstance; elements that do not implement
                    // SelectionListItem are dropped without notice.
                    val parsed: List<*> = Gson().fromJson(array, typeToken!!.type)
                    parsed.filterIsInstance<SelectionListItem>()
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including bad JSON or a null token, yields null and so ends paging.
        null
    }

    /**
     * Binds rows from items and toggles entries in selected. Every toggle redraws the whole list,
     * so in single-selection mode the previously checked row clears.
     */
    private inner class SelectionAdapter : RecyclerView.Adapter<SelectionAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val initials: TextView = ViewCompat.requireViewById(view, R.id.initials_text)
            val avatar: ImageView = ViewCompat.requireViewById(view, R.id.avatar_image)
            val name: TextView = ViewCompat.requireViewById(view, R.id.name_text)
            val info: TextView = ViewCompat.requireViewById(view, R.id.info_text)
            val check: CheckBox = ViewCompat.requireViewById(view, R.id.selection_check)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_selection_list, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            holder.name.text = item.displayName
            holder.info.text = item.secondaryInfo ?: ""
            // The text is set either way, but the line is hidden when it is blank.
            holder.info.visibility = if (item.secondaryInfo.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.initials.text = item.initials ?: ""
            holder.avatar.setImageResource(item.placeholderDrawable)
            // Removes any earlier change listener before isChecked is set, so setting the state on
            // a recycled row fires none.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.isChecked = isSelected(item)
            // Removes every entry that matches the item, or adds the item. In single-selection
            // mode the list is emptied first, so at most one row stays checked.
            val toggle = {
                if (isSelected(item)) {
                    selected.removeAll { it.userId != null && it.userId == item.userId || it == item }
                } else {
                    if (!isMultipleSelection) selected.clear()
                    selected.add(item)
                }
                notifyDataSetChanged()
            }
            // Both the checkbox and the whole row toggle the selection. The checkbox flips itself
            // on click, and the redraw then sets it from selected.
            holder.check.setOnClickListener { toggle() }
            holder.itemView.setOnClickListener { toggle() }
        }
    }
}
