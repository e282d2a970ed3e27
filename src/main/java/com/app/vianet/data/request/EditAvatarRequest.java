/*
 * Holds the customer and profile ids, an image string and a type. All four are checked non-null on
 * construction and never change.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class EditAvatarRequest {
    private final String customerId;
    private final String image;
    private final String profileId;
    private final String type;

    /**
     * The image is kept as a plain String; this class does not check its content or size, and an
     * empty string passes the null check.
     */
    public EditAvatarRequest(String customerId, String profileId, String image, String type) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(type, "type");
        this.customerId = customerId;
        this.profileId = profileId;
        this.image = image;
        this.type = type;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getType() {
        return this.type;
    }
}
