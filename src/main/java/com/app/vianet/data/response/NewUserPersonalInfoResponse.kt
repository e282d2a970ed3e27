/*
 * Holds a status envelope whose nested response carries an address, coordinates kept as strings,
 * and a register id.
 */
package com.app.vianet.data.response

data class NewUserPersonalInfoResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val address: String,
        val latitude: String,
        val longitude: String,
        val registerId: Int
    )
}
