/*
 * Holds the server's reply to a package selection: status, statusCode and messages, plus an
 * optional Response with charges, payment gateways, package details, the package type and a
 * register id. The nested classes implement Parcelable by hand. Each writeToParcel writes its
 * fields in a fixed order, and the matching CREATOR.createFromParcel reads them back in that same
 * order. Nested objects are written inline by calling their own writeToParcel, so one Response
 * becomes a single flat stream. Lists are stored as a count followed by each element, and nullable
 * doubles as a 1/0 flag followed by the value.
 */
package com.app.vianet.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Only Response and the types under it can be parcelled. This outer wrapper has no Parcelable
 * support, and its response can be null.
 */
data class PackageSelectedResponse(
    val message: List<String>,
    val response: Response?,
    val status: String,
    val statusCode: Int
) {

    /**
     * The parcel layout is Charges, then Gateway, then PackageDetail, each written inline, then
     * packageType and registerId. There is no null marker or type tag, so the reader must know
     * every type and its position.
     */
    data class Response(
        val charges: Charges,
        val gateway: Gateway,
        val packageDetail: PackageDetail,
        val packageType: String,
        val registerId: Int
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response {
                    // The arguments are read in exactly the order writeToParcel writes them. Each
                    // nested CREATOR consumes only its own fields before the next read starts. The
                    // !! on packageType throws if a null string is read, for example after the
                    // layouts drift apart.
                    return Response(
                        Charges.CREATOR.createFromParcel(parcel),
                        Gateway.CREATOR.createFromParcel(parcel),
                        PackageDetail.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                // Returns an array of nulls for the framework to fill.
                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any reordering or new field here needs the same change in createFromParcel, or every
         * later read shifts and decodes the wrong values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            charges.writeToParcel(parcel, flags)
            gateway.writeToParcel(parcel, flags)
            packageDetail.writeToParcel(parcel, flags)
            parcel.writeString(packageType)
            parcel.writeInt(registerId)
        }
    }

    /**
     * Most charges are kept as strings. routerCharge, routerName and vat may be null; writeString
     * and readString carry that null without any extra flag. subTotal and total are nullable
     * doubles, so they need an explicit presence flag.
     */
    data class Charges(
        val packageCharge: String,
        val installationCharge: String,
        val ftthCableCharge: String,
        val primarySTBDeposit: String,
        val primaryStbActivationCharge: String,
        val routerCharge: String?,
        val routerDetail: List<RouterDetail>,
        val routerName: String?,
        val subTotal: Double?,
        val total: Double?,
        val vat: String?,
        val wifiDeviceDeposit: String
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Charges> {
                override fun createFromParcel(parcel: Parcel): Charges {
                    // A nullable double is read as a flag int first. When the flag is 1, a double
                    // follows; when it is 0, nothing follows and the field becomes null. This
                    // mirrors the branches in writeToParcel.
                    return Charges(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        mutableListOf<RouterDetail>().apply {
                            // The list is decoded as a count, then that many RouterDetail records
                            // read back to back. For example, a count of 2 reads two records of
                            // nine fields each before routerName.
                            repeat(parcel.readInt()) {
                                add(RouterDetail.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 1) parcel.readDouble() else null,
                        if (parcel.readInt() == 1) parcel.readDouble() else null,
                        parcel.readString(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Charges?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageCharge)
            parcel.writeString(installationCharge)
            parcel.writeString(ftthCableCharge)
            parcel.writeString(primarySTBDeposit)
            parcel.writeString(primaryStbActivationCharge)
            parcel.writeString(routerCharge)
            // The count must come before the elements so the reader knows how many RouterDetail
            // records to consume. An empty list writes only 0.
            parcel.writeInt(routerDetail.size)
            routerDetail.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(routerName)
            // Example: a subTotal of 1500.0 writes 1 and then 1500.0, while a null subTotal writes
            // only 0. In both cases the next int in the stream is the flag for total.
            if (subTotal != null) {
                parcel.writeInt(1)
                parcel.writeDouble(subTotal)
            } else {
                parcel.writeInt(0)
            }
            if (total != null) {
                parcel.writeInt(1)
                parcel.writeDouble(total)
            } else {
                parcel.writeInt(0)
            }
            // vat may be null, but wifiDeviceDeposit is read back with !!, so it must be non-null
            // when written.
            parcel.writeString(vat)
            parcel.writeString(wifiDeviceDeposit)
        }
    }

    /**
     * Each record holds one router option: an int id, then eight strings with the name, the price,
     * and the subtotal, vat and total both with and without STB.
     */
    data class RouterDetail(
        val id: Int,
        val name: String,
        val price: String,
        val subtotalwithSTB: String,
        val subtotalwithoutSTB: String,
        val vatwithSTB: String,
        val vatwithoutSTB: String,
        val totalwithSTB: String,
        val totalwithoutSTB: String
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RouterDetail> {
                override fun createFromParcel(parcel: Parcel): RouterDetail {
                    // Every string field is asserted non-null on read, so a null written for any
                    // of them throws here.
                    return RouterDetail(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RouterDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(subtotalwithSTB)
            parcel.writeString(subtotalwithoutSTB)
            parcel.writeString(vatwithSTB)
            parcel.writeString(vatwithoutSTB)
            parcel.writeString(totalwithSTB)
            parcel.writeString(totalwithoutSTB)
        }
    }

    /**
     * Wraps the list of payment options, whose element type comes from PackageRenewResponse.
     * Parcelling relies on that class's CREATOR reading exactly what its writeToParcel writes.
     */
    data class Gateway(
        val OnlinePayment: List<PackageRenewResponse.OnlinePayment>
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Gateway> {
                override fun createFromParcel(parcel: Parcel): Gateway {
                    return Gateway(
                        mutableListOf<PackageRenewResponse.OnlinePayment>().apply {
                            // Reads the count written first, then rebuilds that many OnlinePayment
                            // entries in order.
                            repeat(parcel.readInt()) {
                                add(PackageRenewResponse.OnlinePayment.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Gateway?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a count-prefixed list, the same encoding used for routerDetail and features.
            parcel.writeInt(OnlinePayment.size)
            OnlinePayment.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * The layout is description, duration, a count-prefixed features list, an inline ServiceInfo,
     * then speed.
     */
    data class PackageDetail(
        val description: String,
        val duration: String,
        val features: List<Feature>,
        val serviceInfo: ServiceInfo,
        val speed: String
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PackageDetail> {
                override fun createFromParcel(parcel: Parcel): PackageDetail {
                    return PackageDetail(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        mutableListOf<Feature>().apply {
                            // The features count is consumed here, before ServiceInfo, matching
                            // where writeToParcel puts it.
                            repeat(parcel.readInt()) {
                                add(Feature.CREATOR.createFromParcel(parcel))
                            }
                        },
                        ServiceInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PackageDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(duration)
            parcel.writeInt(features.size)
            features.forEach { it.writeToParcel(parcel, flags) }
            // ServiceInfo is written inline between features and speed with no null marker, so it
            // must be present.
            serviceInfo.writeToParcel(parcel, flags)
            parcel.writeString(speed)
        }
    }

    /**
     * Only icon may be null; service_feature and value are read back with !!.
     */
    data class Feature(
        val icon: String?,
        val service_feature: String,
        val value: String
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Feature> {
                override fun createFromParcel(parcel: Parcel): Feature {
                    return Feature(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Feature?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(service_feature)
            parcel.writeString(value)
        }
    }

    /**
     * base_service_rate and support_charge are non-null doubles, so they are written directly
     * without the presence flag that Charges uses. service_rate is kept as a string.
     */
    data class ServiceInfo(
        val base_service_rate: Double,
        val service_id: Int,
        val service_name: String,
        val service_rate: String,
        val support_charge: Double
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ServiceInfo> {
                // The reads follow the write order: double, int, string, string, double. Swapping
                // the two doubles would not fail, but it would silently exchange their values.
                override fun createFromParcel(parcel: Parcel): ServiceInfo {
                    return ServiceInfo(
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ServiceInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(base_service_rate)
            parcel.writeInt(service_id)
            parcel.writeString(service_name)
            parcel.writeString(service_rate)
            parcel.writeDouble(support_charge)
        }
    }
}
