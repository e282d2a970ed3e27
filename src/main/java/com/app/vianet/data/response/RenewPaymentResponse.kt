/*
 * Holds the reply to a renewal payment: status, messages and code, plus product details and
 * gateway data reused from PaymentResponse.Response.
 */
package com.app.vianet.data.response

data class RenewPaymentResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val gateway: PaymentResponse.Response,
        val pid: String,
        val productname: String,
        val productprice: String
    )
}
