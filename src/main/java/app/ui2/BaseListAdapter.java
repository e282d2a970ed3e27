/*
 * Abstract RecyclerView adapter over a list the subclass owns through getItems and setItems. Every
 * row is inflated from getItemLayoutId into a plain ItemViewHolder, and binding stays with
 * subclasses through the inherited abstract onBindViewHolder.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<ITEM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListDiffs {
    public abstract int getItemLayoutId();

    public abstract List<ITEM> getItems();

    public abstract void setItems(List<? extends ITEM> list);

    public void addItem(ITEM item) {
        // Copies the current list before appending, leaving the list from getItems untouched so
        // that setItems can still compare old against new.
        List<ITEM> update = CollectionsKt.toMutableList(getItems());
        update.add(item);
        setItems(update);
    }

    /**
     * Delegates to ListDiffs.ListDiffKt; the adapter that gets notified need not be this one.
     */
    public <T> void updateWithDiff(RecyclerView.Adapter<?> adapter, List<? extends T> oldList, List<? extends T> newList, Function2<? super T, ? super T, Boolean> compare) {
        ListDiffs.ListDiffKt.updateWithDiff(this, adapter, oldList, newList, compare);
    }

    @Override
    public int getItemCount() {
        // The count is read live from getItems, so it must match the list that was diffed
        // against.
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ItemViewHolder(itemView);
    }
}
