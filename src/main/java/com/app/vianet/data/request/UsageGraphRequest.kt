/*
 * Immutable holder of three strings; usageType is free text and unchecked here.
 */
package com.app.vianet.data.request

data class UsageGraphRequest(
        val customerId: String,
        val serviceId: String,
        val usageType: String

)
