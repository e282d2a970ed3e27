/*
 * Method-less interface that groups the DiffUtil helper ListDiffKt; BaseListAdapter implements it
 * and calls into it. updateWithDiff diffs two lists on the calling thread and sends the resulting
 * insert, remove, move and change notifications to the given adapter.
 */
package app.ui2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ListDiffs {

    final class ListDiffKt {
        // Items are matched with compare, their contents with equals
        public static <T> void updateWithDiff(ListDiffs listDiffs, final RecyclerView.Adapter<?> adapter, final List<? extends T> oldList, final List<? extends T> newList, final Function2<? super T, ? super T, Boolean> compare) {
            Intrinsics.checkNotNullParameter(adapter, "receiver");
            Intrinsics.checkNotNullParameter(oldList, "old");
            Intrinsics.checkNotNullParameter(newList, "new");
            Intrinsics.checkNotNullParameter(compare, "compare");
            // DiffUtil asks areContentsTheSame only for pairs that compare has matched. Example:
            // old [A, B] and new [B, C] matched by id give a removal of A and an insertion of C,
            // and B is reported changed only if its two copies are not equal.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return compare.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition)).booleanValue();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
                }

                @Override
                public int getOldListSize() {
                    return oldList.size();
                }

                @Override
                public int getNewListSize() {
                    return newList.size();
                }
            });
            Intrinsics.checkNotNullExpressionValue(diffResult, "old: List<T>,\n        ne…e() = new.size\n        })");
            // The adapter must already serve newList when this runs, because the notifications
            // make it read counts and rows from its own data.
            diffResult.dispatchUpdatesTo(adapter);
        }
    }


}
