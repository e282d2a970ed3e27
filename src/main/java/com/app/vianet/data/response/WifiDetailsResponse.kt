package com.app.vianet.data.response

data class WifiDetailsResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    /**
     * Router settings as the server names them; the 5G fields are read only for dual-band devices
     * that are not "raisecom".
     */
    data class Response(
        val CHANNEL: Int,
        val CHANNEL_5G: Int,
        val DEViCE_TYPE: String?,
        val DEVICE_CATEGORY: String?,
        val DEVICE_STATUS: String?,
        val OPTICALPOWER: String?,
        val PASSWORD: String?,
        val PASSWORD_5G: String?,
        val POSSIBLE_CHANNEL: List<String>,
        val POSSIBLE_CHANNEL_5G: List<String>,
        val SSID: String?,
        val SSID_5G: String?,
        val SSID_HIDE: String?,
        val SSID_HIDE_5G: String?
    )
}
