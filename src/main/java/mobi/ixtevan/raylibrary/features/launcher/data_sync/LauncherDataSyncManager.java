/*
 * Runs two launcher requests and reports their outcome to the rest of the app only through local
 * broadcasts. syncUserDomains fetches the user's domains, stores them through DomainManager and
 * broadcasts completion, unavailability or an error. getFeatures fetches the current domain's
 * features, categories and payment settings, plus an optional profile, then updates DomainManager
 * and the stored user before broadcasting. Both run the request on the io scheduler and handle
 * results on the Android main thread, and every broadcast relies on App.mContext.
 */
package mobi.ixtevan.raylibrary.features.launcher.data_sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetFeaturesAndCategoriesByIdApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetUserDomainsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetFeaturesAndCategoriesByIdApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetUserDomainsApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.api.ApiUtils;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

public class LauncherDataSyncManager {
    /**
     * Log tag passed to LogDisplayer for the sync messages.
     */
    private static final String TAG = "LauncherDataSyncManager";

    public void syncUserDomains() {
        // The returned observer is not kept, so the request cannot be disposed from this class and
        // runs to completion regardless of any screen that started it.
        new GetUserDomainsApiAccess().requestUserDomains()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<ApiResponse>(getUserDomainsApiResponse -> {
                    LogDisplayer.INSTANCE.displayLogMessage(TAG, "syncUserDomains onSuccess");
                    // The cast assumes the request emits only a GetUserDomainsApiResponse on
                    // success.
                    handleDomainsReceived(((GetUserDomainsApiResponse) getUserDomainsApiResponse).getDomains());
                }, o -> {
                    LogDisplayer.INSTANCE.displayLogMessage(TAG, "syncUserDomains onError");

                    // This handler expects every error to be an ApiErrorResponse, whereas
                    // getFeatures checks with instanceof first.
                    ApiErrorResponse apiErrorResponse = (ApiErrorResponse) o;

                    switch (apiErrorResponse.getType()) {
                        case NO_NETWORK:
                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR");
                            // falls through: the error is broadcast a second time
                        case BAD_RESPONSE:
                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR");
                            break;
                        // UPDATE_NEEDED carries dialog text and a url, and these go out in the
                        // APP_UPDATE_NEEDED broadcast instead of a sync error.
                        case UPDATE_NEEDED:
                            ApiErrorDialogData apiErrorDialogData = apiErrorResponse.getDialogData();
                            String positiveButton = apiErrorDialogData.getActionPositive();
                            String title = apiErrorDialogData.getTitle();
                            String url = apiErrorDialogData.getUrl();
                            String message = apiErrorDialogData.getMessage();
                            sendLocalBroadcast(title, message, positiveButton, url);
                            break;
                        case BAD_REQUEST:
                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR");
                            break;
                        // An invalid session is handed to ApiUtils.handleInvalidSession, and no
                        // sync broadcast is sent for it.
                        case INVALID_SESSION:
                            ApiUtils.handleInvalidSession(App.mContext);
                            break;
                        // Any other error type sends nothing, so receivers waiting for a domain
                        // sync result get no broadcast.
                        default:
                            break;
                    }
                }));
    }

    /**
     * The return value of DomainManager.storeDomains decides the action. True gives
     * DOMAINS_SYNC_COMPLETED and false gives DOMAINS_UNAVAILABLE.
     */
    private void handleDomainsReceived(final ArrayList<Domain> arrayDomains) {
        if (DomainManager.storeDomains(arrayDomains)) {
            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED");
        } else {
            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE");
        }
    }

    public void getFeatures() {
        new GetFeaturesAndCategoriesByIdApiAccess().requestGetFeaturesAndCategoriesByID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<ApiResponse>(apiResponse -> {
                    GetFeaturesAndCategoriesByIdApiResponse getFeaturesAndCategoriesByIdApiResponse =
                            (GetFeaturesAndCategoriesByIdApiResponse) apiResponse;
                    // Domain data is stored first, so it is already updated when the profile step
                    // and the completion broadcast run.
                    DomainManager.updateCurrentDomainData(
                            getFeaturesAndCategoriesByIdApiResponse.getFeatures(),
                            getFeaturesAndCategoriesByIdApiResponse.getCategories(),
                            getFeaturesAndCategoriesByIdApiResponse.getPaymentGateway(),
                            getFeaturesAndCategoriesByIdApiResponse.hasGooglePay());
                    // The profile is merged only when the response has one. The User is read from
                    // S.prefs, its fields are set, and it is written back as a whole.
                    if (getFeaturesAndCategoriesByIdApiResponse.getProfile() != null) {
                        User userProfile = S.prefs.getUserProfile();
                        userProfile.setProfile(getFeaturesAndCategoriesByIdApiResponse.getProfile());
                        userProfile.setLandlord(getFeaturesAndCategoriesByIdApiResponse.isLandlord());
                        userProfile.setModeratorSettings(getFeaturesAndCategoriesByIdApiResponse.getModeratorSettings());
                        userProfile.setFollowershipCount(getFeaturesAndCategoriesByIdApiResponse.getFollowersCount(),
                                getFeaturesAndCategoriesByIdApiResponse.getFolloweesCount());
                        S.prefs.setUserProfile(userProfile);
                        // Reuses the PROFILE_PIC_UPLOAD_ENDED action, so receivers of that action
                        // also run after a profile sync.
                        LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(new Intent("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED"));
                    }
                    // Sent whether or not the response carried a profile.
                    sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED");
                }, o -> {
                    // Here an invalid session maps to DOMAINS_UNAVAILABLE instead of
                    // handleInvalidSession. Every other error, including a throwable that is not
                    // an ApiErrorResponse, gives DOMAIN_DATA_SYNC_ERROR.
                    if (o instanceof ApiErrorResponse) {
                        ApiErrorResponse errorResponse = (ApiErrorResponse) o;
                        if (errorResponse.getType() == ApiErrorType.INVALID_SESSION) {
                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE");
                            return;
                        }
                        sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
                        return;
                    }
                    sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
                }));
    }

    /**
     * Sends an Intent with only an action through LocalBroadcastManager, so only receivers
     * registered in this process get it.
     */
    private void sendLocalBroadcast(final String broadcastAction) {
        LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(new Intent(broadcastAction));
    }

    /**
     * This overload serves the update prompt. It always uses the APP_UPDATE_NEEDED action and
     * passes the four strings as extras named title, body, button and url.
     */
    private void sendLocalBroadcast(final String title, final String body, final String button, final String url) {
        final Intent intent = new Intent();
        intent.setAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED");
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("button", button);
        intent.putExtra("url", url);
        LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(intent);
    }
}
