package adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import ce.f_2;

import com.app.vianet.R;

import java.util.List;

import kd.n_2;

import vd.Intrinsics;
import vd.Reflection;
import vd.m_2;

public final class SingleSelectAdapter extends BaseListAdapter {

  public static final f_2<Object>[] itemsProperties = {Reflection.c(new m_2(SingleSelectAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  public final yd.c_2 itemsDelegate;

  public final OnItemClickListener listener;

  public final int initialPosition;

  public int layoutResId;

  public int selectedPosition;

  /**
   * initialPosition is also the first selectedPosition, so that row binds checked until
   * setSelectedPosition changes it.
   */
  public SingleSelectAdapter(OnItemClickListener onItemClick, int initialPosition) {
    Intrinsics.e(onItemClick, "onItemClick");

    this.listener = onItemClick;

    this.initialPosition = initialPosition;

    this.selectedPosition = initialPosition;

    layoutResId = R.layout.single_alias_select;

    yd.a_2 aDelegates = yd.a_2.a;
    List list = n_2.f();
    this.itemsDelegate = new StringItemsObserver(list, this);
  }

  @Override
  public int getItemLayoutId() {
    return layoutResId;
  }

  @Override
  public List<String> getItems() {
    return (List) itemsDelegate.a(this, itemsProperties[0]);
  }

  @Override
  public void setItems(List list) {
    Intrinsics.e(list, "<set-?>");
    itemsDelegate.b(this, itemsProperties[0], list);
  }

  /**
   * The whole list is refreshed, not only the old and new rows, so every radio is recomputed from
   * selectedPosition.
   */
  public final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.e0_2 holder, int position) {
    Intrinsics.e(holder, "holder");
    String dataResponse = getItems().get(position);
    View view = holder.a;

    ((TextView) view.findViewById(ResourceIds.aliasText)).setText("" + dataResponse);

    ((RadioButton) view.findViewById(ResourceIds.aliasRadio)).setChecked(this.selectedPosition == position);

    ((RadioButton) view.findViewById(ResourceIds.aliasRadio)).setOnClickListener(v -> SingleSelectAdapter.onItemClicked(this, position, dataResponse, v));

    ((ConstraintLayout) view.findViewById(ResourceIds.aliasRow)).setOnClickListener(v -> SingleSelectAdapter.onLabelClicked(this, position, dataResponse, view, v));
  }

  /**
   * A radio tap reports the position and text but leaves selectedPosition unchanged.
   */
  public static final void onItemClicked(SingleSelectAdapter this$0, int $position, String $dataResponse, View view) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($dataResponse, "$dataResponse");
    this$0.listener.onItemSelected($position, $dataResponse);
  }

  /**
   * A row tap also checks this row's radio directly. selectedPosition is not changed here, so
   * other rows clear only after setSelectedPosition is called.
   */
  public static final void onLabelClicked(SingleSelectAdapter this$0, int $position, String $dataResponse, View $this_apply, View it) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($dataResponse, "$dataResponse");
    Intrinsics.e($this_apply, "$this_apply");
    this$0.listener.onItemSelected($position, $dataResponse);
    ((RadioButton) $this_apply.findViewById(ResourceIds.aliasRadio)).setChecked(true);
  }

  public interface OnItemClickListener {

    void onItemSelected(int position, String value);
  }
}
