/*
 * Builds the shared module's dependency container from values the app passes in. Shared code can
 * then resolve those values by type or by name.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

/**
 * Starts the shared module's Koin container with the app's API constants; a running container is
 * stopped first, so calling it again replaces the constants (a new domain, language or request id).
 */
fun initKoin(
    enableNetworkLogs: Boolean,
    apiConstants: ApiConstants,
    appDeclaration: KoinAppDeclaration = {}
): KoinApplication {
    if (GlobalContext.getOrNull() != null) {
        stopKoin()
    }
    return startKoin {
        // The caller's declaration runs first, before this module is added to the container.
        appDeclaration()
        modules(
            module {
                single { apiConstants }
                // Registered separately so that code needing only the sign-in settings can resolve
                // AuthenticationData by type.
                single { apiConstants.authenticationData }
                // A plain Boolean is qualified by name so that it can't collide with any other
                // Boolean singleton.
                single(named("enableNetworkLogs")) { enableNetworkLogs }
            }
        )
    }
}
