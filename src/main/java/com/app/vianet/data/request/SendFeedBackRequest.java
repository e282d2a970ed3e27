/*
 * Carries a customer id, description, rating and subject as four Strings, stored once by the
 * constructor and returned unchanged by the getters.
 */
package com.app.vianet.data.request;

public final class SendFeedBackRequest {
    private final String customerId;
    private final String description;
    /**
     * The rating is a String, so no numeric range is enforced here.
     */
    private final String rating;
    private final String subject;

    public SendFeedBackRequest(String customerId,
            String description,
            String rating,
            String subject) {
        this.customerId = customerId;
        this.description = description;
        this.rating = rating;
        this.subject = subject;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getRating() {
        return rating;
    }

    public final String getSubject() {
        return subject;
    }
}
