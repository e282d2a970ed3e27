/*
 * Wraps one boolean flag, fixed when the object is created and read through getChatUpdated.
 */
package com.app.vianet.data.request;

public final class UpdateChat {
    private final boolean chatUpdated;

    public UpdateChat(boolean chatUpdated) {
        this.chatUpdated = chatUpdated;
    }

    public final boolean getChatUpdated() {
        return chatUpdated;
    }
}
