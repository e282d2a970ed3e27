package com.app.vianet.data.request

// ================= SERVICE REQUEST =================
data class WifiChangeRequest(
    val customerId: String,
    val process: String,
    val serviceId: String,
    val userId: String,
    val value: String
)
