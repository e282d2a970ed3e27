/*
 * Models a usage-graph reply whose nested Response reuses DashboardResponse's Graph and FupDetail
 * types, so editing those also reshapes this.
 */
package com.app.vianet.data.response

data class UsageGraphResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val graph: ArrayList<DashboardResponse.Response.Graph>,
        val fupDetail: DashboardResponse.Response.FupDetail,
        val msg : String,
        val status : String,
        val usageType : String
    )
}
