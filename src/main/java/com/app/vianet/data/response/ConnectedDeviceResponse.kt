/*
 * Holds a list of connected devices, each with host name, IP, MAC and user status, inside the same
 * envelope.
 */
package com.app.vianet.data.response

data class ConnectedDeviceResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val HOSTNAME: String,
        val HOST_ENTRY: Int,
        val IPADDRESS: String,
        val MAC: String,
        val USER_STATUS: String
    )
}
