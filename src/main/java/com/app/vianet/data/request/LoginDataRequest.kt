/*
 * Every field is nullable, so any of the five values may be null.
 */
package com.app.vianet.data.request

data class LoginDataRequest(
    val app: String?,
    val customerId: String?,
    val mobileNumber: String?,
    val fcm_token: String?,
    val version: String?
)
