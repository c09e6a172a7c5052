/*
 * Runs one repository call against the test server with a forced HTTP status, then checks the
 * Result that safeApiCall maps it to and the local broadcasts that mapping sends. The repository
 * is built from NetworkModule's own providers, so the request goes through the same client,
 * interceptors and Gson as in the app. A receiver registered for the logout and update-needed
 * actions records every broadcast.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.runBlocking
import mobi.ixtevan.raylibrary.ServerTest
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.di.NetworkModule
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** safeApiCall's mapping of failed calls, through a repository of the tree on the app's Retrofit. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest : ServerTest() {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Cleared at the start of each failWith, so it holds only the broadcasts from that one call.
     */
    private val heard = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            heard.add(intent)
        }
    }
    /**
     * Wired from the module's providers: the two interceptors go into the client, and the client
     * and Gson go into Retrofit.
     */
    private val repo = NetworkModule().let { m ->
        NewsRepository(app, m.provideRetrofit(m.provideHttpClient(m.provideCustomRequestInterceptor(), m.provideNetworkInterceptor()), m.provideGson()))
    }

    @Before
    fun listen() {
        val filter = IntentFilter("logout")
        filter.addAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED")
        // Registered before each test and removed after it, so receivers do not pile up from test
        // to test.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter)
    }

    @After
    fun stopListening() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
    }

    private fun failWith(status: Int): Result<*> {
        heard.clear()
        server.failWith = status
        // The call suspends, and runBlocking waits for its Result.
        val result = runBlocking { repo.getNews(1, null) }
        server.failWith = 0
        // Local broadcasts are delivered on the main looper, so idling it lets the receiver record
        // them before the result is checked.
        ShadowLooper.idleMainLooper()
        return result
    }

    @Test
    fun failedCallsMapToErrorsByStatus() {
        // a server error: a generic Error, nothing broadcast
        val error = failWith(500) as Result.Error
        assertEquals(ApiErrors.ERROR_GENERIC.code, error.code)
        assertEquals("Error", error.title)
        assertEquals("Something went wrong", error.message)
        assertTrue(heard.isEmpty())
        // 300: subscription required has its own result
        assertTrue(failWith(300) is Result.ErrorSubscriptionRequired)

        // A 401 yields an Error and exactly one logout broadcast.
        failWith(401) as Result.Error
        assertEquals(listOf("logout"), heard.map { it.action })

        // 405: the update dialog goes by broadcast (defaults when the body has no meta.update)
        val update = failWith(405) as Result.Error
        // The message stays null because the text travels in the broadcast instead.
        assertNull(update.message)
        // Only the update broadcast is sent; no logout comes with it.
        assertEquals(1, heard.size)
        assertEquals("Update Required!", heard[0].getStringExtra("title"))
        // With no update data in the body, the link falls back to the store page for this app's
        // own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, heard[0].getStringExtra("url"))

        // CSC required: no text, the caller asks for the code
        val csc = failWith(398) as Result.Error
        assertNull(csc.message)
        assertEquals(ApiErrors.ERROR_CSC_REQUIRED_CODE.code, csc.code)
    }
}
