/*
 * Immutable record of customer id, otp and mobile number, all non-null.
 */
package com.app.vianet.data.request

data class OtpPhoneVerifyRequest(
    val customerId: String,
    val otp: String,
    val mobileNumber: String
)
