/*
 * Immutable bundle of seven strings; amount and profileCount stay text and are not parsed here.
 */
package com.app.vianet.data.request

data class ResponseHandlerWorldCupRequest(
    val amount: String,
    val customerId: String,
    val eventId: String,
    val gateway: String,
    val paymentId: String,
    val profileCount: String,
    val refId: String

)
