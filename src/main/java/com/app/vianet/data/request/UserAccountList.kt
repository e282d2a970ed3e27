/*
 * Holds two non-null strings as one immutable value with generated equality.
 */
package com.app.vianet.data.request

data class UserAccountList(
        val customerId:String,
        val deviceId:String
)
