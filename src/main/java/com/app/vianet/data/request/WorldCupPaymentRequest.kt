/*
 * Immutable request body holding a customer id, a gateway string and an integer profile count.
 */
package com.app.vianet.data.request

data class WorldCupPaymentRequest(
    val customerId: String,
    val gateway: String,
    val profileCount: Int
)
