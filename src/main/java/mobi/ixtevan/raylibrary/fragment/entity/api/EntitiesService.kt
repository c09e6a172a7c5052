/*
 * Retrofit declaration of the entity-profile endpoint. It returns one page as an RxJava Single,
 * which emits once or fails. The nested Hilt entry point lets code outside injection get the
 * instance from the application-level component.
 */
package mobi.ixtevan.raylibrary.fragment.entity.api

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Entity profiles of one domain feature (about-us pages, group profiles, mentors, classes): one
 * page at a time, with the feature's banner entities.
 */
interface EntitiesService {

    /**
     * A null type leaves the type parameter out, so every entity of the feature is listed.
     */
    @GET("v1/EntityProfiles/Get")
    fun getEntities(
        @Query("domain_id") domainId: String,
        @Query("feature_name") featureName: String,
        @Query("type") type: String?,
        @Query("page") page: Int
    ): Single<EntitiesResponse>

    /**
     * Lets screens that are not injected reach the service that NetworkModule provides.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntitiesServiceEntryPoint {
        // Reached through the application context, because the entry point is installed in the
        // singleton component.
        fun entitiesService(): EntitiesService
    }
}
