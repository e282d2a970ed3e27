/*
 * A Scroller whose five-argument startScroll multiplies the requested duration by scaleFactor,
 * which starts at 1.0. The product is truncated toward zero: factor 2.0 turns 250 ms into 500, and
 * factor 0.5 turns 333 into 166.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledScroller extends Scroller {
    public double scaleFactor;

    public ScaledScroller(@NonNull Context context, Interpolator interpolator) {
        super(context, interpolator);
        Intrinsics.checkNotNullParameter(context, "context");
        this.scaleFactor = 1.0;
    }

    public final void setScaleFactor(double factor) {
        this.scaleFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.scaleFactor));
    }
}
