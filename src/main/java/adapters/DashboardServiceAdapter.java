/*
 * Shows dashboard service entries as an icon with a name, and opens the tapped entry's link in
 * WebViewActivity. The item list sits in a DashboardItemsObserver delegate, so assigning items
 * drives the diff-based update while reads go through the same delegate.
 */
package adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.ui.WebViewActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class DashboardServiceAdapter extends BaseListAdapter<DashboardResponse.Response.ServiceListDashboard> {
    public final ReadWriteProperty itemsDelegate;

    /**
     * Layout reported by getItemLayoutId for each dashboard service row.
     */
    public int itemLayoutId = R.layout.single_service_dashboard;

    public static final KProperty<Object>[] itemsPropertyRefs;

    static {
        // Metadata for the items property, passed on each delegate read and write.
        itemsPropertyRefs = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(DashboardServiceAdapter.class, "items", "getItems()Ljava/util/List;", 0))
        };
    }

    public DashboardServiceAdapter() {
        Delegates delegates = Delegates.INSTANCE;
        // The empty start list gives getItems a value before any setItems and a baseline for the
        // first diff.
        this.itemsDelegate = new DashboardItemsObserver(CollectionsKt.emptyList(), this);
    }

    @Override
    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    @Override
    public List<DashboardResponse.Response.ServiceListDashboard> getItems() {
        return (List<DashboardResponse.Response.ServiceListDashboard>) this.itemsDelegate.getValue(this, itemsPropertyRefs[0]);
    }

    @Override
    public void setItems(List<? extends DashboardResponse.Response.ServiceListDashboard> items) {
        this.itemsDelegate.setValue(this, itemsPropertyRefs[0], items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardResponse.Response.ServiceListDashboard dataServiceResponse = (DashboardResponse.Response.ServiceListDashboard) getItems().get(position);
        View view = holder.itemView;
        ImageView img_service_dashboard = (ImageView) view.findViewById(ResourceIds.img_service_dashboard);
        // Loads the icon with the default placeholder and error images
        ImageLoader.loadImage(img_service_dashboard, dataServiceResponse.getIcon(), 0, 0, 6, null);
        ((TextView) view.findViewById(ResourceIds.txt_service_dashboard)).setText(dataServiceResponse.getName());
        // The whole row is clickable; the listener captures this bind's entry, so a recycled row
        // opens the link of the entry it currently shows.
        holder.itemView.setOnClickListener(v -> handleServiceClick(view, dataServiceResponse, v));
    }

    /**
     * Builds the intent from the row view's context and puts the entry's link under the key
     * loadUrl exactly as received, with no check for null or empty.
     */
    public static final void handleServiceClick(View $this_apply, DashboardResponse.Response.ServiceListDashboard dataServiceResponse, View it) {
        Intent i = new Intent($this_apply.getContext(), WebViewActivity.class);
        i.putExtra("loadUrl", dataServiceResponse.getLink());
        $this_apply.getContext().startActivity(i);
    }
}
