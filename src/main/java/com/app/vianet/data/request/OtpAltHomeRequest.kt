/*
 * Five required strings; generated equality compares all five, including both primaryNumber and
 * number.
 */
package com.app.vianet.data.request

data class OtpAltHomeRequest(
    val customerId: String,
    val primaryNumber: String,
    val number: String,
    val type: String,
    val email: String

)
