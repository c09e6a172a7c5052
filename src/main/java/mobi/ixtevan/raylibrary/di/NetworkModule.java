/*
 * Builds the HTTP stack behind the Retrofit services. Each call first passes the base rewrite that
 * buildRetrofit puts in front, then the header interceptor, then the logger on every network
 * attempt. The main-API services share one Retrofit, while CoworkingService gets a second one over
 * a copy of the same client; both copies keep its interceptors, timeouts and connection pool.
 * Server bases live in RayUrlServer and are read afresh per request, so only the base each
 * Retrofit was built on is held here.
 */
package mobi.ixtevan.raylibrary.di;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService;
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService;
import mobi.ixtevan.raylibrary.data.api.ApiHeadersHandler;
import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService;
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;
import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;
import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;
import mobi.ixtevan.raylibrary.features.invoices.api.InvoiceService;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseManagementService;
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService;
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService;
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService;
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService;
import mobi.ixtevan.raylibrary.features.redeemgifts.api.RedeemGiftsService;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP for the Retrofit services: one OkHttp client carrying the app's headers, a Gson that maps
 * camelCase fields to the server's snake_case keys, and the services.
 *
 * The services of the API (paths "v1/..." and "v2/...") sit on RayUrlServer's main URL + "/api/";
 * CoworkingService (paths "resources...") sits on the gateway URL. Both bases are read from
 * RayUrlServer for every call, so a server switch after start-up (AppConfig, tests) is followed
 * by services that were created before it.
 */
@Module
@InstallIn(SingletonComponent.class)
public class NetworkModule {
    private static final String TAG = "NetworkModule";

    /**
     * Used for connect, read and write alike; each is a separate limit, not a total for the whole
     * call.
     */
    private static final long TIMEOUT_SECONDS = 60;

    @Provides
    @Singleton
    public Gson provideGson() {
        // Applied when reading and writing JSON: a field displayName is read from and written as
        // display_name, unless the field sets its own @SerializedName.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    /**
     * Adds the headers of ApiHeadersHandler (language, app, platform, agent, universal version,
     * session when there is one, device id) and the active domain as domain_id to requests for the
     * app's own servers. Requests to other hosts (images, files) go out untouched.
     */
    @Provides
    @Named("customRequestInterceptor")
    public Interceptor provideCustomRequestInterceptor() {
        // A new object per injection; the singleton client keeps the one it was given.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Only host and port are compared, so a request to the app's server on any path or
                // scheme still gets the headers.
                if (!isAppServer(request.url())) {
                    return chain.proceed(request);
                }
                Request.Builder builder = request.newBuilder();
                Map<String, String> headers;
                try {
                    // Interceptor.intercept may only throw IOException, so any failure while
                    // building the headers is wrapped and the call fails through OkHttp's usual
                    // error path.
                    headers = ApiHeadersHandler.getHeadersMap(false);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Request.Builder.header rejects a null value, so absent entries are skipped;
                    // header also replaces a same-named header set by the service, so the
                    // handler's value wins.
                    if (header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
                String domainId = DomainManager.getActiveDomainId();
                // An explicit domain_id in the call wins: with active domain 7, v1/feed?page=2
                // becomes v1/feed?page=2&domain_id=7, while v1/feed?domain_id=3 is left as it is;
                // a null or empty active domain adds nothing.
                if (!TextUtils.isEmpty(domainId) && request.url().queryParameter("domain_id") == null) {
                    builder.url(request.url().newBuilder().addQueryParameter("domain_id", domainId).build());
                }
                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * Logs each exchange with the server (method, URL, status, duration) at debug level.
     */
    @Provides
    @Named("networkInterceptor")
    public Interceptor provideNetworkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // As a network interceptor this runs for each attempt actually sent, redirect hops
                // included, and sees the final URL with domain_id; tookMs stops when the headers
                // arrive, because the body is read later by the converter.
                long start = System.nanoTime();
                Response response = chain.proceed(request);
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + "ms)");
                return response;
            }
        };
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(@Named("customRequestInterceptor") Interceptor customRequestInterceptor,
                                          @Named("networkInterceptor") Interceptor networkInterceptor) {
        // addInterceptor runs once per call, before redirects and retries; addNetworkInterceptor
        // runs on each network attempt, after OkHttp has added its own headers.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(customRequestInterceptor)
                .addNetworkInterceptor(networkInterceptor)
                .build();
    }

    /**
     * The Retrofit of the API services, on the main URL + "/api/".
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient httpClient, Gson gson) {
        return buildRetrofit(httpClient, gson, new BaseUrl() {
            @Override
            public String get() {
                // Read once here to fix the Retrofit's base, and again on every request by
                // CurrentBaseUrlInterceptor through this same object.
                return RayUrlServer.getMainUrlWithoutVersion();
            }
        });
    }

    @Provides
    @Singleton
    public AuthenticationService provideAuthenticationService(Retrofit retrofit) {
        // The main-API services share this Retrofit and so its Gson converter and RxJava2 adapter;
        // the plain create() adapter runs each call on the thread that subscribes.
        return retrofit.create(AuthenticationService.class);
    }

    @Provides
    @Singleton
    public BillingAddressService provideBillingAddressService(Retrofit retrofit) {
        return retrofit.create(BillingAddressService.class);
    }

    @Provides
    @Singleton
    public BlockUsersService provideBlockUsersService(Retrofit retrofit) {
        return retrofit.create(BlockUsersService.class);
    }

    @Provides
    @Singleton
    public CommentsService provideCommentsService(Retrofit retrofit) {
        return retrofit.create(CommentsService.class);
    }

    /**
     * CoworkingService has its own Retrofit on the gateway URL.
     */
    @Provides
    @Singleton
    public CoworkingService provideCoworkingService(OkHttpClient httpClient, Gson gson) {
        // Built inside the provider, so only CoworkingService uses this Retrofit, and its rewrite
        // interceptor follows the gateway URL, not the main one.
        return buildRetrofit(httpClient, gson, new BaseUrl() {
            @Override
            public String get() {
                return RayUrlServer.getGatewayUrl();
            }
        }).create(CoworkingService.class);
    }

    @Provides
    @Singleton
    public EntitiesService provideEntitiesService(Retrofit retrofit) {
        return retrofit.create(EntitiesService.class);
    }

    @Provides
    @Singleton
    public FirebaseService provideFirebaseService(Retrofit retrofit) {
        return retrofit.create(FirebaseService.class);
    }

    @Provides
    @Singleton
    public FollowershipService provideFollowershipService(Retrofit retrofit) {
        return retrofit.create(FollowershipService.class);
    }

    @Provides
    @Singleton
    public IDCardService provideIDCardService(Retrofit retrofit) {
        return retrofit.create(IDCardService.class);
    }

    @Provides
    @Singleton
    public InvoiceService provideInvoiceService(Retrofit retrofit) {
        return retrofit.create(InvoiceService.class);
    }

    @Provides
    @Singleton
    public LeaseManagementService provideLeaseManagementService(Retrofit retrofit) {
        return retrofit.create(LeaseManagementService.class);
    }

    @Provides
    @Singleton
    public ModerationService provideModerationService(Retrofit retrofit) {
        return retrofit.create(ModerationService.class);
    }

    @Provides
    @Singleton
    public NotificationsService provideNotificationsService(Retrofit retrofit) {
        return retrofit.create(NotificationsService.class);
    }

    @Provides
    @Singleton
    public PowerStateService providePowerStateService(Retrofit retrofit) {
        return retrofit.create(PowerStateService.class);
    }

    @Provides
    @Singleton
    public RecentsService provideRecentsService(Retrofit retrofit) {
        return retrofit.create(RecentsService.class);
    }

    @Provides
    @Singleton
    public RedeemGiftsService provideRedeemGiftsService(Retrofit retrofit) {
        return retrofit.create(RedeemGiftsService.class);
    }

    @Provides
    @Singleton
    public VotesService provideVotesService(Retrofit retrofit) {
        return retrofit.create(VotesService.class);
    }

    /** Where a Retrofit's requests go; asked again for every request. */
    private interface BaseUrl {
        String get();
    }

    private static Retrofit buildRetrofit(OkHttpClient httpClient, Gson gson, BaseUrl baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL, so a bad server setting fails this provider at injection time.
        final HttpUrl builtBase = HttpUrl.get(withSlash(baseUrl.get()));
        // newBuilder copies the singleton client's settings and shares its connection pool and
        // dispatcher; the singleton client itself, as Picasso uses it, gets no rewrite.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        // First, so the header interceptor already sees the request on the current server.
        clientBuilder.interceptors().add(0, new CurrentBaseUrlInterceptor(builtBase, baseUrl));
        OkHttpClient client = clientBuilder.build();
        return new Retrofit.Builder()
                .baseUrl(builtBase)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static String withSlash(String url) {
        // Retrofit requires a base URL whose path ends in "/", and the prefix test in
        // CurrentBaseUrlInterceptor compares slash-terminated forms: "A/api" becomes "A/api/",
        // while "A/api/" stays as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * True for the hosts of RayUrlServer's main and gateway URLs, as they are now.
     */
    private static boolean isAppServer(HttpUrl url) {
        return sameServer(url, RayUrlServer.getMainUrlRaw()) || sameServer(url, RayUrlServer.getGatewayUrl());
    }

    private static boolean sameServer(HttpUrl url, String server) {
        // HttpUrl.parse returns null for an unparseable setting, and a null setting is skipped;
        // either way the URL does not count as the app's server.
        HttpUrl serverUrl = server == null ? null : HttpUrl.parse(withSlash(server));
        // HttpUrl fills in the scheme's default port, so an https URL without a port matches one
        // written with 443; scheme and path are not compared.
        return serverUrl != null
                && serverUrl.host().equalsIgnoreCase(url.host())
                && serverUrl.port() == url.port();
    }

    /**
     * Moves a request built against the base the Retrofit was created with onto the base the
     * server settings give now (same path below the base).
     */
    private static final class CurrentBaseUrlInterceptor implements Interceptor {
        private final HttpUrl builtBase;

        private final BaseUrl currentBase;

        CurrentBaseUrlInterceptor(HttpUrl builtBase, BaseUrl currentBase) {
            this.builtBase = builtBase;
            this.currentBase = currentBase;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // current is null when the setting cannot be parsed, and the request then goes to the
            // base it was built on.
            HttpUrl current = HttpUrl.parse(withSlash(currentBase.get()));
            String url = request.url().toString();
            String built = builtBase.toString();
            // builtBase never changes, so after a switch every request is rewritten again: built
            // on A/ with settings now at B/, A/v1/x?p=1 goes out as B/v1/x?p=1. URLs not under A/,
            // such as a full @Url to another host, pass unchanged.
            if (current != null && !current.equals(builtBase) && url.startsWith(built)) {
                request = request.newBuilder().url(current + url.substring(built.length())).build();
            }
            return chain.proceed(request);
        }
    }
}
