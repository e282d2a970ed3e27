/*
 * Records a yes/no boolean together with a cameFrom label. The label must be non-null, while the
 * primitive boolean has no null case.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class DialogYesClicked {
    private final String cameFrom;
    private final boolean yesClicked;

    public DialogYesClicked(boolean yesClicked, String cameFrom) {
        Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
        this.yesClicked = yesClicked;
        this.cameFrom = cameFrom;
    }

    public final String getCameFrom() {
        return this.cameFrom;
    }

    public final boolean getYesClicked() {
        return this.yesClicked;
    }
}
