/*
 * Holds the same three string ids as DashBoardRequest but remains a distinct type.
 */
package com.app.vianet.data.request

data class InternetServiceRequest(
    val customerId: String,
    val serviceId: String,
    val userId: String
)
