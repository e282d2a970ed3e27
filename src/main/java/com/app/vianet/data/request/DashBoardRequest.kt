/*
 * Immutable record of three non-null string ids: customer, service and user.
 */
package com.app.vianet.data.request

data class DashBoardRequest(
    val customerId: String,
    val serviceId: String,
    val userId: String
)
