/*
 * Retrofit API for visits plus the repository that wraps it. VisitsRepository builds the service
 * from the Retrofit instance exposed by a Hilt entry point. It wraps every call in safeApiCall,
 * which hands view models a Result for each response.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.visitor_management.model.NewVisit
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The user's visits (the domain's, for admins) by tab, one visit, and a new visit of the user. */
interface VisitsService {

    /**
     * is_admin is sent as an integer flag; VisitsRepository maps true to 1 and false to 0.
     */
    @GET("v1/Visits/Get")
    suspend fun getVisits(@Query("tab") tab: String, @Query("is_admin") isAdmin: Int): Response<VisitsResponse>

    @GET("v1/Visits/GetVisit")
    suspend fun getVisit(@Query("id") id: Int): Response<VisitItem>

    @POST("v1/Visits/Add")
    suspend fun addVisit(@Body visit: NewVisit): Response<VisitItem>

    /** Lets the visits screens, which are not injected, reach the main API's Retrofit. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface VisitsServiceEntryPoint {
        fun visitsRetrofit(): Retrofit
    }
}

class VisitsResponse {
    var items: List<VisitItem> = emptyList()
}

class VisitsRepository(context: Context) : BaseRepository(context) {

    /**
     * Built once per repository through the application's singleton component, since the
     * repository's owner is not injected.
     */
    private val service = EntryPointAccessors.fromApplication(context.applicationContext, VisitsService.VisitsServiceEntryPoint::class.java)
        .visitsRetrofit().create(VisitsService::class.java)

    suspend fun getVisits(tab: String, isAdmin: Boolean): Result<VisitsResponse> =
        safeApiCall { service.getVisits(tab, if (isAdmin) 1 else 0) }

    suspend fun getVisit(id: Int): Result<VisitItem> = safeApiCall { service.getVisit(id) }

    suspend fun addVisit(visit: NewVisit): Result<VisitItem> = safeApiCall { service.addVisit(visit) }
}
