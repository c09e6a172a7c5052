/*
 * Shows a paged list of notifications that mixes Notification objects, the strings "new" and "old"
 * as section markers, and a trailing loader item. getItemViewType maps each entry to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each notification
 * to the setup method for its layout. Data enters only through setNotificationsWithHeaders or
 * addSingleNotification. Each builds a new list and hands it to setListWithDiff, which swaps
 * dataSet and dispatches the differences. The id of the last seen notification is kept in shared
 * preferences and decides where the markers go, while binding the loader row asks the listener for
 * the next page.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.URLEncoder

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getUserRoleWrapperList
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.customviews.CustomImageView
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.databinding.ItemAttachNotificationBinding
import mobi.ixtevan.raylibrary.databinding.ItemImageNotificationBinding
import mobi.ixtevan.raylibrary.databinding.ItemLoaderBinding
import mobi.ixtevan.raylibrary.databinding.ItemNotificationBinding
import mobi.ixtevan.raylibrary.databinding.ItemVideoNotificationBinding
import mobi.ixtevan.raylibrary.databinding.NotificationItemDividerBinding
import mobi.ixtevan.raylibrary.databinding.NotificationItemHeaderBinding
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationMediaType
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationState
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationType
import mobi.ixtevan.raylibrary.features.notifications.model.UserNotification
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationsDiffUtil
import mobi.ixtevan.raylibrary.features.notifications.utils.SupportedNotification
import mobi.ixtevan.raylibrary.features.notifications.utils.setResizableText
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.addRipple
import mobi.ixtevan.raylibrary.utils.kotlin.clearBackground
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Adapter for rendering a paginated list of notifications.
 * Supports different notification types (text, image, video, attachment) and pagination.
 */
class NotificationsAdapter(
    private val listener: NotificationsListener
) : PaginationAdapter() {


    /**
     * Fetched once when the adapter is built and read only by setupNotificationView, which treats
     * the user as subscribed when any role id equals the notification's resourceType.
     */
    private val rolesList: List<UserRoleWrapper> =
        getUserRoleWrapperList()


    /**
     * Returns the appropriate item view type based on the notification content.
     */
    override fun getItemViewType(position: Int): Int {
        // Checks run in order: a Notification picks a content layout, then the "new" and "old"
        // strings pick the header and divider, and anything else, such as the ListLoaderItem, gets
        // the loader type. For example, a MEDIA notification whose first media is VIDEO maps to 3,
        // and a text notification maps to 1.
        return when {
            this.dataSet[position] is Notification -> {
                val notification = this.dataSet[position] as Notification
                if (notification.type == NotificationType.MEDIA) {
                    // Only the first media decides the layout. Params that fail to parse, have no
                    // media or have an unlisted type fall back to the general layout, and the same
                    // params are parsed again in the setup method on each bind.
                    when (NotificationUtils.parseMediaModelParams(notification.params)?.firstMedia?.type) {
                        NotificationMediaType.ATTACHMENT -> {
                            FEEDBACK_ITEM_ATTACH
                        }
                        NotificationMediaType.IMAGE -> {
                            FEEDBACK_ITEM_IMAGE
                        }
                        NotificationMediaType.VIDEO -> {
                            FEEDBACK_ITEM_VIDEO
                        }
                        else -> {
                            FEEDBACK_ITEM_GENERAL
                        }
                    }
                } else {
                    FEEDBACK_ITEM_GENERAL
                }
            }

            // "new" is drawn with the header layout and "old" with the divider layout, so both
            // must stay literal strings in dataSet.
            this.dataSet[position] is String && this.dataSet[position] == "new" -> {
                FEEDBACK_ITEM_NEW
            }

            this.dataSet[position] is String && this.dataSet[position] == "old" -> {
                FEEDBACK_ITEM_OLD
            }

            else -> {
                ITEM_LOADER_TYPE
            }
        }
    }

    /**
     * Creates the appropriate view holder based on view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type numbers are the contract between getItemViewType and this method, and each
        // one yields its own holder class, which onBindViewHolder later matches by type.
        return when (viewType) {
            FEEDBACK_ITEM_GENERAL -> {
                val binding = ItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NotificationViewHolder(binding)
            }

            FEEDBACK_ITEM_IMAGE -> {
                val binding = ItemImageNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NotificationImageViewHolder(binding)
            }

            FEEDBACK_ITEM_VIDEO -> {
                val binding = ItemVideoNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NotificationVideoViewHolder(binding)
            }

            FEEDBACK_ITEM_ATTACH -> {
                val binding = ItemAttachNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NotificationAttachViewHolder(binding)
            }

            FEEDBACK_ITEM_NEW -> {
                val binding = NotificationItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderItemViewHolder(binding)
            }

            FEEDBACK_ITEM_OLD -> {
                val binding = NotificationItemDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DividerItemViewHolder(binding)
            }

            else -> {
                // Reached for ITEM_LOADER_TYPE and for any value not matched above.
                val binding = ItemLoaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val view = binding.root
                ListLoaderViewHolder(view)
            }
        }
    }

    /**
     * Counts header strings and the loader item as well as notifications, so positions are adapter
     * positions, not notification indexes.
     */
    override fun getItemCount(): Int {
        return this.dataSet.size
    }

    /**
     * Binds the notification data to the appropriate view holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and divider holders have no branch, because their layouts carry no per-item data.
        // Each cast to Notification holds only because getItemViewType gave that position this
        // holder's type.
        when (holder) {
            is NotificationViewHolder -> {
                val notification = this.dataSet[position] as Notification
                // A recycled holder may still hold a root listener from an earlier notification
                // and position. The image, video and attachment setups set a root listener only in
                // some states, so clearing it first keeps old clicks from leaking through.
                holder.notificationViewBinding.root.setOnClickListener(null) // Reset click listener
                setupNotificationView(holder.notificationViewBinding, notification, position)
            }

            is NotificationImageViewHolder -> {
                val notification = this.dataSet[position] as Notification
                holder.itemImageNotificationBinding.root.setOnClickListener(null) // Reset click listener
                setupImageNotificationView(holder.itemImageNotificationBinding, notification, position)
            }

            is NotificationVideoViewHolder -> {
                val notification = this.dataSet[position] as Notification
                holder.itemVideoNotificationBinding.root.setOnClickListener(null) // Reset click listener
                setupVideoNotificationView(holder.itemVideoNotificationBinding, notification,
                    position
                )
            }

            is NotificationAttachViewHolder -> {
                val notification = this.dataSet[position] as Notification
                holder.itemAttachNotificationBinding.root.setOnClickListener(null) // Reset click listener
                setupAttachNotificationView(holder.itemAttachNotificationBinding, notification,
                    position
                )
            }

            is ListLoaderViewHolder -> {
                // The loader row is present only when more pages exist. Every bind of it,
                // including a rebind after scrolling back, asks the listener to load more.
                listener.onScrollToBottom()
            }
        }
    }

    /**
     * Finds a notification by its ID and returns both the notification and its position.
     */
    fun getNotificationAndPositionById(notificationId: Long): Pair<Notification, Int>? {
        // Linear scan that returns the first Notification with a matching id, or null when none
        // matches. The index counts marker strings and the loader too, so it can be used directly
        // with notify calls.
        for (item in dataSet) {
            if (item is Notification && item.id == notificationId) {
                return Pair(item, this.dataSet.indexOf(item))
            }
        }
        return null
    }

    /**
     * Sets up the image notification view.
     */
    private fun setupImageNotificationView(
        binding: ItemImageNotificationBinding,
        notification: Notification,
        position: Int
    ) {
        val descriptionText = binding.descriptionText
        // A null message is shown as an empty string. Clicks on the text are forwarded to the
        // root, so they reach whatever root listener the branches below set, or nothing if none is
        // set.
        descriptionText.setResizableText(notification.message ?: "", 8, true)
        descriptionText.setOnClickListener {
            binding.root.performClick()
        }

        binding.dateText.text =
            DateManipulationHelper.strDateInSystemDefaultDateTimePattern(notification.createdAt)

        val mediaModel = NotificationUtils.parseMediaModelParams(notification.params)?.firstMedia
        // Unread state drives the badge, and updateNotificationToRead flips it by setting the read
        // flag and rebinding.
        if (notification.hasRead()) {
            binding.unreadBadgeImage.setGone()
        } else {
            binding.unreadBadgeImage.setVisible()
        }
        setNotificationFeatureIcon(binding.notifIconImage, notification)

        // In this layout the item body always reports a click, whatever the state, while the root
        // listener below depends on the state.
        binding.itemLayout.setOnClickListener {
            listener.onClick(notification, position)
        }

        // The preview and the zoomable carousel are set up only when the first media has a url.
        // The carousel opens with that single media item.
        mediaModel?.url?.let { imageUrl ->
            binding.mediaImage.setGlideImageUrl(imageUrl)
            binding.mediaImage.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    binding.root.context,
                    ZoomableCarouselFragment.newInstance(
                        notification.title, listOf(mediaModel), 1, null
                    )
                )
            }
        }

        // Three cases: a STAR_RATING notification is clickable and shows the arrow only until
        // reacted; any other notification whose raw featureName is a known SupportedNotification
        // gets a ripple and arrow; everything else is plain.
        if (notification.state == NotificationState.STAR_RATING) {
            binding.arrowRightImage.visibility = if (notification.hasReacted()) View.GONE else View.VISIBLE
            if (notification.hasReacted()) {
                binding.itemLayout.clearBackground()
                // Once reacted, the root stops responding, so a tap on the description forwarded
                // through performClick does nothing.
                binding.root.setOnClickListener(null)
            } else {
                binding.itemLayout.addRipple()
                binding.root.setOnClickListener {
                    listener.onClick(notification, position)
                }
            }
        } else if (SupportedNotification.fromName(notification.featureName) !=
            SupportedNotification.UNKNOWN) {

            binding.itemLayout.addRipple()
            binding.arrowRightImage.setVisible()
        } else {

            binding.itemLayout.clearBackground()
            binding.arrowRightImage.setGone()
        }
    }

    /**
     * Sets up the video notification view.
     */
    private fun setupVideoNotificationView(
        binding: ItemVideoNotificationBinding,
        notification: Notification,
        position: Int
    ) {
        val descriptionText = binding.descriptionText
        descriptionText.setResizableText(notification.message ?: "", 8, true)
        descriptionText.setOnClickListener {
            binding.root.performClick()
        }

        binding.dateText.text =
            DateManipulationHelper.strDateInSystemDefaultDateTimePattern(notification.createdAt)

        // Unlike the image and general layouts, the video layout does not set a feature icon.
        val mediaModel = NotificationUtils.parseMediaModelParams(notification.params)?.firstMedia

        if (notification.hasRead()) {
            binding.unreadBadgeImage.setGone()
        } else {
            binding.unreadBadgeImage.setVisible()
        }

        // The play overlay is shown and the url is loaded into mediaImage only when the first
        // media has a url.
        mediaModel?.url?.let { videoUrl ->
            binding.videoPlayImage.setVisible()
            binding.mediaImage.setGlideImageUrl(videoUrl)
            binding.mediaImage.setOnClickListener {
                // A tap on the video reports the click to the listener first and then opens the
                // carousel on the same media.
                listener.onClick(notification, position)
                FragmentContainerActivity.openFragment(
                    binding.root.context,
                    ZoomableCarouselFragment.newInstance(
                        notification.title, listOf(mediaModel), 1, null
                    )
                )
            }
        }

        // Only STAR_RATING notifications can be clickable or show the arrow here. Every other
        // state is drawn plain, with no arrow, whatever its feature.
        if (notification.state == NotificationState.STAR_RATING) {
            binding.arrowRightImage.visibility = if (notification.hasReacted()) View.GONE else View.VISIBLE
            if (notification.hasReacted()) {
                binding.itemLayout.clearBackground()
            } else {
                binding.itemLayout.addRipple()
                binding.root.setOnClickListener {
                    listener.onClick(notification, position)
                }
            }
        } else {
            binding.itemLayout.clearBackground()
            binding.arrowRightImage.setGone()
        }
    }

    /**
     * Sets up the attachment notification view.
     */
    private fun setupAttachNotificationView(
        binding: ItemAttachNotificationBinding,
        notification: Notification,
        position: Int
    ){
        // This ripple survives only for STAR_RATING items not yet reacted, because the final
        // branch clears the background in every other case.
        binding.itemLayout.addRipple()
        val descriptionText = binding.descriptionText
        descriptionText.setResizableText(notification.message ?: "", 8, true)
        descriptionText.setOnClickListener {
            binding.root.performClick()
        }

        binding.dateText.text =
            DateManipulationHelper.strDateInSystemDefaultDateTimePattern(notification.createdAt)

        if (notification.hasRead()) {
            binding.unreadBadgeImage.setGone()
        } else {
            binding.unreadBadgeImage.setVisible()
        }

        val mediaModel = NotificationUtils.parseMediaModelParams(notification.params)?.firstMedia

        // Holds the encoded url first and then only the lowercase extension. Both the chip icon
        // and the attachment item's extension read it.
        var type: String? = null

        mediaModel?.url?.let { attachUrl ->
            // Encode the URL first so the extension can be extracted from names with spaces
            type = try {
                URLEncoder.encode(attachUrl.substringBefore('?').substringBefore('#'), "UTF-8").replace("+", "%20")
            } catch (e: Exception) {
                // If encoding throws, the raw url goes on to extension extraction unchanged.
                attachUrl
            }
            // Lowercasing lets the substring checks below match upper-case extensions such as
            // "PDF".
            type = MimeTypeMap.getFileExtensionFromUrl(type).lowercase()
            // The getters read mediaModel and type when called. The name falls back to the
            // notification title when the media has no file name.
            val attachmentRowItem = object : AttachmentRowItem {
                override val name: String?
                    get() = mediaModel.fileName ?: notification.title
                override val url: String?
                    get() = mediaModel.url
                override val extension: String?
                    get() = type
            }
            // The first matching substring wins, so "docx" gets the doc icon, "xlsx" the xls icon
            // and "pptx" the ppt icon. "jpeg" needs its own check because it does not contain
            // "jpg".
            val iconResId = when {
                type!!.contains("csv") -> R.drawable.ic_attach_csv
                type!!.contains("doc") -> R.drawable.ic_attach_doc
                type!!.contains("jpg") -> R.drawable.ic_attach_jpg
                type!!.contains("jpeg") -> R.drawable.ic_attach_jpg
                type!!.contains("pdf") -> R.drawable.ic_attach_pdf
                type!!.contains("png") -> R.drawable.ic_attach_png
                type!!.contains("ppt") -> R.drawable.ic_attach_ppt
                type!!.contains("xls") -> R.drawable.ic_attach_xls
                type!!.contains("zip") -> R.drawable.ic_attach_zip
                else -> R.drawable.ic_attach_other
            }.let { resId ->
                ContextCompat.getDrawable(binding.root.context, resId)
            }
            binding.attachmentChip.chipIcon = iconResId
            // The chip shows the file name, or the full url when there is none.
            binding.attachmentChip.text = mediaModel.fileName ?: mediaModel.url
            binding.attachmentChip.setOnClickListener {
                // Passes the adapter position captured at bind time, together with the attachment
                // and the notification id.
                listener.onAttachClick(attachmentRowItem, notification.id, position)
            }
        }

        if (notification.state == NotificationState.STAR_RATING) {
            binding.arrowRightImage.visibility = if (notification.hasReacted()) View.GONE else View.VISIBLE
            if (notification.hasReacted()) {
                binding.itemLayout.clearBackground()
            } else {
                binding.itemLayout.addRipple()
                binding.root.setOnClickListener {
                    listener.onClick(notification, position)
                }
            }
        } else {
            binding.itemLayout.clearBackground()
            binding.arrowRightImage.setGone()
        }
    }

    private fun setupNotificationView(
        binding: ItemNotificationBinding,
        notification: Notification,
        position: Int
    ) {
        // Called on the reused icon view before setNotificationFeatureIcon sets this
        // notification's icon further down.
        binding.notifIconImage.recycle()

        val descriptionText = binding.descriptionText
        descriptionText.setResizableText(notification.message ?: "", 8, true)
        descriptionText.setOnClickListener {
            binding.root.performClick()
        }

        binding.dateText.text =
            DateManipulationHelper.strDateInSystemDefaultDateTimePattern(notification.createdAt)
        binding.itemLayout.addRipple()

        // In the general layout the root is always clickable, whatever the state, and only the
        // arrow's visibility varies below.
        binding.root.setOnClickListener {
            listener.onClick(notification, position)
        }

        if (notification.hasRead()) {
            binding.unreadBadgeImage.setGone()
        } else {
            binding.unreadBadgeImage.setVisible()
        }


        setNotificationFeatureIcon(binding.notifIconImage, notification)

        // STAR_RATING and API_CALL items show the arrow until reacted and return early, so their
        // params are never parsed for a model id.
        if(listOf(NotificationState.STAR_RATING, NotificationState.API_CALL).contains(
                notification.state)){
            binding.arrowRightImage.visibility = if (notification.hasReacted()) View.GONE else View.VISIBLE
            return
        }

        val gson = Gson()
        // Params are read as a JSON object. Malformed, empty or non-object params give no map,
        // so no model id is found.
        val paramsMap: HashMap<String, Any>? = try {
            gson.fromJson(
                notification.params,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        // With a map of Any, Gson gives JSON numbers as Double and nested objects as maps, so
        // getIdFromParam receives whatever JSON type model_id has. A null result means no target
        // id.
        val modelId = paramsMap?.get("model_id")

        val idFromParam = NotificationUtils.getIdFromParam(modelId)
        // True when any role id equals resourceType. The matched role itself is not used.
        val isSubscribed: Boolean = rolesList.find { it.id == notification.resourceType }?.let {
            return@let true
        } ?: false

        // Builds the lookup key. With the tenant resourceType, a feature "x" is looked up as "x";
        // with resourceType "r" it becomes "x@r", so support is checked per resource type.
        val featureName = if (notification.resourceType == UserRole.TENANT.value) {
            notification.featureName
        } else {
            "${notification.featureName}@${notification.resourceType}"
        }
        val supportedFeature =
            SupportedNotification.fromName(featureName)

        // The arrow appears only when all three hold: a matching role, a known feature key and an
        // id parsed from model_id.
        binding.arrowRightImage.visibility =
            if (isSubscribed && supportedFeature != SupportedNotification.UNKNOWN && idFromParam != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Sets the feature icon based on notification details.
     */
    private fun setNotificationFeatureIcon(imageView: CustomImageView, notification: Notification) {
        // Icon order: the feature's SVG with the broadcast icon as fallback; else its bundled
        // outlined icon; else, for the forms family, the active domain's forms feature icon url;
        // else the broadcast icon. With no feature found, the bundled icon is looked up by
        // featureName.
        val feature = NotificationUtils.getFeatureForNotification(notification)
        if (feature != null) {
            // Check if feature has a custom Svg icon
            if (!feature.svgIconOutlinedWithDomainPriority.isNullOrEmpty()) {
                imageView.setGlideSvgImageUrlOrFallback(
                    feature.svgIconOutlinedWithDomainPriority,
                    R.drawable.icon_broadcast
                )
            } else {
                val drawableRes = FeaturesHandler.getFeatureOutlinedIcon(feature)
                if (drawableRes != -1) {
                    imageView.setImageResource(drawableRes)
                } else if (feature.family == FAMILY_FORMS_SHORT) {
                    val fallbackFeature = DomainManager.getActiveDomain().getFeatureByName(FAMILY_FORMS_SHORT)
                    if (fallbackFeature != null && !fallbackFeature.icon.isNullOrEmpty()) {
                        imageView.setImageUrl(fallbackFeature.icon)
                    } else {
                        FeaturesHandler.getFeatureOutlinedIcon(feature).let { res ->
                            if (res != -1) {
                                imageView.setImageResource(res)
                            } else {
                                imageView.setImageResource(R.drawable.icon_broadcast)
                            }
                        }
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_broadcast)
                }
            }
        } else {
            // -1 is the not-found value of getFeatureOutlinedIcon, and a null featureName is
            // treated the same way.
            val resId = notification.featureName?.let { FeaturesHandler.getFeatureOutlinedIcon(it) } ?: -1
            if (resId != -1) {
                imageView.setImageResource(resId)
            } else {
                imageView.setImageResource(R.drawable.icon_broadcast)
            }
        }
    }

    /**
     * Sets notifications with headers for new and old items.
     */
    fun setNotificationsWithHeaders(newNotifications: List<Any>, hasMore: Boolean) {
        // Works on a copy, so the caller's list is not changed. remove drops only the first "old"
        // and the first "new" it finds.
        val list = newNotifications.toMutableList()
        val lastSeenNotificationId =
            SharedPreferencesHelper.getLong(KEY_LAST_NOTIFICATION_ID)

        // The first Notification in the list counts as the latest, and -1 means the list holds no
        // Notification.
        val maxNewNotificationId = list
            .filterIsInstance<Notification>().getOrNull(0)?.id ?: -1L

        //Removing any prior headers
        list.apply {
            remove("old")
            remove("new")
        }

        // No markers when nothing is stored yet (0), when the latest is already the stored one, or
        // when there is no Notification. Example: ids [9,8,7,6] with 7 stored give [9,8,"old",7,6]
        // and then ["new",9,8,"old",7,6]. "old" goes in first, so its index is not shifted by
        // "new".
        if (lastSeenNotificationId == 0L || lastSeenNotificationId == maxNewNotificationId
            || maxNewNotificationId == -1L) {
            // No new notifications or the latest one was already seen, don't display any header
        } else {
            val oldNotificationIndex = list.indexOfFirst { it is Notification && it.id == lastSeenNotificationId }
            if (oldNotificationIndex != -1) {
                list.add(oldNotificationIndex, "old")
            }
            list.add(0, "new")
        }
        // Storing the latest id means the next call with the same top notification shows no
        // markers.
        if (newNotifications.isNotEmpty() && lastSeenNotificationId != maxNewNotificationId) {
            SharedPreferencesHelper.putLong(KEY_LAST_NOTIFICATION_ID, maxNewNotificationId)
        }
        // hasMore decides whether a loader row is appended, and binding that row is what requests
        // the next page.
        setListWithDiff(list, hasMore)
    }

    /** Replaces the list and tells the recycler only what changed, as NotificationsDiffUtil compares them. */
    private fun setListWithDiff(list: List<Any>, addLoader: Boolean) {
        val newList = if (addLoader) list + ListLoaderItem() else list
        // The diff is taken against a snapshot of the old dataSet before it is cleared. Updates
        // are dispatched only after dataSet holds the new list, so RecyclerView reads positions
        // from the new data.
        val diff = DiffUtil.calculateDiff(NotificationsDiffUtil(dataSet.toList(), newList))
        dataSet.clear()
        dataSet.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Adds a single notification to the top of the list.
     */
    fun addSingleNotification(newNotification: Notification) {
        // A copy is edited and handed to setListWithDiff, so dataSet itself is not changed mid-way.
        val list = this.dataSet.toMutableList()

        // Removing any prior headers
        val newRemoved = list.remove("new")
        // Without an existing "new" marker, everything already shown becomes "old". For example
        // [n5, n4] turns into ["new", n6, "old", n5, n4], while ["new", n5, "old", n4] turns into
        // ["new", n6, n5, "old", n4].
        if (!newRemoved && list.size > 0) {
            list.add(0, "old")
        }

        list.add(0, newNotification)
        list.add(0, "new")

        // No loader is added, but a loader already in dataSet stays, because it was copied with
        // the rest.
        setListWithDiff(list, false)
        // Recording this id as last seen makes a later setNotificationsWithHeaders with it on top
        // show no markers.
        SharedPreferencesHelper.putLong(KEY_LAST_NOTIFICATION_ID, newNotification.id)
    }

    /**
     * Marks a notification as read.
     */
    fun updateNotificationToRead(position: Int) {
        // Only an empty list is guarded here. The read flag is set to 1 by replacing
        // userNotification, and the existing hasReacted is kept, or 0 when absent. A
        // non-Notification position is left as is but still rebound.
        if (dataSet.isNotEmpty()) {
            (dataSet[position] as? Notification)?.userNotification =
                UserNotification(1,
                    (dataSet[position] as? Notification)?.userNotification?.hasReacted
                        ?: 0
                )
            notifyItemChanged(position, null) // Use null to force full rebind
        }
    }

    /**
     * Updates a notification to indicate it has been reacted to.
     */
    fun updateToReacted(position: Int) {
        (dataSet[position] as? Notification)?.userNotification?.hasReacted = 1
        // Changes nothing when the item is not a Notification or has no userNotification, yet the
        // row is still rebound.
        notifyItemChanged(position, null) // Use null to force full rebind
    }

    // ViewHolders for each item type
    class DividerItemViewHolder(
        val binding: NotificationItemDividerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Has no bind branch, because the header layout shows only fixed content.
     */
    class HeaderItemViewHolder(
        val binding: NotificationItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class NotificationViewHolder(
        val notificationViewBinding: ItemNotificationBinding
    ) : RecyclerView.ViewHolder(notificationViewBinding.root)

    class NotificationImageViewHolder(
        val itemImageNotificationBinding: ItemImageNotificationBinding
    ) : RecyclerView.ViewHolder(itemImageNotificationBinding.root)

    class NotificationVideoViewHolder(
        val itemVideoNotificationBinding: ItemVideoNotificationBinding
    ) : RecyclerView.ViewHolder(itemVideoNotificationBinding.root)

    class NotificationAttachViewHolder(
        val itemAttachNotificationBinding: ItemAttachNotificationBinding
    ) : RecyclerView.ViewHolder(itemAttachNotificationBinding.root)

    /**
     * The view type numbers only need to be distinct, since getItemViewType and onCreateViewHolder
     * use them as shared keys. FAMILY_FORMS_SHORT is compared against a feature's family and also
     * used as a feature name in the active domain lookup.
     */
    private companion object {
        // View types
        const val FEEDBACK_ITEM_GENERAL = 1
        const val FEEDBACK_ITEM_IMAGE = 2
        const val FEEDBACK_ITEM_VIDEO = 3
        const val FEEDBACK_ITEM_ATTACH = 4
        const val FEEDBACK_ITEM_NEW = 5
        const val FEEDBACK_ITEM_OLD = 6
        const val ITEM_LOADER_TYPE = 7

        const val KEY_LAST_NOTIFICATION_ID = "last_notification_id"
        const val FAMILY_FORMS_SHORT = "forms"
    }
}
