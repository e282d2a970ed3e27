/*
 * Extension-style helpers that configure a RecyclerView. setupRecyclerView applies, in order, a
 * layout manager chosen by span count, a layout animation and exactly one item decoration, then
 * returns the same view for chaining; the $default variants fill omitted arguments from a bit
 * mask. Every call adds a decoration, so setting up one view twice stacks them.
 */
package app.ui2;

import android.content.Context;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.vianet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewKt {
    public static final void applyLayoutAnimation(RecyclerView recyclerView, int animationResId) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // The loaded animation plays the next time the children are laid out.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), animationResId));
    }

    public static final void setupLayoutManager(RecyclerView recyclerView, Context context, int spanCount, int orientation) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: spanCount 3 gives a three-column GridLayoutManager and ignores orientation; 1,
        // 0 or a negative count gives a non-reversed LinearLayoutManager in the given orientation.
        recyclerView.setLayoutManager(spanCount > 1 ? new GridLayoutManager(context, spanCount) : new LinearLayoutManager(context, orientation, false));
    }

    public static RecyclerView setupRecyclerView$default(RecyclerView recyclerView, Context context, boolean useSpacingDecoration, int spanCount, int layoutAnimationResId, int spacing, int orientation, int mask, Object marker) {
        // Mask bits: 2 turns dividers off, 4 sets one span, 8 picks the fall-down animation, 16
        // sets spacing 0; context and orientation have no default. Example: mask 18 gives no
        // divider and a zero-spacing UniformSpacingDecoration.
        return setupRecyclerView(recyclerView, context, (mask & 2) != 0 ? false : useSpacingDecoration, (mask & 4) != 0 ? 1 : spanCount, (mask & 8) != 0 ? R.anim.layout_animation_fall_down : layoutAnimationResId, (mask & 16) != 0 ? 0 : spacing, orientation);
    }

    public static final RecyclerView setupRecyclerView(RecyclerView recyclerView, Context context, boolean useSpacingDecoration, int spanCount, int layoutAnimationResId, int spacing, int orientation) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(context, "mContext");
        setupLayoutManager(recyclerView, context, spanCount, orientation);
        applyLayoutAnimation(recyclerView, layoutAnimationResId);
        if (useSpacingDecoration) {
            // Mask 2 selects orientation 1, DividerItemDecoration.VERTICAL; the spacing argument
            // takes effect only in the else branch.
            addSpacingDecoration$default(recyclerView, context, 0, 2, null);
        } else {
            addUniformSpacing(recyclerView, spacing);
        }
        return recyclerView;
    }

    public static void addSpacingDecoration$default(RecyclerView recyclerView, Context context, int orientation, int mask, Object marker) {
        addSpacingDecoration(recyclerView, context, (mask & 2) != 0 ? 1 : orientation);
    }

    public static final void addSpacingDecoration(RecyclerView recyclerView, Context context, int orientation) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation));
    }

    public static final void addUniformSpacing(RecyclerView recyclerView, int spacing) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Mask 2 leaves spanCount at -1, and the superclass leaves orientation at -1 so that it is
        // resolved from the layout manager.
        recyclerView.addItemDecoration(new UniformSpacingDecoration(spacing, 0, 2, (DefaultConstructorMarker) null));
    }
}
