/*
 * Holds a ticket update as a free-text description plus user, customer, service and ticket
 * identifiers, all Strings assigned once by the constructor.
 */
package com.app.vianet.data.request;

public final class UpdateTicketRequest {
    private final String description;
    private final String userId;
    private final String customerId;
    private final String serviceId;
    private final String ticketId;

    /**
     * The description is the first parameter, ahead of the identifiers. All five are Strings, so a
     * misplaced argument compiles and is stored under the wrong getter.
     */
    public UpdateTicketRequest(String description,
                               String userId,
                               String customerId,
                               String serviceId,
                               String ticketId) {
        this.description = description;
        this.userId = userId;
        this.customerId = customerId;
        this.serviceId = serviceId;
        this.ticketId = ticketId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getTicketId() {
        return ticketId;
    }
}
