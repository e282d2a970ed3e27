/*
 * Holds the fields of a new registration: id, company name, first and last name, mobile number,
 * email, address, latitude and longitude. Gson names for each field match the field names. The
 * nine-argument constructor requires every string to be non-null but lets id be null. The masked
 * constructor decides whether to keep the passed id, then forwards to the nine-argument one.
 */
package com.app.vianet.data.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewRegistrationRequest {
    /**
     * The serialized key comes from the annotation, not the field name, so renaming a field keeps
     * the key while editing an annotation changes it.
     */
    @SerializedName("address")
    private final String address;
    @SerializedName("companyName")
    private final String companyName;
    @SerializedName("emailId")
    private final String emailId;
    @SerializedName("firstName")
    private final String firstName;
    /**
     * The id is a boxed Integer so it can be null. Gson leaves null fields out by default, so a
     * null id is not written unless the serializer is configured to include nulls.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("mobileNumber")
    private final String mobileNumber;

    // Default-argument constructor: bit 0 of mask leaves id as null.
    public NewRegistrationRequest(Integer id, String companyName, String firstName, String lastName, String mobileNumber, String emailId, String address, String latitude, String longitude, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 passes null even if id is 5, while mask 0 keeps the 5. Higher bits
        // are ignored, so mask 3 behaves like mask 1.
        this((mask & 1) != 0 ? null : id, companyName, firstName, lastName, mobileNumber, emailId, address, latitude, longitude);
    }

    public NewRegistrationRequest(Integer id, String companyName, String firstName, String lastName, String mobileNumber, String emailId, String address, String latitude, String longitude) {
        // Latitude and longitude are Strings, so no numeric or range check happens here, and empty
        // strings pass these checks.
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        this.id = id;
        this.companyName = companyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }
}
