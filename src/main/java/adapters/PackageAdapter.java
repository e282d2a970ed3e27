package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;
import app.ui2.RecyclerViewKt;

import ce.f_2;

import com.app.vianet.R;
import com.app.vianet.data.response.PackListResponse;
import com.app.vianet.data.response.PackageRenewResponse;

import java.util.List;

import kd.n_2;

import vd.Intrinsics;
import vd.Reflection;
import vd.m_2;

/**
 * Each package row also builds its own nested list of features.
 */
public final class PackageAdapter extends BaseListAdapter {

  public static final f_2<Object>[] itemsProperties = {Reflection.c(new m_2(PackageAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  public final PackageClickListener listener;

  public final yd.c_2 itemsDelegate;

  public int layoutResId;

  public PackageAdapter(PackageClickListener onClickItemPackage) {
    Intrinsics.e(onClickItemPackage, "onClickItemPackage");
    this.listener = onClickItemPackage;

    this.layoutResId = R.layout.single_package_internet;

    yd.a_2 aDelegates = yd.a_2.a;
    List list = n_2.f();
    // Items start as the list from n_2.f(). Later assignments go through PackageItemsObserver,
    // which diffs the old and new lists.
    this.itemsDelegate = new PackageItemsObserver(list, this);
  }

  @Override
  public int getItemLayoutId() {
    return layoutResId;
  }

  @Override
  public List<PackListResponse.Response.Package> getItems() {
    return (List) itemsDelegate.a(this, itemsProperties[0]);
  }

  @Override
  public void setItems(List list) {
    Intrinsics.e(list, "<set-?>");
    itemsDelegate.b(this, itemsProperties[0], list);
  }

  @Override
  public void onBindViewHolder(RecyclerView.e0_2 holder, int position) {
    Intrinsics.e(holder, "holder");
    PackListResponse.Response.Package dataResponse = getItems().get(position);
    View view = holder.a;

    ((TextView) view.findViewById(ResourceIds.serviceName)).setText(dataResponse.getService_name());
    ((TextView) view.findViewById(ResourceIds.serviceSpeed)).setText(dataResponse.getSpeed());
    ((TextView) view.findViewById(ResourceIds.serviceDuration)).setText(dataResponse.getDuration());
    ((TextView) view.findViewById(ResourceIds.serviceRate)).setText(dataResponse.getService_rate() + "");

    ((TextView) view.findViewById(ResourceIds.selectButton)).setOnClickListener(v -> PackageAdapter.onSelectClicked(this, dataResponse, position, v));

    ((TextView) view.findViewById(ResourceIds.detailsButton)).setOnClickListener(v -> PackageAdapter.onDetailsClicked(this, dataResponse, position, v));

    // A new feature adapter is built on every bind, so a recycled row never shows the previous
    // package's features.
    ServiceFeatureAdapter serviceFeatureAdapter = new ServiceFeatureAdapter();
    List<PackageRenewResponse.Feature> features = dataResponse.getFeatures();
    Intrinsics.c(features);
    serviceFeatureAdapter.setItems(features);
    ((RecyclerView) view.findViewById(ResourceIds.featureList)).setNestedScrollingEnabled(true);
    RecyclerView featureList = (RecyclerView) view.findViewById(ResourceIds.featureList);
    Intrinsics.d(featureList, "");
    Context context = featureList.getContext();
    Intrinsics.d(context, "context");
    // The nested feature list gets its layout manager before its adapter is attached.
    RecyclerViewKt.setupLayoutManager(featureList, context, false, 2, 0, 0, 1, 8, null);
    featureList.setAdapter(serviceFeatureAdapter);
  }

  /**
   * Select reports only the service id and position; details also passes the whole package.
   */
  public static final void onSelectClicked(PackageAdapter this$0, PackListResponse.Response.Package $dataResponse, int $position, View view) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($dataResponse, "$dataResponse");
    this$0.listener.onServiceSelect($dataResponse.getService_id(), $position);
  }

  public static final void onDetailsClicked(PackageAdapter this$0, PackListResponse.Response.Package $dataResponse, int $position, View view) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($dataResponse, "$dataResponse");
    this$0.listener.onPackageClick($dataResponse.getService_id(), $dataResponse, $position);
  }

  public interface PackageClickListener {

    void onServiceSelect(int serviceId, int position);

    void onPackageClick(int serviceId, PackListResponse.Response.Package service, int index);
  }
}
