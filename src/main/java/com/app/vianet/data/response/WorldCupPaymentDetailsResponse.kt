/*
 * Immutable data holders for a payment details response: the status envelope wraps a product id,
 * name and price, plus a Gateway holding merchant, package, payment and event ids, environment,
 * secret and URLs.
 */
package com.app.vianet.data.response

data class WorldCupPaymentDetailsResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val gateway: Gateway,
        val pid: String,
        val productname: String,
        val productprice: String
    )

    /**
     * Price appears twice, as productprice in Response and productPrice here, both Strings;
     * nothing here keeps them equal.
     */
    data class Gateway(
        val callbackUrl: String,
        val cancelUrl: String,
        val environment: String,
        val gateway: String,
        val merchantid: String,
        val packageId: String,
        val paymentId: String,
        val productPrice: String,
        val secret: String,
        val servicecode: String,
        val eventId: String,
        val url: String
    )
}
