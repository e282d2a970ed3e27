/*
 * Models a ticket-update reply: status, code, messages, and customer id, time and description.
 */
package com.app.vianet.data.response

data class UpdateTicketResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
    ) {
    data class Response(
        val customer_id: String,
        val dateTime: String,
        val description: String
        )
}
