/*
 * Holds customer, user and service identifiers plus a filter and a page number for a referral
 * query, fixed at construction and read through getters.
 */
package com.app.vianet.data.request;

public final class ReferralRequest {
    private final String customerId;
    private final String userId;
    private final String serviceId;
    private final String filterBy;
    /**
     * The page is a boxed Integer, so it may be null; a caller unboxing getPage() into an int
     * would then throw NullPointerException.
     */
    private final Integer page;

    public ReferralRequest(String customerId,
            String userId,
            String serviceId,
            String filterBy,
            Integer page) {
        this.customerId = customerId;
        this.userId = userId;
        this.serviceId = serviceId;
        this.filterBy = filterBy;
        this.page = page;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getFilterBy() {
        return filterBy;
    }

    public final Integer getPage() {
        return page;
    }
}
