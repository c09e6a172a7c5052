/*
 * Feeds parsed pages and failed requests through PaginationSingleApiWrapper into a recording list
 * view and a bare pagination presenter. It checks that successive pages append, that an empty last
 * page reports "no items found", and how HTTP failures are classified. The success path uses
 * Single.just, so each page arrives synchronously inside subscribeWith. The failure path builds
 * the app's real Retrofit chain from NetworkModule and makes the server fail with a chosen status.
 * An expired session is detected through a local "logout" broadcast instead of an error shown on
 * screen.
 */
package mobi.ixtevan.raylibrary.data.api.apiwrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract;
import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.di.NetworkModule;
import mobi.ixtevan.raylibrary.features.recents.api.GetUpvotesResponse;
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService;
import mobi.ixtevan.raylibrary.features.recents.model.FeedLike;

/**
 * A page of a paginated list through PaginationSingleApiWrapper into the pagination presenter, and
 * failed calls of the app's Retrofit (NetworkModule) mapped by ApiErrorHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class PaginationSingleApiWrapperTest extends ServerTest {

    /** Records what the wrapper and presenter tell the list screen. */
    static final class ListView implements PaginationContract.View {
        /**
         * Log of setItems and setError calls in arrival order, compared as a whole list by the
         * assertions.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Not final because a call with clearOldList set replaces this list rather than clearing
         * it.
         */
        List<Object> items = new ArrayList<>();
        /**
         * Throwables passed to handleApiErrorResponseByType; failWith returns the first one.
         */
        final List<Throwable> shown = new ArrayList<>();

        @Override
        public void setItems(List<?> items, boolean hasMore, boolean clearOldList) {
            // The first page replaces the list and later pages add to it: 2 items, then 1 more
            // gives 3.
            if (clearOldList) this.items = new ArrayList<>();
            this.items.addAll(items);
            calls.add("items hasMore=" + hasMore + " clear=" + clearOldList);
        }

        @Override
        public void setLoadingComplete(boolean notifyAdapter) {
        }

        @Override
        public void onScrolledToBottom() {
        }

        @Override
        public void setError(int errorMessage) {
            calls.add("error " + errorMessage);
        }

        @Override
        public void setContentLoading() {
        }

        @Override
        public void handleApiErrorResponseByType(Throwable t) {
            shown.add(t);
        }
    }

    /**
     * All collaborators are built directly from NetworkModule, without the app's dependency graph.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NetworkModule network = new NetworkModule();
    private final Gson gson = network.provideGson();
    private final ListView view = new ListView();
    /**
     * Attaching and stopping do nothing, so only the presenter's own paging state affects what the
     * wrapper reports.
     */
    private final PaginationPresenterImpl<PaginationContract.View> presenter = new PaginationPresenterImpl<PaginationContract.View>() {
        @Override
        public void onViewAttached(PaginationContract.View view) {
        }

        @Override
        public void onViewStopped() {
        }
    };

    /**
     * Uses the app's Gson, so snake_case keys such as has_more and user_full_name map the way
     * production parsing maps them.
     */
    private GetUpvotesResponse page(String json) {
        return gson.fromJson(json, GetUpvotesResponse.class);
    }

    @Test
    public void pagesAppendUntilAnEmptyPage() {
        presenter.onViewStarted();
        GetUpvotesResponse first = page("{\"items\":[{\"id\":1,\"user_id\":7,\"user_full_name\":\"Ana Ray\"},"
                + "{\"id\":2,\"user_id\":8}],\"has_more\":true,\"current_page\":1}");
        // Single.just emits while subscribeWith runs, so the items can be asserted straight away.
        Single.just(first).subscribeWith(new PaginationSingleApiWrapper<>(view, presenter));
        assertEquals(2, view.items.size());
        FeedLike like = (FeedLike) view.items.get(0);
        assertEquals(7, like.getUserId());
        assertEquals("Ana Ray", like.getUserFullName());
        // The second item has no user_full_name key, so the parsed field stays null.
        assertNull(((FeedLike) view.items.get(1)).getUserFullName());

        // Each later page follows a scroll to the bottom; the log shows the second page arriving
        // with clear=false.
        presenter.onScrolledToBottom();
        Single.just(page("{\"items\":[{\"id\":3,\"user_id\":9}],\"has_more\":true,\"current_page\":2}"))
                .subscribeWith(new PaginationSingleApiWrapper<>(view, presenter));
        assertEquals(3, view.items.size());

        presenter.onScrolledToBottom();
        // An empty final page with has_more false makes no setItems call and produces the
        // no_items_found error, which is the third log entry.
        Single.just(page("{\"items\":[],\"has_more\":false,\"current_page\":3}"))
                .subscribeWith(new PaginationSingleApiWrapper<>(view, presenter));
        assertEquals(List.of("items hasMore=true clear=true", "items hasMore=true clear=false",
                "error " + R.string.no_items_found), view.calls);
    }

    /**
     * Clears both logs, then sends one upvotes request through the full interceptor chain while
     * the server fails with the given status. The assertion made right after subscribing relies on
     * the request having finished by the time subscribeWith returns. Every status must give
     * exactly one an_error_has_occurred entry. The method returns the throwable given to the error
     * handler, or null when none was given.
     */
    private Throwable failWith(int status) {
        view.shown.clear();
        view.calls.clear();
        RecentsService service = network.provideRecentsService(network.provideRetrofit(
                network.provideHttpClient(network.provideCustomRequestInterceptor(), network.provideNetworkInterceptor()), gson));
        server.failWith = status;
        service.getUpvotes(1, 1).subscribeWith(new PaginationSingleApiWrapper<>(view, presenter));
        // The failure is switched off again so later requests in the same test succeed.
        server.failWith = 0;
        assertEquals(List.of("error " + R.string.an_error_has_occurred), view.calls);
        return view.shown.isEmpty() ? null : view.shown.get(0);
    }

    @Test
    public void failedPagesAreMappedByStatus() {
        presenter.onViewStarted();
        List<String> logout = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                logout.add(intent.getAction());
            }
        };
        // The receiver only collects actions; it is unregistered in the finally block so a failed
        // assertion does not leave it registered.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("logout"));
        try {
            // an expired session shows nothing itself: it signs the user out
            assertNull(failWith(401));
            // LocalBroadcastManager delivers through the main looper, so the logout action only
            // arrives after the looper is idled.
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("logout"), logout);

            // 404 is a bad request carrying the generic error dialog; 500 is a bad response; 465
            // asks for an update.
            ApiErrorResponse badRequest = (ApiErrorResponse) failWith(404);
            assertEquals(ApiErrorType.BAD_REQUEST, badRequest.getType());
            assertEquals("Error", badRequest.getDialogData().getTitle());
            assertEquals("Something went wrong", badRequest.getDialogData().getMessage());

            assertEquals(ApiErrorType.BAD_RESPONSE, ((ApiErrorResponse) failWith(500)).getType());
            assertEquals(ApiErrorType.UPDATE_NEEDED, ((ApiErrorResponse) failWith(465)).getType());
        } finally {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        }
        // The last recorded request is the upvotes GET, which shows that the failures went through
        // real HTTP calls.
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("GET /api/v2/Feed/GetUpvotes"));
    }
}
