/*
 * Injected with PowerStateService, it forwards the status request unchanged and returns the raw
 * Response, so the repository decides how to handle HTTP results.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data

import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatusResponse
import mobi.ixtevan.raylibrary.features.power_state_reader.api.PowerStateService
import retrofit2.Response

class PowerStateReaderDataSource @Inject constructor(
    private val service: PowerStateService,
) {
    suspend fun getPowerStateReaderStatus(): Response<ElectricityStatusResponse> {
        return service.getElectricityStatus()
    }
}
