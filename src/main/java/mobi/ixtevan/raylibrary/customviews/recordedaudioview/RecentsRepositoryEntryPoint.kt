/*
 * A Hilt entry point on the singleton component. Code built outside injection gets the app-wide
 * RecentsRepository through EntryPointAccessors.
 */
package mobi.ixtevan.raylibrary.customviews.recordedaudioview

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository

/**
 * Lets the audio player, which is not injected, reach the recents repository (audio downloads).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RecentsRepositoryEntryPoint {
    fun recentsRepository(): RecentsRepository
}
