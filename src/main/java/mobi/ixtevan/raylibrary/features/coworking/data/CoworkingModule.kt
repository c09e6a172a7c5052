/*
 * Installed in the singleton component, so the binding is app-wide; @Binds needs no body, only
 * that CoworkingRepository itself can be injected.
 */
package mobi.ixtevan.raylibrary.features.coworking.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * View models ask for [ICoworkingRepository]; the service-backed [CoworkingRepository] answers.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CoworkingModule {
    @Binds
    abstract fun bindCoworkingRepository(repository: CoworkingRepository): ICoworkingRepository
}
