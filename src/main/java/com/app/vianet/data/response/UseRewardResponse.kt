/*
 * Holds the reply to using a reward: status text, a numeric status code, a list of messages and
 * one nested billing record.
 */
package com.app.vianet.data.response

data class UseRewardResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    /**
     * One billing record; amount, tsc and vat are Double, while the other numeric fields are Int.
     */
    data class Response(
        val advancepayment: Int,
        val amount: Double,
        val bill_date: String,
        val billing_info_id: Int,
        val billing_interval: String,
        val discount: Int,
        val id: Int,
        val name: String,
        val points: Int,
        val points_msg: String,
        val service_details: String,
        val service_rate: Int,
        val service_type: String,
        val tds: Int,
        val tsc: Double,
        val vat: Double
    )
}
