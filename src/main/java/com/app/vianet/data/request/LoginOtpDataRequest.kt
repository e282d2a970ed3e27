/*
 * Only regCode is nullable; the other seven strings must be given at construction.
 */
package com.app.vianet.data.request

data class LoginOtpDataRequest(
    val app: String,
    val customerId: String,
    val regCode: String?,
    val version: String,
    val fcm_token:String,
    val deviceVersion:String,
    val serialNo:String,
    val build:String
)
