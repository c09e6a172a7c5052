/*
 * Retrofit endpoint that fetches the current electricity status, wrapped in a raw HTTP Response.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.api

import retrofit2.Response
import retrofit2.http.GET

interface PowerStateService {
    @GET("v1/External/GetElectricityStatus")
    suspend fun getElectricityStatus(): Response<ElectricityStatusResponse>
}
