/*
 * Immutable bundle of four strings; otp is kept as text, so a value like "0123" keeps its leading
 * zero.
 */
package com.app.vianet.data.request

data class VerifyOTPAltHomePhoneRequest(
        val customerId: String,
        val number: String,
        val otp: String,
        val type: String
)
