/*
 * Holds a status reply that carries a list of usage rows, each giving a date, session time and
 * usage.
 */
package com.app.vianet.data.response

data class PackageDataUsageResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val acctsessiontime: Int,
        val data_usage: String,
        val date: String,
        val s_no: Int
    )
}
