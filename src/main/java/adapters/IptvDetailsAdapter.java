/*
 * Binds IPTV service responses to rows that show alias, service type, MAC address and expiry, and
 * reports alias edits and task views through IptvItemClickListener. The list lives in an
 * IptvDetailsItemsObserver delegate, so setItems runs the diff-based update. Each row is styled by
 * two independent checks: a service type of Primary picks red colouring over silver and grey, and
 * an empty MAC address marks the service as a pending order, with a task link in place of expiry
 * details.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.IptvServiceResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IptvDetailsAdapter extends BaseListAdapter<IptvServiceResponse.Response> {
    public final IptvItemClickListener onItemClick;
    public final ReadWriteProperty itemsDelegate;

    /**
     * Layout reported by getItemLayoutId for each IPTV row.
     */
    public int itemLayoutId = R.layout.iptv_details_item;

    public static final KProperty<Object>[] itemsPropertyRefs = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(IptvDetailsAdapter.class, "items", "getItems()Ljava/util/List;", 0))
    };

    /**
     * Both callbacks get the billing info id as text, plus either the alias name or the task id as
     * text.
     */
    public interface IptvItemClickListener {
        void onAliasSelected(String billingInfoId, String aliasName);

        void onTaskSelected(String billingInfoId, String taskId);
    }

    public IptvDetailsAdapter(IptvItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
        kotlin.properties.Delegates delegates = Delegates.INSTANCE;
        // Begins with an empty list, so reads before setItems return no rows to bind.
        this.itemsDelegate = new IptvDetailsItemsObserver(CollectionsKt.emptyList(), this);
    }

    @Override
    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    @Override
    public List<IptvServiceResponse.Response> getItems() {
        return (List<IptvServiceResponse.Response>) this.itemsDelegate.getValue(this, itemsPropertyRefs[0]);
    }

    @Override
    public void setItems(List<? extends IptvServiceResponse.Response> items) {
        this.itemsDelegate.setValue(this, itemsPropertyRefs[0], items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IptvServiceResponse.Response response = (IptvServiceResponse.Response) getItems().get(position);
        // The edit and task listeners are set after the styling and capture this row's response.
        // The edit icon is GONE on pending rows and the task text is GONE on the others, and a
        // GONE view takes no taps, so each row offers only one of the two actions.
        View view = holder.itemView;
        ((TextView) view.findViewById(ResourceIds.txt_alias_name)).setText(response.getAlias_name());
        // An exact, null-safe match: any other value, including null or a different case, takes
        // the silver and grey styling. Both branches set the same two views, so recycled rows are
        // reset.
        if (Intrinsics.areEqual(response.getServiceType(), "Primary")) {
            ((TextView) view.findViewById(ResourceIds.txt_service_type)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.red));
            ((ImageView) view.findViewById(ResourceIds.img_iptv)).setImageDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_iptv_red));
        } else {
            ((TextView) view.findViewById(ResourceIds.txt_service_type)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.silver));
            ((ImageView) view.findViewById(ResourceIds.img_iptv)).setImageDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_iptv_grey));
        }
        // Only the empty string selects the pending branch; a null MAC address fails areEqual and
        // takes the else branch. Both branches touch the same eight views, so a recycled row
        // carries nothing over, and the label is made INVISIBLE rather than GONE so it keeps its
        // space. For a filled address, an expiry of 30 becomes Expires in: 30.
        if (Intrinsics.areEqual(response.getMacAddress(), "")) {
            ((TextView) view.findViewById(ResourceIds.txt_expiry_date)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.red));
            ((TextView) view.findViewById(ResourceIds.txt_expiry_date)).setText("Order Pending...");
            ((TextView) view.findViewById(ResourceIds.txt_service_type)).setText("ViaTV");
            ((TextView) view.findViewById(ResourceIds.txt_view_task)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ResourceIds.txt_mac_label)).setVisibility(View.INVISIBLE);
            ((TextView) view.findViewById(ResourceIds.txt_mac_address)).setText("");
            ((ImageView) view.findViewById(ResourceIds.img_pending)).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(ResourceIds.img_edit_alias)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(ResourceIds.txt_expiry_date)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.silver));
            ((TextView) view.findViewById(ResourceIds.txt_service_type)).setText(response.getServiceType());
            ((TextView) view.findViewById(ResourceIds.txt_mac_address)).setText(response.getMacAddress());
            ((TextView) view.findViewById(ResourceIds.txt_expiry_date)).setText("Expires in: " + response.getExpiryDate());
            ((TextView) view.findViewById(ResourceIds.txt_view_task)).setVisibility(View.GONE);
            ((TextView) view.findViewById(ResourceIds.txt_mac_label)).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(ResourceIds.img_pending)).setVisibility(View.GONE);
            ((ImageView) view.findViewById(ResourceIds.img_edit_alias)).setVisibility(View.VISIBLE);
        }
        ((ImageView) view.findViewById(ResourceIds.img_edit_alias)).setOnClickListener(v -> handleAliasClick(this, response, v));
        ((TextView) view.findViewById(ResourceIds.txt_view_task)).setOnClickListener(v -> handleTaskClick(this, response, v));
    }

    /**
     * The billing info id is converted with String.valueOf and sent along with the current alias
     * name.
     */
    public static final void handleAliasClick(IptvDetailsAdapter adapter, IptvServiceResponse.Response iptvResponse, View it) {
        adapter.onItemClick.onAliasSelected(String.valueOf(iptvResponse.getBillingInfoId()), iptvResponse.getAlias_name());
    }

    /**
     * Both ids are turned into text with String.valueOf before the callback.
     */
    public static final void handleTaskClick(IptvDetailsAdapter adapter, IptvServiceResponse.Response iptvResponse, View it) {
        adapter.onItemClick.onTaskSelected(String.valueOf(iptvResponse.getBillingInfoId()), String.valueOf(iptvResponse.getTaskId()));
    }
}
