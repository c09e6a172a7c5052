/*
 * Declares the Retrofit call that fetches one user's ID card, sending the id as the user_id query
 * parameter.
 */
package mobi.ixtevan.raylibrary.features.idCard.api;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ID card endpoint of the main API.
 */
public interface IDCardService {

    @GET("v1/IDCards/GetIDCard")
    Single<IDCardResponse> getIDCard(@Query("user_id") String userId);
}
