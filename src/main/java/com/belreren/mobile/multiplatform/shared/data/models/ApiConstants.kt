package com.belreren.mobile.multiplatform.shared.data.models

/**
 * What the shared module's API clients send with every call: the main server, the active
 * domain, the sign-in settings and the app's request headers.
 */
data class ApiConstants(
    val baseUrl: String,
    val domainId: String,
    val authenticationData: AuthenticationData,
    val agent: String,
    val language: String,
    val universalVersion: String,
    val requestId: String,
    val deviceId: String
)
