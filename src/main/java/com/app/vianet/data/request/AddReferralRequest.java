/*
 * Carries nine string values for a referral: the customer and user ids, first and last name, two
 * mobile numbers, an address, an email and an app type. The constructor checks nothing, so any
 * field may hold null, and its getter returns it as stored.
 */
package com.app.vianet.data.request;

public final class AddReferralRequest {
    private final String address;
    private final String altMobile;
    private final String appType;
    private final String customerId;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String mobile;
    private final String userId;

    /**
     * The parameter order differs from the field declaration order. Every parameter is a String,
     * so a swap such as mobile with altMobile compiles silently.
     */
    public AddReferralRequest(String customerId, String userId, String firstName, String lastName, String mobile, String altMobile, String address, String email, String appType) {
        this.customerId = customerId;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.altMobile = altMobile;
        this.address = address;
        this.email = email;
        this.appType = appType;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAltMobile() {
        return this.altMobile;
    }

    public final String getAppType() {
        return this.appType;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getUserId() {
        return this.userId;
    }
}
