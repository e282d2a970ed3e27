/*
 * Models a reward service API reply: a status, messages and a Response payload holding points
 * history, service history and a reward total. The payload and its nested records can be passed
 * through Android Parcels, though the outer reply class cannot. Each nested type's writeToParcel
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order.
 * Response writes each list as a count followed by its items, then the TotalReward. Any change to
 * a field's position or type must be made in both the writer and the reader of that type.
 */
package com.app.vianet.data.response

import android.os.Parcel
import android.os.Parcelable

data class RewardServiceResponse(

    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int

) {
    data class Response(
        val pointsHistory: List<PointsHistory>,
        val serviceHistory: List<ServiceHistory>,
        val totalReward: TotalReward

    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // Each list is written as its size followed by its items
                val pointsHistorySize = parcel.readInt()
                // List(size) calls createFromParcel once per index, in order, so items come back
                // in the order they were written; a size of 0 gives an empty list and reads
                // nothing more.
                val pointsHistory = List(pointsHistorySize) { PointsHistory.createFromParcel(parcel) }
                val serviceHistorySize = parcel.readInt()
                val serviceHistory = List(serviceHistorySize) { ServiceHistory.createFromParcel(parcel) }
                // TotalReward is read last because writeToParcel writes it after both lists;
                // reading it earlier would consume list bytes as reward fields.
                return Response(
                    pointsHistory,
                    serviceHistory,
                    TotalReward.createFromParcel(parcel)
                )
            }

            /**
             * Returns an empty array of the requested length, filled with nulls, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors createFromParcel step by step: a count, then the items of each list, then the
         * total, passing flags on to every nested writer.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(pointsHistory.size)
            pointsHistory.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(serviceHistory.size)
            serviceHistory.forEach { it.writeToParcel(parcel, flags) }
            totalReward.writeToParcel(parcel, flags)
        }

    }

    data class PointsHistory(
        val date: String,
        val description: String,
        val points: String,
        val type: String

    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<PointsHistory> {
            /**
             * Each readString()!! throws if the parcel holds a null string at that slot, so the
             * four reads must line up with the four writes below.
             */
            override fun createFromParcel(parcel: Parcel) =
                PointsHistory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<PointsHistory?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(date)
            writeString(description)
            writeString(points)
            writeString(type)
        }

    }

    data class ServiceHistory(
        val claimed_days: String,
        val description: String,
        val earned_date: String,
        val earned_days: String,
        val expiry_date: String,
        val expiry_status: Boolean,
        val id: Int,
        val referrer: Int,
        val remaining_days: String,
        val reward_option: String,
        val service_points: String,
        val svc_months_validity: Int,
        val title: String,


    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<ServiceHistory> {
            /**
             * Arguments follow the write order in writeToParcel: five strings, then the Boolean
             * stored as an int, two ints, three strings, an int and a final string.
             */
            override fun createFromParcel(parcel: Parcel) = ServiceHistory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ServiceHistory?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(claimed_days)
            writeString(description)
            writeString(earned_date)
            writeString(earned_days)
            writeString(expiry_date)
            // compareTo(false) gives 1 for true and 0 for false; for example, expiry_status = true
            // writes 1, which the reader turns back into true.
            writeInt(expiry_status.compareTo(false))
            writeInt(id)
            writeInt(referrer)
            writeString(remaining_days)
            writeString(reward_option)
            writeString(service_points)
            writeInt(svc_months_validity)
            writeString(title)
        }
    }

    data class TotalReward(
        val claim_days: String,
        val claim_status: Boolean,
        val reward_points: Int,
        val reward_service: String,
        val show_claim: Boolean,
        val message: String
    ):Parcelable {
        companion object CREATOR : Parcelable.Creator<TotalReward> {
            /**
             * Read order is string, Boolean as int, int, string, Boolean as int, string, matching
             * writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel) = TotalReward(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TotalReward?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(claim_days)
            // claim_status and show_claim are both stored as 1 or 0 and read back with != 0.
            writeInt(claim_status.compareTo(false))
            writeInt(reward_points)
            writeString(reward_service)
            writeInt(show_claim.compareTo(false))
            writeString(message)
        }
    }

}
