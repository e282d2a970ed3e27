/*
 * Spacing decoration with one value on all four sides; mask 16 in the super call leaves
 * orientation at -1 for resolution from the layout manager, and mask 2 defaults spanCount to -1.
 */
package app.ui2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UniformSpacingDecoration extends SpacingDecoration {
    public final int spacing;
    public int spanCount;

    public UniformSpacingDecoration(int spacing, int spanCount) {
        super(spacing, spacing, spacing, spacing, 0, 16, (DefaultConstructorMarker) null);
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    public UniformSpacingDecoration(int spacing, int spanCount, int mask, DefaultConstructorMarker marker) {
        this(spacing, (mask & 2) != 0 ? -1 : spanCount);
    }
}
