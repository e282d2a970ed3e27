/*
 * Holds a connection check result: a status envelope with messages and a code around one nested
 * record.
 */
package com.app.vianet.data.response

data class CheckConnectionResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    /**
     * Only networkIncident is a boolean; dues, optical power and restoration time all stay
     * strings.
     */
    data class Response(
        val accountStatus: String,
        val deviceStatus: String,
        val dues: String,
        val networkIncident: Boolean,
        val opticalPower: String,
        val restorationTIme: String
    )
}
