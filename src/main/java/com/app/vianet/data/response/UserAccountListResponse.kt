/*
 * Holds a reply listing user accounts: status, status code, messages and a list of per-account
 * Response entries.
 */
package com.app.vianet.data.response

data class UserAccountListResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * One account entry; customer_id is its only Int field, and the rest are String.
     */
    data class Response(
        val address: String,
        val company_name: String,
        val customer_id: Int,
        val device_id: String,
        val image: String,
        val status: String,
        val type: String
    )
}
