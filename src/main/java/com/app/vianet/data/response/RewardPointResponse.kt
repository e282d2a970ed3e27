/*
 * Holds a reward point reply: status, messages, code and dated entries whose nullable points
 * default to "0" when the constructor omits them.
 */
package com.app.vianet.data.response

data class RewardPointResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val date: String,
        val description: String,
        val points: String? = "0",
        val type: String
    )
}
