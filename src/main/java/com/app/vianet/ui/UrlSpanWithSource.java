/*
 * A URL span whose click handler does nothing, so text carrying it shows the span but does not
 * open its URL when tapped.
 */
package com.app.vianet.ui;

import android.text.style.URLSpan;
import android.view.View;

public final class UrlSpanWithSource extends URLSpan {
    public UrlSpanWithSource(String url) {
        super(url);
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
    public void onClick(View v) {
        // Clicks are ignored.
    }
}
