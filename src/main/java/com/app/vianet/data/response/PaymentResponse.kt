/*
 * Gson fills these immutable classes from a JSON payment reply: the outer object carries the
 * status, a numeric status code and messages, and nests one Response holding the gateway fields.
 * Keys are matched by the @SerializedName strings, so Kotlin properties can be renamed without
 * changing the mapping.
 */
package com.app.vianet.data.response

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("message")
    val message: List<String>,
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Referenced as PaymentResponse.Response; productPrice stays a String, so any numeric use must
     * parse it.
     */
    data class Response(
        @SerializedName("customerId")
        val customerId: Int,
        @SerializedName("callbackUrl")
        val callbackUrl: String,
        @SerializedName("environment")
        val environment: String,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("merchantid")
        val merchantid: String,
        @SerializedName("paymentId")
        val paymentId: String,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("productPrice")
        val productPrice: String,
        @SerializedName("secret")
        val secret: String,
        @SerializedName("servicecode")
        val servicecode: String,
        @SerializedName("url")
        val url: String,
    )
}
