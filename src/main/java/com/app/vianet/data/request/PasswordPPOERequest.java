/*
 * Holds a customer id, a service id, a service name and three password strings: old, new and
 * confirmation. All six are checked non-null at construction and fixed afterwards. The class only
 * carries the values; it does not compare the new and confirmation passwords.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordPPOERequest {
    private final String confirmPassword;
    private final String customerId;
    private final String newPassword;
    private final String oldPassword;
    private final String serviceId;
    private final String serviceName;

    /**
     * The six String parameters come in the order customerId, serviceId, serviceName, oldPassword,
     * newPassword, confirmPassword. Exchanging any two still compiles, and an empty string passes
     * the null checks.
     */
    public PasswordPPOERequest(String customerId, String serviceId, String serviceName, String oldPassword, String newPassword, String confirmPassword) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getServiceName() {
        return this.serviceName;
    }
}
