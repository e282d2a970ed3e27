/*
 * Item decoration that gives every item left and top spacing but gives right and bottom spacing
 * only to trailing items, so no gap between neighbours is counted twice. getItemOffsets gathers
 * the adapter position, the item count and the layout manager, and computeOffsets picks the rule
 * by orientation: 0 for a horizontal list, 1 for a vertical list, 2 for a grid.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final int bottom;
    public final int left;
    /**
     * Left mutable so computeOffsets can store the resolved value; a later change of layout
     * manager does not resolve it again.
     */
    public int orientation;
    public final int right;
    public final int top;

    public SpacingDecoration(int top, int bottom, int left, int right, int orientation) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.orientation = orientation;
    }

    public SpacingDecoration(int top, int bottom, int left, int right, int orientation, int mask, DefaultConstructorMarker marker) {
        // Mask bits 4, 8 and 16 default left and right to 0 and orientation to -1; top and bottom
        // are always passed through.
        this(top, bottom, (mask & 4) != 0 ? 0 : left, (mask & 8) != 0 ? 0 : right, (mask & 16) != 0 ? -1 : orientation);
    }

    public final void computeOffsets(Rect outRect, RecyclerView.LayoutManager lm, int pos, int total) {
        int current = this.orientation;
        // An orientation of -1 is resolved once from the layout manager
        if (current == -1) {
            // Grid is tested first because GridLayoutManager is also a LinearLayoutManager and may
            // report either scroll direction.
            this.orientation = lm instanceof GridLayoutManager ? 2 : lm.canScrollHorizontally() ? 0 : 1;
        }
        int bottomOffset = 0;
        switch (this.orientation) {
            case 0:
                outRect.left = this.left;
                outRect.right = pos == total + -1 ? this.right : 0;
                outRect.top = this.top;
                outRect.bottom = this.bottom;
                return;
            case 1:
                outRect.left = this.left;
                outRect.right = this.right;
                outRect.top = this.top;
                if (pos == total - 1) {
                    bottomOffset = this.bottom;
                }
                outRect.bottom = bottomOffset;
                return;
            case 2:
                if (lm instanceof GridLayoutManager) {
                    int spans = ((GridLayoutManager) lm).getSpanCount();
                    // Example: 7 items in 3 spans give (7 + 2) / 3 = 3 rows; position 5 sits in
                    // column 5 % 3 = 2, the last, so it gets right spacing, and in row 5 / 3 = 1,
                    // not the last, so it gets no bottom; position 6 in row 2 gets bottom. This
                    // assumes every item fills one span.
                    int rows = (total + spans - 1) / spans;
                    outRect.left = this.left;
                    outRect.right = pos % spans == spans - 1 ? this.right : 0;
                    outRect.top = this.top;
                    if (pos / spans == rows - 1) {
                        bottomOffset = this.bottom;
                    }
                    outRect.bottom = bottomOffset;
                    return;
                }
                // Orientation 2 without a GridLayoutManager, like any unknown value, leaves
                // outRect as RecyclerView passed it, at zero.
                return;
            default:
                return;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        int total = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm != null) {
            computeOffsets(outRect, lm, pos, total);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
