/*
 * Holds a list of avatar entries, each an id, image string and status, inside the usual response
 * envelope.
 */
package com.app.vianet.data.response

data class GetAvatarResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val id: Int,
        val image: String,
        val status: String
    )
}
