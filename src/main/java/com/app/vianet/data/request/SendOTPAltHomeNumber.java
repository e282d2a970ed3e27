/*
 * Holds five Strings for an OTP request on another number, set by the constructor and read back
 * through getters without checks.
 */
package com.app.vianet.data.request;

public final class SendOTPAltHomeNumber {
    private final String customerId;
    /**
     * primaryNumber and number are separate fields, and getPrimaryNumber and getNumber each return
     * only their own value, so callers must keep the two apart.
     */
    private final String primaryNumber;
    private final String number;
    private final String type;
    private final String email;

    public SendOTPAltHomeNumber(String customerId,
            String primaryNumber,
            String number,
            String type,
            String email) {
        this.customerId = customerId;
        this.primaryNumber = primaryNumber;
        this.number = number;
        this.type = type;
        this.email = email;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getPrimaryNumber() {
        return primaryNumber;
    }

    public final String getNumber() {
        return number;
    }

    public final String getType() {
        return type;
    }

    public final String getEmail() {
        return email;
    }
}
