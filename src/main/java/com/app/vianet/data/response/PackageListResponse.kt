/*
 * Models a package-list reply: a status, messages and a response holding one internet service (its
 * package options and selected package) plus a list of TV services. Only Optionlist is Parcelable,
 * so a single package option can be passed through a Parcel. Its writeToParcel writes the fields
 * in declaration order, with features as a count followed by each entry, and its Creator reads
 * them back in exactly that order. Changing any field's type or position needs the same change in
 * both writeToParcel and createFromParcel.
 */
package com.app.vianet.data.response

import android.os.Parcel
import android.os.Parcelable

data class PackageListResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
){

    data class Response(val internet: Internet, val viatv: List<Viatv>)

    data class Internet(
        val customerId: String,
        val `package`: Package,
        val serviceId: String,
        val serviceType: String,
        val userId: String
    )

    data class Viatv(
        val deposit_charge: Int,
        val rental_charge: Int,
        val service_code: String,
        val service_id: Int,
        val service_name: String,
        val service_rate: Int
    )

    data class Package(val optionlist: List<Optionlist>, val selected: Selected)

    data class Optionlist(
        val description: String,
        val discount: String,
        val duration: String,
        val features: List<PackageRenewResponse.Feature>,
        val final_amt: String,
        val final_with_vat: String,
        val final_with_vat_before: String,
        val service_discount: Int,
        val service_id: Int,
        val service_name: String,
        val service_rate: String,
        val showMore: String,
        val speed: String,
        val vat_amt: String,
        val vat_amt_before: String,
        val vat_later: String
    ) :Parcelable{

        /**
         * The write order here is the parcel layout, so createFromParcel must read in the same
         * sequence or every later field is misread.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(description)
            out.writeString(discount)
            out.writeString(duration)
            // features are written as a count followed by each entry
            out.writeInt(features.size)
            features.forEach {
                it.writeToParcel(out,flags)
            }
            out.writeString(final_amt)
            out.writeString(final_with_vat)
            out.writeString(final_with_vat_before)
            // service_discount and service_id are the only Int fields, so they use writeInt
            // between the string writes.
            out.writeInt(service_discount)
            out.writeInt(service_id)
            out.writeString(service_name)
            out.writeString(service_rate)
            out.writeString(showMore)
            out.writeString(speed)
            out.writeString(vat_amt)
            out.writeString(vat_amt_before)
            out.writeString(vat_later)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Optionlist> = Creator()
        }

        class Creator : Parcelable.Creator<Optionlist> {

            /**
             * Each readString result is asserted non-null with !!, so a parcel holding a null
             * string throws NullPointerException instead of yielding an option with null fields.
             */
            override fun createFromParcel(parcel: Parcel): Optionlist {
                return Optionlist(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<PackageRenewResponse.Feature>(size).apply {
                            // Reads exactly the count written earlier: a size of 3 calls
                            // Feature.CREATOR three times and leaves the parcel at final_amt,
                            // while a size of 0 gives an empty list.
                            for (i in 0 until size){
                                add(PackageRenewResponse.Feature.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Returns an array of nulls that the caller fills in.
             */
            override fun newArray(size: Int): Array<Optionlist?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Selected(val id: Int, val name: String)
}
