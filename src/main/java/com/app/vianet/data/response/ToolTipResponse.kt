/*
 * Holds a status reply carrying a list of tooltip entries, each with title, description, slug and
 * status.
 */
package com.app.vianet.data.response

data class ToolTipResponse(
    val message: List<String>,
    val response: ArrayList<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val description: String,
        val slug: String,
        val status: String,
        val title: String
    )
}
