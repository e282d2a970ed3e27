/*
 * Immutable record of customer, user and service ids, plus a ticket description and type.
 */
package com.app.vianet.data.request

data class AddSupportTicketRequest(
    val customerId: String,
    val userId: String,
    val description: String,
    val serviceId: String,
    val type: String
)
