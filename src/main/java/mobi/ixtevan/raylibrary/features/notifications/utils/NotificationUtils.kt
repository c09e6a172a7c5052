package mobi.ixtevan.raylibrary.features.notifications.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.util.HashMap

import kotlin.jvm.JvmStatic

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment
import mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsFragment
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminFormDetailsFragment
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.features.notifications.model.ActionsParams
import mobi.ixtevan.raylibrary.features.notifications.model.MediaParams
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.utils.SupportedNotification.*
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.features.schedule.ui.details.SchedulesDetailsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitDetailsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

import okhttp3.internal.toLongOrDefault

object NotificationUtils {

    const val LAST_NOTIFICATION_ID = "last_notification_id"
    const val UNREAD_NOTIFICATIONS_COUNT = "UNREAD_NOTIFICATIONS_COUNT"

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GsonEntryPoint {
        // One method per binding
        fun gsonEntryPoint(): Gson
    }

    /**
     * Resolved once, when the object is first touched, so App.mContext must already be set by
     * then; touching NotificationUtils earlier fails object initialisation.
     */
    private val entryPoint: GsonEntryPoint = EntryPointAccessors.fromApplication(
        App.mContext,
        GsonEntryPoint::class.java,
    )

    /**
     * Checks featureId before featureName, so when both are present the name is ignored even if
     * the id lookup finds nothing.
     */
    public fun getFeatureForNotification(notification: Notification): Feature? {
        return if (DomainManager.getActiveDomain() != null && notification.featureId != null) {
            DomainManager.getActiveDomain().getFeatureByID(notification.featureId.toString())
        } else if (DomainManager.getActiveDomain() != null && notification.featureName != null) {
            DomainManager.getActiveDomain().getFeatureByName(notification.featureName)
        } else {
            null
        }
    }

    @JvmStatic
    fun openTenantNotification(
        context: Context?,
        supportedNotification: SupportedNotification,
        jsonParams: String?,
        callback: (() -> Unit)? = null
    ) {
        if (context != null) {
            // A null jsonParams is treated as an empty map; malformed JSON throws
            // JsonSyntaxException out of this method.
            val actionParams = Gson().fromJson<HashMap<String, Any>>(
                jsonParams,
                object : TypeToken<HashMap<String, Any>>() {}.type
            ) ?: HashMap()
            // Read once up front; most branches only act when it parses, and otherwise fall out of
            // the when and do nothing.
            val modelId = getIdFromParam(actionParams["model_id"])
            when (supportedNotification) {
                LEASE_MANAGEMENT -> {
                    if (modelId != null) {
                        LeaseManagementActivity.openLease(context, modelId)
                        return
                    }
                }

                EVENTS -> {
                    if (modelId != null) {
                        EventDetailsActivity.openEvent(context, modelId)
                        return
                    }
                }
                NEWS -> {
                    if (modelId != null) {
                        NewsDetailsFragment.openNewsDetailsFragment(context, modelId)
                        return
                    }
                }
                DUES -> {
                    if (modelId != null) {
                        DuesDetailsActivity.openDue(context, modelId)
                        return
                    }
                }
                COWORKING -> {
                    if (modelId != null) {
                        MyBookingDetailsFragment.openBooking(context, modelId)
                        return
                    }
                }
                PKG_DELIVERY -> {
                    if (modelId != null) {
                        DeliveryDetailsFragment.openDelivery(context, modelId)
                        return
                    }
                }
                DELIVERY -> {
                    if (modelId != null) {
                        OrderStatusActivity.openOrderStatus(context, modelId);
                        return
                    }
                }
                VISIT_MANAGEMENT -> {
                    if (modelId != null) {
                        VisitDetailsFragment.openVisit(context, modelId)
                        return
                    }
                }
                SCHEDULES -> {
                    // Schedules are opened by their code, not by model_id, so this branch works
                    // even when model_id is absent.
                    val scheduleCode = actionParams["code"]?.toString()
                    if (scheduleCode != null) {
                        SchedulesDetailsFragment.openScheduleDetails(context, scheduleCode)
                        return
                    }

                }
                FEED -> {
                    // Both are optional and passed through as null when missing; only the post id
                    // is required.
                    val commentId = getIdFromParam(actionParams["thread_comment_id"])
                    val replyId = getIdFromParam(actionParams["parent_id"])
                    if (modelId != null) {
                        CommentsActivity.openFeedComment(context, modelId, commentId, replyId)
                        return
                    }
                }
                PROFILES -> {
                    if (modelId != null) {
                        val postsFragment =
                            UserPostsFragment.newInstance("$modelId", "", "") as Fragment
                        FragmentContainerActivity.openFragment(context, postsFragment)
                        return
                    }
                }
                INVOICE -> {
                    if (modelId != null) {
                        val invoiceDetailsFragment = InvoiceDetailsFragment.newInstance(
                            modelId
                        ) as Fragment
                        FragmentContainerActivity.openFragment(context, invoiceDetailsFragment)
                        return
                    }
                }

                FORMS -> {
                    if (modelId != null) {
                        // Parsed as a Double because Gson turns JSON numbers into doubles in an
                        // untyped map; "12.0" and 12 both give key "12".
                        val featureId = actionParams["feature_id"]?.toString()?.toDoubleOrNull()
                        if (featureId != null) {
                            val featureName = actionParams["feature_name"]?.toString() ?: ""
                            val featureKey = featureId.toInt().toString()
                            val featurePlural = actionParams["feature_name"]?.toString() ?: ""
                            val fetchReceived =
                                actionParams["fetch_received"]?.toString()?.toBooleanStrictOrNull()
                                    ?: false
                            val formDetailsFragment = FormDetailsFragment.newInstance(
                                responseId = modelId,
                                featureKey = featureKey,
                                featureName = featureName,
                                featurePlural = featurePlural,
                                responseReceived = fetchReceived,
                            ) as Fragment
                            FragmentContainerActivity.openFragment(context, formDetailsFragment)
                        }
                        // Returns even when feature_id is missing, so a form notification without
                        // it opens nothing.
                        return
                    }
                }
                POLLS -> {
                    if (modelId != null) {
                        val takeSurveyIntent = Intent(context, SurveyIntroActivity::class.java)
                        takeSurveyIntent.putExtra("id", modelId)
                        // No return here; harmless only because POLLS is the last real action
                        // before the method ends.
                        context.startActivity(takeSurveyIntent)
                    }
                }

                METER_READING -> {
                    // These types have no screen of their own here; the caller decides what to do,
                    // and with no callback nothing happens.
                    if (callback != null) {
                        callback()
                        return
                    }
                }
                LOCKERS -> {
                    if (callback != null) {
                        callback()
                        return
                    }
                }
                ADMIN_FORMS_DETAIL -> {
                }
                ADMIN_VISIT_MANAGEMENT -> {
                }
                SECURITY_VALET -> {
                }
                UNKNOWN -> {
                }
            }
        }
    }

    @JvmStatic
    fun openAdminNotification(
        context: Context?,
        supportedNotification: SupportedNotification,
        jsonParams: String?,
        callback: (() -> Unit)? = null
    ) {
        if (context != null) {
            // Same parsing rules as the tenant path: null params give an empty map, malformed
            // params throw instead of being ignored.
            val actionParams = Gson().fromJson<HashMap<String, Any>>(
                jsonParams,
                object : TypeToken<HashMap<String, Any>>() {}.type
            ) ?: HashMap()
            val modelId = getIdFromParam(actionParams["model_id"])
            // Only admin form details and admin visits open anything for admins; every other type
            // is a deliberate no-op.
            when (supportedNotification) {
                EVENTS -> {
                }
                NEWS -> {
                }
                COWORKING -> {
                }
                DELIVERY -> {
                }
                PKG_DELIVERY -> {
                }
                INVOICE -> {
                }
                DUES -> {
                }
                VISIT_MANAGEMENT -> {
                }
                SCHEDULES -> {
                }
                FORMS -> {
                }
                POLLS -> {
                }
                PROFILES -> {
                }
                FEED -> {
                }
                LEASE_MANAGEMENT -> {
                }
                METER_READING -> {
                }
                LOCKERS -> {
                }
                ADMIN_FORMS_DETAIL -> {
                    if (modelId != null) {
                        val featureId = actionParams["feature_id"]?.toString()?.toDoubleOrNull()
                        if (featureId != null) {
                            // feature_name is passed as both the name and the plural, as in the
                            // tenant forms branch.
                            val featureNamePlural = actionParams["feature_name"]?.toString() ?: ""
                            val featureKey = featureId.toInt().toString()
                            val featurePlural = actionParams["feature_name"]?.toString() ?: ""
                            FragmentContainerActivity.openFragment(
                                context,
                                AdminFormDetailsFragment.newAdminInstance(
                                    responseId = modelId,
                                    featureKey = featureKey,
                                    featureName = featureNamePlural,
                                    featurePlural = featurePlural,
                                ) as Fragment
                            )
                        }
                    }
                }
                ADMIN_VISIT_MANAGEMENT -> {
                    if (modelId != null) {
                        AdminVisitDetailsFragment.openAdminVisit(context, modelId)
                        return
                    }
                }
                SECURITY_VALET -> {
                }
                UNKNOWN -> {
                }
            }
        }
    }

    @JvmStatic
    fun openSecurityNotification(
        context: Context?,
        supportedNotification: SupportedNotification,
        jsonParams: String?,
        callback: (() -> Unit)? = null
    ) {
        if (context != null) {
            // Parsed for symmetry with the other entry points, though only the callback is used by
            // the security path.
            val actionParams = Gson().fromJson<HashMap<String, Any>>(
                jsonParams,
                object : TypeToken<HashMap<String, Any>>() {}.type
            ) ?: HashMap()
            val modelId = getIdFromParam(actionParams["model_id"])
            when (supportedNotification) {
                EVENTS -> {
                }
                NEWS -> {
                }
                COWORKING -> {
                }
                DELIVERY -> {
                }
                PKG_DELIVERY -> {
                }
                INVOICE -> {
                }
                DUES -> {
                }
                VISIT_MANAGEMENT -> {
                }
                SCHEDULES -> {
                }
                FORMS -> {
                }
                POLLS -> {
                }
                PROFILES -> {
                }
                FEED -> {
                }
                LEASE_MANAGEMENT -> {
                }
                METER_READING -> {
                }
                LOCKERS -> {
                }
                ADMIN_FORMS_DETAIL -> {
                }
                ADMIN_VISIT_MANAGEMENT -> {
                }
                SECURITY_VALET -> {
                    if (callback != null) {
                        callback()
                    }
                }
                UNKNOWN -> {
                }
            }
        }
    }

    /**
     * Returns null on null input or on malformed JSON, which is logged rather than thrown; other
     * Gson failures still propagate.
     */
    fun parseMediaModelParams(params: String?): MediaParams? {
        if (params == null) {
            return null
        }
        try {
            // Uses the Hilt-provided Gson, unlike the open*Notification methods which build a
            // plain Gson.
            return entryPoint.gsonEntryPoint().fromJson(params, MediaParams::class.java)
        } catch (ex: JsonSyntaxException) {
            Log.d("FcmMediaParsing", ex.stackTraceToString())
        }
        return null
    }

    fun parseActionsModelParams(params: String?): ActionsParams? {
        if (params == null) {
            return null
        }
        try {
            return entryPoint.gsonEntryPoint().fromJson(params, ActionsParams::class.java)
        } catch (ex: JsonSyntaxException) {
            Log.d("NotifContactParse", ex.stackTraceToString())
        }
        return null
    }

    @JvmStatic
    fun handleFcmNotification(data: Map<String, String>) {
        Log.d("FCM MAP", data.toString())
        val id = data["id"]
        // Push payloads without an id are dropped entirely: no broadcast, no system notification,
        // no unread count.
        if (id.isNullOrEmpty()) {
            return
        }
        // A non-numeric id throws NumberFormatException here, after the empty check has passed.
        val notification = Notification(id.toLong())
        notification.featureId = data["feature_id"]?.toIntOrNull()
        notification.featureName = data["feature_key"]
        notification.title = data["title"]
        notification.message = data["body"]
        // -1 marks a missing or non-numeric type.
        notification.notificationType = data["notification_type"]?.toIntOrNull() ?: -1
        notification.params = data["params"]
        notification.mState = data["state"]
        notification.resourceType = data["resource_type"]
        notification.domainLocationId = data["domain_location_id"]?.toIntOrNull()
        data["created_at"]?.let {
            // An unparsable timestamp becomes 0 rather than failing the whole notification.
            notification.createdAt = it.toLongOrDefault(0L)
        }
        val intent = Intent()
        // Sent before the system notification so an open notifications screen can insert the item
        // right away.
        intent.action = "receive_fcm_to_fragment"
        intent.putExtra("data", notification)
        App.mContext.sendBroadcast(intent)
        // Title falls back from the payload title, to the feature's display name, to a generic
        // broadcast string; an empty title counts as missing.
        val title =
            notification.title.takeUnless { it.isNullOrEmpty() } ?: getFeatureForNotification(
                notification
            )?.displayName ?: App.mContext.getString(R.string.broadcast)
        RayNotificationManager.sendNotification(
            App.mContext,
            title,
            notification.message,
            notification
        )
        // A read-then-write increment; it is not atomic if two pushes are handled concurrently.
        SharedPreferencesHelper.put(
            UNREAD_NOTIFICATIONS_COUNT,
            SharedPreferencesHelper.getInt(UNREAD_NOTIFICATIONS_COUNT) + 1
        )
        showDotForNotificationsTab()
    }

    @JvmStatic
    fun showDotForNotificationsTab() {
        MainActivity.Companion.showNotificationsTabDot()
    }

    @JvmStatic
    fun hideDotForNotificationsTab() {
        MainActivity.Companion.hideNotificationsTabDot()
    }

    // Gson may deliver numeric ids as strings or floating-point numbers
    fun getIdFromParam(param: Any?): Int? {
        return when (param) {
            is Int -> {
                param
            }
            is String -> {
                param.toInt()
            }
            is Double -> {
                param.toInt()
            }
            is Float -> {
                param.toInt()
            }
            else -> {
                null
            }
        }
    }
}
