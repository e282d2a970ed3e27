/*
 * Models a support-ticket reply whose nested ticket lists can be passed through an Android Parcel.
 * Only Tickets, Closed and Detail implement Parcelable. Each writes its fields in a fixed order,
 * and its CREATOR reads them back in that same order. Tickets hands off to Closed, and Closed to
 * Detail, for nested lists. Every list is written as a count followed by its elements, so readers
 * must consume exactly what writers produced or later fields shift.
 */
package com.app.vianet.data.response

import android.os.Parcel
import android.os.Parcelable

data class SupportTicketResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val tickets: Tickets
    )

    /**
     * Both active and closed tickets use the Closed element type, so one parceling path serves
     * both lists.
     */
    data class Tickets(
        val active: List<Closed>,
        val closed: List<Closed>,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so createFromParcel knows how many Closed records to read
            // before the closed list's count; e.g. 2 active and 1 closed writes int 2, two
            // records, int 1, one record.
            parcel.writeInt(active.size)
            active.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(closed.size)
            closed.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Tickets> {
            override fun createFromParcel(parcel: Parcel): Tickets {
                val activeSize = parcel.readInt()
                // Each Closed.createFromParcel call advances the parcel position, so the lambda
                // must run exactly activeSize times, in order.
                val active = List(activeSize) { Closed.createFromParcel(parcel) }
                val closedSize = parcel.readInt()
                val closed = List(closedSize) { Closed.createFromParcel(parcel) }
                return Tickets(active, closed)
            }

            override fun newArray(size: Int): Array<Tickets?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Closed(
        val ticketId: String,
        val date: String,
        val serviceDetails: String,
        val supportType: String,
        val serviceName: String,
        val taskDescr: String,
        val ticketStatus: String,
        val issueDescrFinal: String,
        val category: String,
        val serviceId: Int,
        val detail: List<Detail>,
        val isNudged: Boolean,
        val nudgeStatus: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the contract with createFromParcel below; adding or reordering a
         * field needs the same change in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ticketId)
            parcel.writeString(date)
            parcel.writeString(serviceDetails)
            parcel.writeString(supportType)
            parcel.writeString(serviceName)
            parcel.writeString(taskDescr)
            parcel.writeString(ticketStatus)
            parcel.writeString(issueDescrFinal)
            parcel.writeString(category)
            parcel.writeInt(serviceId)
            // Detail records are prefixed by their count, which createDetailList reads first.
            parcel.writeInt(detail.size)
            detail.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero
            // value as true.
            parcel.writeInt(if (isNudged) 1 else 0)
            parcel.writeInt(if (nudgeStatus) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Closed> {
            override fun createFromParcel(parcel: Parcel): Closed {
                // Each readString() result is asserted non-null with !!, so a null string in the
                // parcel throws NullPointerException. The argument order matches both the
                // constructor and the write order.
                return Closed(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    createDetailList(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            /**
             * Reads the count written by writeToParcel, then that many Detail records; a count of
             * zero yields an empty list.
             */
            private fun createDetailList(parcel: Parcel): List<Detail> {
                val size = parcel.readInt()
                val list = ArrayList<Detail>(size)
                repeat(size) {
                    list.add(Detail.createFromParcel(parcel))
                }
                return list
            }

            override fun newArray(size: Int): Array<Closed?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Detail(
        val date: String,
        val supportStaff: String,
        val updates: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three strings, in the order Detail.createFromParcel reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(supportStaff)
            parcel.writeString(updates)
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
