/*
 * Read through EntryPointAccessors on the application context, which returns the OkHttpClient
 * bound in SingletonComponent.
 */
package mobi.ixtevan.raylibrary.features.payment

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * Gives code outside injection (the payment presenters) the app's OkHttp client, with its session
 * headers and logging.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OkHttpClientEntryPoint {
    fun okHttpClientEntryPoint(): OkHttpClient
}
