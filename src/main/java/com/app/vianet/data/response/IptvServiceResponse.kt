/*
 * Holds a service-listing reply: a status, a numeric code, messages and a list of per-service
 * Response records with billing, package, device and expiry details.
 */
package com.app.vianet.data.response

data class IptvServiceResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * `package` stays backquoted because package is a Kotlin keyword.
     */
    data class Response(
        val billingInfoId: Int,
        val taskId: Int,
        val expiryDate: String,
        val macAddress: String,
        val `package`: String,
        val packageId: Int,
        val parentName: String,
        val pendingBills: String,
        val serviceName: String,
        val serviceType: String,
        val type: String,
        val alias_name: String,
        val status: String
    )
}
