/*
 * Holds a status envelope whose response splits notifications into latest and earlier lists.
 */
package com.app.vianet.data.response

data class NotificationResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val earlier: List<Earlier>,
        val latest: List<Earlier>
    )

    /**
     * Both lists share this item type, and its timestamps stay raw strings.
     */
    data class Earlier(
        val category: String,
        val created_at: String,
        val description: String,
        val id: Int,
        val image: String,
        val link: String,
        val notification_id: Int,
        val title: String,
        val type: String,
        val updated_at: String
    )
}
