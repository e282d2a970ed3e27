/*
 * Models the package renewal reply: the current package, the payment gateways, the package options
 * with their features, and the reward points. The nested types are Parcelable, so a Response can
 * be handed on, as CalvoTecActivity does with BuyPacakageActivity.createIntent. Most use the
 * Parcelize plugin; Feature and OnlinePayment write their two strings by hand in a fixed order
 * that their CREATOR reads back.
 */
package com.app.vianet.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The wrapper itself is not Parcelable; only the nested Response and what it holds are.
 */
data class PackageRenewResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    @Parcelize
    data class Response(
        val currentPackage: List<CurrentPackage>,
        val gateway: Gateway?,
        val packages: Packages,
        val rewardPoint: Int
    ) : Parcelable

    @Parcelize
    data class CurrentPackage(
        val alias_name: String?,
        val stop_date: String?
    ) : Parcelable

    /**
     * Backticks are needed because package is a Kotlin keyword.
     */
    @Parcelize
    data class Packages(
        val `package`: Package
    ) : Parcelable

    @Parcelize
    data class Package(
        val optionlist: ArrayList<Optionlist>?,
        val selected: Selected
    ) : Parcelable

    @Parcelize
    data class Selected(
        val id: Int
    ) : Parcelable

    @Parcelize
    data class Optionlist(
        val discount: String?,
        val duration: String?,
        val features: List<Feature>?,
        val final_with_vat: String?,
        val final_with_vat_before: String?,
        val promotionType: String?,
        val service_id: Int?,
        val service_name: String?,
        val service_rate: String?,
        val service_rate_back: String?,
        val speed: String?,
        val vat_later: String?
    ) : Parcelable

    /**
     * The JSON key contains a space, so it is mapped explicitly to this field.
     */
    @Parcelize
    data class Gateway(
        @SerializedName("Online Payment")
        val Online_Payment: List<OnlinePayment>?
    ) : Parcelable

    /**
     * Written without a class header, so a list of them is a count followed by each entry, read
     * back through CREATOR in the same order.
     */
    data class Feature(
        val icon: String?,
        val service_feature: String?
    ) : Parcelable {
        /**
         * The write order must match createFromParcel, icon first and then service_feature,
         * because a Parcel is read back by position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(icon)
            out.writeString(service_feature)
        }

        /**
         * 0 means the contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Feature> {
                // Reads in write order; either string may come back null.
                override fun createFromParcel(parcel: Parcel): Feature {
                    return Feature(parcel.readString(), parcel.readString())
                }

                // Gives an array of nulls of the requested size for the parcel reader to fill.
                override fun newArray(size: Int): Array<Feature?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * name is the gateway key sent with the payment request (for example "esewa").
     */
    data class OnlinePayment(
        val icon: String?,
        val name: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(icon)
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnlinePayment> {
                override fun createFromParcel(parcel: Parcel): OnlinePayment {
                    // The !! holds because name is non-null, so writeToParcel never writes a null
                    // for it.
                    return OnlinePayment(parcel.readString(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OnlinePayment?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
