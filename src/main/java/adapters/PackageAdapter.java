/*
 * Shows internet packages as RecyclerView rows built from single_package_internet and reports taps
 * to a PackageClickListener given at construction. Items sit in an observable delegate, and
 * PackageItemsObserver diffs the old list against the new one with PackageEqualityCheck whenever
 * setItems runs. Each bind fills the row's text fields and wires two tap targets. It also builds a
 * fresh ServiceFeatureAdapter that shows the package's features in a nested RecyclerView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;
import app.ui2.RecyclerViewKt;

import com.app.vianet.R;
import com.app.vianet.data.response.PackListResponse;
import com.app.vianet.data.response.PackageRenewResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PackageAdapter extends BaseListAdapter {

  /**
   * Property handle passed to the delegate's getValue and setValue; its single entry stands for
   * items.
   */
  public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PackageAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  /**
   * Receives both row callbacks; the constructor rejects null.
   */
  public final PackageClickListener listener;

  public final ReadWriteProperty itemsDelegate;

  public int layoutResId;

  public PackageAdapter(PackageClickListener onClickItemPackage) {
    Intrinsics.checkNotNullParameter(onClickItemPackage, "onClickItemPackage");
    this.listener = onClickItemPackage;

    this.layoutResId = R.layout.single_package_internet;

    Delegates aDelegates = Delegates.INSTANCE;
    List list = CollectionsKt.emptyList();
    // Items start as an empty list. Later assignments go through PackageItemsObserver,
    // which diffs the old and new lists.
    this.itemsDelegate = new PackageItemsObserver(list, this);
  }

  @Override
  public int getItemLayoutId() {
    return layoutResId;
  }

  @Override
  public List<PackListResponse.Response.Package> getItems() {
    // Before the first setItems call this returns the empty list set in the constructor.
    return (List) itemsDelegate.getValue(this, itemsProperties[0]);
  }

  @Override
  public void setItems(List list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    itemsDelegate.setValue(this, itemsProperties[0], list);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    PackListResponse.Response.Package dataResponse = getItems().get(position);
    View view = holder.itemView;

    ((TextView) view.findViewById(ResourceIds.servicePack)).setText(dataResponse.getService_name());
    ((TextView) view.findViewById(ResourceIds.speedTV)).setText(dataResponse.getSpeed());
    ((TextView) view.findViewById(ResourceIds.durationTV)).setText(dataResponse.getDuration());
    ((TextView) view.findViewById(ResourceIds.serviceRateTV)).setText(dataResponse.getService_rate() + "");

    ((TextView) view.findViewById(ResourceIds.actionTV)).setOnClickListener(v -> PackageAdapter.onSelectClicked(this, dataResponse, position, v));

    ((TextView) view.findViewById(ResourceIds.selectTV)).setOnClickListener(v -> PackageAdapter.onDetailsClicked(this, dataResponse, position, v));

    // A new nested adapter is made on every bind, so feature rows never carry over from another
    // package shown earlier in a recycled row.
    ServiceFeatureAdapter serviceFeatureAdapter = new ServiceFeatureAdapter();
    List<PackageRenewResponse.Feature> features = dataResponse.getFeatures();
    // A package whose feature list is null fails here with an exception rather than showing an
    // empty feature list.
    Intrinsics.checkNotNull(features);
    serviceFeatureAdapter.setItems(features);
    ((RecyclerView) view.findViewById(ResourceIds.featureRC)).setNestedScrollingEnabled(true);
    RecyclerView featureList = (RecyclerView) view.findViewById(ResourceIds.featureRC);
    Intrinsics.checkNotNullExpressionValue(featureList, "");
    Context context = featureList.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    RecyclerViewKt.setupRecyclerView$default(featureList, context, false, 2, 0, 0, 1, 8, null);
    featureList.setAdapter(serviceFeatureAdapter);
  }

  /**
   * Runs on an actionTV tap: passes the package's service id and the position captured at bind
   * time to onServiceSelect.
   */
  public static final void onSelectClicked(PackageAdapter adapter, PackListResponse.Response.Package $dataResponse, int $position, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter($dataResponse, "$dataResponse");
    adapter.listener.onServiceSelect($dataResponse.getService_id(), $position);
  }

  /**
   * Runs on a selectTV tap: hands over the whole package along with its id and the position
   * captured at bind time, through onPackageClick.
   */
  public static final void onDetailsClicked(PackageAdapter adapter, PackListResponse.Response.Package $dataResponse, int $position, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter($dataResponse, "$dataResponse");
    adapter.listener.onPackageClick($dataResponse.getService_id(), $dataResponse, $position);
  }

  /**
   * Callbacks for the two row actions; in both, serviceId is taken from getService_id of the
   * tapped package.
   */
  public interface PackageClickListener {

    void onServiceSelect(int serviceId, int position);

    void onPackageClick(int serviceId, PackListResponse.Response.Package service, int index);
  }
}
