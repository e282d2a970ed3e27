/*
 * Immutable bundle of seven non-null strings; month and year get no format check here.
 */
package com.app.vianet.data.request

data class PackageUsageRequest(
        val customerId: String,
        val type: String,
        val month: String,
        val serviceId: String,
        val mode: String,
        val userId: String,
        val year: String
)
