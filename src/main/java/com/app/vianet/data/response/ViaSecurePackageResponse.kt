/*
 * Models the JSON reply for ViaSecure packages so that Gson can fill it by reflection: the
 * envelope holds a Response grouping the customer Detail, the payment Gateways and a Result of
 * package, order and service lists. Property names must equal their JSON keys, since only the
 * gateway list maps its key explicitly.
 */
package com.app.vianet.data.response

import com.google.gson.annotations.SerializedName

data class ViaSecurePackageResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val detail: Detail,
        val gateways: Gateways,
        val result: Result
    )

    data class Detail(
        val address: String,
        val company_name: String,
        val contact_home: String,
        val contact_office: String,
        val customer_id: Int,
        val customer_name: String,
        val email: String,
        val is_active: String,
        val mobile: String,
        val mobile_alt: String,
        val uid: String
    )

    data class Gateways(
        @SerializedName("Online Payment")
        val online_payment: List<PackageRenewResponse.OnlinePayment>
    )

    data class Result(
        val buddyguard_package: List<BuddyguardPackage>,
        val orderList: List<Order>,
        val serviceList: List<ServiceList>
    )

    data class ServiceList(
        val add_on_id: Int,
        val buddyguard_billing_id: Int,
        val expiry_date: String,
        val included_in_package: String,
        val internet_status: String,
        val parent_billing_id: Int,
        val parent_service_name: String,
        val service_name: String,
        val service_type: String,
        val status: String
    )

    data class BuddyguardPackage(
        val grandtotal: String,
        val id: String,
        val rate: Int,
        val service_charge: String,
        val service_name: String,
        val service_type: String,
        val vat_amt: String
    )

    data class Order(
        val msg: Any,
        val parent_billing_id: Int,
        val pro_msg: String,
        val service_name: String
    )
}
