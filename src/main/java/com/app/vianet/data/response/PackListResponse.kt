/*
 * Holds a reply with status, code and messages, whose nested Response carries the list of service
 * packages alongside a single registerId.
 */
package com.app.vianet.data.response

data class PackListResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val packages: List<Package>,
        val registerId: Int
    ) {
        data class Package(
            val base_service_rate: String,
            val description: String,
            val duration: String,
            val features: List<PackageRenewResponse.Feature>,
            val service_id: Int,
            val service_name: String,
            val service_rate: String,
            val service_rate_back: String,
            val showMore: String,
            val speed: String,
            val support_charge: String
        )
    }
}
