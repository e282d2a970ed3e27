/*
 * Holds a package response as nested immutable data classes: a message list and status codes wrap
 * a Response, whose Packages entry leads through Package to a list of priced Optionlist entries.
 */
package com.app.vianet.data.response

data class PackageIPTVResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
){
    data class Response(
        val gateway: PackageRenewResponse.Gateway,
        val packages: Packages,
        val rewardPoint: Int
    )
    data class Packages(
        val customerId: String,
        val `package`: Package,
        val serviceId: String,
        val serviceType: String
    )
    data class OnlinePayment(
        val icon: String,
        val mode: String,
        val name: String,
        val title: String,
        val type: String,
        val url: String
    )
    data class Package(
        val optionlist: List<Optionlist>
    )
    /**
     * Amounts are strings, so any arithmetic must parse them first; serviceId is an Int here but a
     * String in Packages.
     */
    data class Optionlist(
        val activationCharge: String,
        val depositCharge: String,
        val grandTotal: String,
        val packageName: String,
        val promotionType: String,
        val packageRate: String,
        val serviceId: Int,
        val total: String,
        val vat: String
    )
}
