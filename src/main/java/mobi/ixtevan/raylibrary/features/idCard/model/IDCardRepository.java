/*
 * Puts the ID card request on fixed threads, so callers never choose schedulers themselves.
 */
package mobi.ixtevan.raylibrary.features.idCard.model;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse;
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService;

/**
 * Fetches the ID card; results come back on the main thread.
 */
public class IDCardRepository {
    private final IDCardService idCardService;

    @Inject
    public IDCardRepository(IDCardService idCardService) {
        this.idCardService = idCardService;
    }

    /**
     * subscribeOn moves the Retrofit call to the io pool, and observeOn delivers the result or
     * error on the main thread. Nothing runs until the Single is subscribed.
     */
    public Single<IDCardResponse> getIDCard(String userId) {
        return idCardService.getIDCard(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
