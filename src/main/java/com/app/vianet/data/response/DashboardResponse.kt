/*
 * Models the JSON body of a dashboard reply as Kotlin data classes that Gson fills by matching
 * keys to properties. The outer object carries status fields and a list of Response entries, and
 * each Response groups graph, IPTV, menu, slider, ticket, order-tracking and service details as
 * nested types. Properties without a JsonKey annotation are read from a JSON key equal to the
 * property name, so renaming them changes which key fills them.
 */
package com.app.vianet.data.response

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The default id = 0 applies only when the constructor runs; not every parameter has a default, so
 * there is no no-argument constructor, and when Gson builds the object without it a missing key
 * leaves null, even in fields declared non-null.
 */
data class DashboardResponse(

    @JsonKey("id")
    val id: Int? = 0,

    @JsonKey("message")
    val message: ArrayList<String>?,

    @JsonKey("response")
    val response: ArrayList<Response>?,

    @JsonKey("status")
    val status: String?,

    @JsonKey("statusCode")
    val statusCode: Int?
)
{
    /**
     * The service property is read from the JSON key "serivce", so the annotation string, not the
     * property name, must match the server. Non-null types such as menuItem or service are not
     * checked at parse time.
     */
    data class Response(

        @JsonKey("customerGraph")
        val customerGraph: CustomerGraph?,

        @JsonKey("iptvList")
        val iptvList: ArrayList<IPTV>?,

        @JsonKey("menu")
        val menu: ArrayList<Menu>?,

        @JsonKey("menuItem")
        val menuItem: String,

        @JsonKey("color")
        val color: String,

        @JsonKey("textColor")
        val textColor: String,

        @JsonKey("rewardPoints")
        val rewardPoints: Int,

        @JsonKey("rewardService")
        val rewardService: String,

        @JsonKey("securityMessage")
        val securityMessage: String?,

        @JsonKey("pendingBills")
        val pendingBills: String?,

        @JsonKey("type")
        val type: String?,

        @JsonKey("expiredMessage")
        val expiredMessage: String?,

        @JsonKey("disabledMessage")
        val disabledMessage: String?,

        @JsonKey("kycMessage")
        val kycMessage: String?,

        @JsonKey("rewardMessage")
        val rewardMessage: String?,

        @JsonKey("serviceDetails")
        val serviceDetails: ServiceDetails?,

        @JsonKey("TicketInfo")
        val TicketInfo: ArrayList<SupportTicketResponse.Closed>?,

        @JsonKey("orderTracking")
        val orderTracking: OrderTracking?,

        @JsonKey("serivce")
        val service: List<ServiceListDashboard>,

        @JsonKey("slider")
        val slider: ArrayList<Slider>?
    )
    {
        /**
         * Pairs FUP figures with a list of Graph points; fupDetail is typed non-null but Gson does
         * not enforce that.
         */
        data class CustomerGraph(

            @JsonKey("fupDetail")
            val fupDetail: FupDetail,

            @JsonKey("graph")
            val graph: ArrayList<Graph>?
        )

        data class FupDetail(
            val fupLevel: Int,
            val fupUsage: String,
            val packageType: String,
            val speed: String
        )

        /**
         * Field names mirror the server keys one for one; `package` is backquoted because it is a
         * Kotlin keyword, and it is still read from the JSON key "package".
         */
        data class IPTV(
            val expiry_date: String,
            val expiresin_days: String,
            val id: Int,
            val iptvstatus: String,
            val mac_address: String,
            val name: String,
            val `package`: String,
            val parent_expiry: String,
            val parentid: Int,
            val service_details: String,
            val service_id: Int,
            val service_name: String,
            val service_status: String,
            val service_type: String,
            val type: String
        )

        data class Bluebarsection(
            val left: String,
            val right: String
        )

        /**
         * A point parsed from {"t":1,"download":2.5,"upload":0.4} gives t = 1.0, download = 2.5
         * and upload = 0.4.
         */
        data class Graph(
            val download: Double,
            val t: Double,
            val upload: Double
        )

        data class Menu(
            val icon: String,
            val name: String
        )

        data class OrderTracking(
            val orderReceived: String,
            val installation: String,
            val paymentReceived: String,
            val locationVerified: String,
            val locationName: String,
            val installationDate: String
        )

        /**
         * percentage and the HSQ values arrive as strings, so any arithmetic on them needs parsing
         * by the caller.
         */
        data class ProgresBarSection(
            val status: String,
            val datacontrol: String,
            val current_hsq: String,
            val service_details: String,
            val current_usage: String,
            val total_hsq: String,
            val percentage: String,
            val text: String
        )

        data class Renewbutton(
            val enable: String,
            val text: String
        )

        /**
         * Nests a Renewbutton under the key "renewbutton"; that button's enable flag is a String,
         * not a Boolean.
         */
        data class Renewsection(
            val autorenew: String,
            val renewbutton: Renewbutton,
            val renewmsg: String
        )

        data class Slider(
            val image: String,
            val link: String,
            val name: String,
            val type: String
        )

        data class Statussection(
            val expiry: String,
            val status: String,
        )

        /**
         * routerStatus is the only var in this file, so it can be reassigned after parsing; its
         * "CHECKING" default comes from the constructor, so a reply without the key leaves it
         * null.
         */
        data class ServiceDetails(
            val auto_disable: String,
            val auto_renew: String,
            val bill_date: String,
            val bluebarsection: Bluebarsection,
            val customer_id: Int,
            val dues: String,
            var routerStatus: String? = "CHECKING",
            val expiresin: String,
            val expiresin_days: String,
            val routerType: String,
            val complete_percent: Double,
            val remaining_percent: Double,
            val id: Int,
            val name: String,
            val speedboostsection: SpeedBoostSection,
            val progressbarsection: ProgresBarSection,
            val service_details: String,
            val service_status: String,
            val service_type: String,
            val start_date: String,
            val statussection: Statussection,
            val stop_date: String,
            val disable_button_text: String,
            val packageType: String
        )

        /**
         * The JsonKey here names the same key as the property, so optionlist is read from
         * "optionlist" as value and text pairs.
         */
        data class SpeedBoostSection(
            val speedboost: String,
            val currentspeed: String,

            @JsonKey("optionlist")
            val optionlist: ArrayList<OptionList>
        )

        data class OptionList(
            val value: String,
            val text: String
        )

        data class ServiceListDashboard(
            val name: String,
            val link: String,
            val icon: String
        )
    }
}
