/*
 * Gives callers the power status as a Result by running the data source call inside
 * BaseRepository's safeApiCall. The application context the base class needs comes in through the
 * constructor.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatusResponse

class PowerStateReaderRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val powerStateReaderDataSource: PowerStateReaderDataSource
) : BaseRepository(context) {
    
    suspend fun fetchPowerStateReaderDetails(): Result<ElectricityStatusResponse> {
        return safeApiCall { powerStateReaderDataSource.getPowerStateReaderStatus() }
    }
}
