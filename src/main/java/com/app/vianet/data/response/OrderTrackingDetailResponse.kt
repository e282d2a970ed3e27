/*
 * Holds a status envelope whose response reports order tracking progress.
 */
package com.app.vianet.data.response

data class OrderTrackingDetailResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    /**
     * Every step, including the installation date, is kept as a plain string.
     */
    data class Response(
        val installation: String,
        val installationDate: String,
        val locationName: String,
        val locationVerified: String,
        val orderReceived: String,
        val paymentReceived: String
    )
}
