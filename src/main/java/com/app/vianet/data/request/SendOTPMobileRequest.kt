/*
 * Immutable holder of three non-null strings; equality compares all three fields.
 */
package com.app.vianet.data.request

data class SendOTPMobileRequest(
        val customerId: String,
        val mobileNumber: String,
        val email: String
)
