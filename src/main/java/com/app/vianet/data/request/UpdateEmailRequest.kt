/*
 * Immutable holder pairing a new and an existing email with a customer id string.
 */
package com.app.vianet.data.request

data class UpdateEmailRequest(
        val customerId: String,
        val newEmail: String,
        val existingEmail: String

)
