package base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui2.RecyclerViewKt
import app.ui2.SpacingDecoration

/**
 * Lays the list out in one line of the given orientation (1 = vertical), with the given space above and below the
 * items; applyFixedSize tells the RecyclerView its size does not change with its content.
 */
fun RecyclerView.setupRecyclerView(
    context: Context,
    applyFixedSize: Boolean,
    topSpacing: Int,
    bottomSpacing: Int,
    orientation: Int
): RecyclerView {
    setHasFixedSize(applyFixedSize)
    RecyclerViewKt.setupLayoutManager(this, context, 1, orientation)
    addItemDecoration(SpacingDecoration(topSpacing, bottomSpacing, 0, 0, orientation))
    return this
}
