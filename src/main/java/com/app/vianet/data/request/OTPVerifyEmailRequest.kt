/*
 * Immutable record pairing a customer id and email with an otp string.
 */
package com.app.vianet.data.request

data class OTPVerifyEmailRequest(
    val customerId: String,
    val email: String,
    val otp: String
)
