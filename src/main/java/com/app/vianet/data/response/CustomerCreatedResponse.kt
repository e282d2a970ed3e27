/*
 * Wraps the new customer's id in the envelope; as a plain class it gets no generated equals or
 * copy.
 */
package com.app.vianet.data.response

class CustomerCreatedResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val customerId: String
    )
}
