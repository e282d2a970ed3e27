/*
 * Lists strings as radio-button rows built from single_alias_select, with the row at
 * selectedPosition shown as checked; selectedPosition starts at the constructor's initialPosition.
 * Items go through a StringItemsObserver delegate that diffs old and new lists with
 * StringEqualityCheck. A tap on either the radio button or the whole row reports the position and
 * string to the OnItemClickListener. The adapter never changes selectedPosition on its own, so the
 * caller must call setSelectedPosition to move the mark and redraw the rows.
 */
package adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class SingleSelectAdapter extends BaseListAdapter {

  public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SingleSelectAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  public final ReadWriteProperty itemsDelegate;

  public final OnItemClickListener listener;

  public final int initialPosition;

  public int layoutResId;

  /**
   * Index of the row whose radio is checked; a value outside 0 to count minus 1, such as -1,
   * leaves every radio unchecked.
   */
  public int selectedPosition;

  public SingleSelectAdapter(OnItemClickListener onItemClick, int initialPosition) {
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");

    this.listener = onItemClick;

    this.initialPosition = initialPosition;

    this.selectedPosition = initialPosition;

    layoutResId = R.layout.single_alias_select;

    Delegates aDelegates = Delegates.INSTANCE;
    List list = CollectionsKt.emptyList();
    this.itemsDelegate = new StringItemsObserver(list, this);
  }

  @Override
  public int getItemLayoutId() {
    return layoutResId;
  }

  @Override
  public List<String> getItems() {
    return (List) itemsDelegate.getValue(this, itemsProperties[0]);
  }

  @Override
  public void setItems(List list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    itemsDelegate.setValue(this, itemsProperties[0], list);
  }

  public final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    // A full refresh is used because both the previously checked row and the newly checked row
    // must be bound again.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    String dataResponse = getItems().get(position);
    View view = holder.itemView;

    ((TextView) view.findViewById(ResourceIds.aliasText)).setText("" + dataResponse);

    ((RadioButton) view.findViewById(ResourceIds.aliasRadio)).setChecked(this.selectedPosition == position);

    ((RadioButton) view.findViewById(ResourceIds.aliasRadio)).setOnClickListener(v -> SingleSelectAdapter.onItemClicked(this, position, dataResponse, v));

    ((ConstraintLayout) view.findViewById(ResourceIds.aliasRow)).setOnClickListener(v -> SingleSelectAdapter.onLabelClicked(this, position, dataResponse, view, v));
  }

  /**
   * Radio tap: only notifies the listener. The tapped RadioButton checks itself, and the other
   * rows keep their state until setSelectedPosition rebinds them.
   */
  public static final void onItemClicked(SingleSelectAdapter adapter, int $position, String $dataResponse, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter($dataResponse, "$dataResponse");
    adapter.listener.onItemSelected($position, $dataResponse);
  }

  /**
   * Row tap: notifies the listener and checks this row's radio directly, since a tap on the
   * container does not toggle the button. Other rows stay as they are until a rebind.
   */
  public static final void onLabelClicked(SingleSelectAdapter adapter, int $position, String $dataResponse, View $this_apply, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter($dataResponse, "$dataResponse");
    Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
    adapter.listener.onItemSelected($position, $dataResponse);
    ((RadioButton) $this_apply.findViewById(ResourceIds.aliasRadio)).setChecked(true);
  }

  public interface OnItemClickListener {

    void onItemSelected(int position, String value);
  }
}
