package com.belreren.mobile.multiplatform.shared.data.models

/**
 * Where and as whom the shared module signs in: the authentication server, the tenant and the
 * client id.
 */
data class AuthenticationData(
    val authenticationUrl: String,
    val tenantId: String,
    val clientId: String
)
