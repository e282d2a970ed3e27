/*
 * Holds a customer id, an email, an existing number and a mobile number for an OTP request, all as
 * Strings fixed at construction.
 */
package com.app.vianet.data.request;

public final class SendOtpForMobileRequest {
    private final String customerId;
    private final String email;
    /**
     * existingNumber and mobileNumber are adjacent String parameters, so passing them in swapped
     * order compiles and is stored as is.
     */
    private final String existingNumber;
    private final String mobileNumber;

    public SendOtpForMobileRequest(String customerId,
            String email,
            String existingNumber,
            String mobileNumber) {
        this.customerId = customerId;
        this.email = email;
        this.existingNumber = existingNumber;
        this.mobileNumber = mobileNumber;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getEmail() {
        return email;
    }

    public final String getExistingNumber() {
        return existingNumber;
    }

    public final String getMobileNumber() {
        return mobileNumber;
    }
}
