/*
 * Lists login services by name, package and address, each with a radio button, and keeps one
 * selected index. selectedPosition starts at the constructor's initialSelection, decides which row
 * binds as checked, and moves to a tapped row's position after the listener has been told. Items
 * are held in a ServiceItemsObserver delegate, so setItems drives the diff-based update.
 */
package adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.LoginDataResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class SingleServiceAdapter extends BaseListAdapter<LoginDataResponse.User.Service> {
    public final int initialSelection;
    public final ServiceSelectListener onItemClick;
    public final ReadWriteProperty itemsDelegate;
    public int itemLayoutId;
    /**
     * Index of the checked row, compared with each bound position, so a value outside the list
     * checks no row.
     */
    public int selectedPosition;

    public static final KProperty<Object>[] itemsPropertyRefs = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SingleServiceAdapter.class, "items", "getItems()Ljava/util/List;", 0))
    };

    public interface ServiceSelectListener {
        void onServiceSelected(int position, LoginDataResponse.User.Service service);
    }

    public SingleServiceAdapter(ServiceSelectListener onItemClick, int initialSelection) {
        this.onItemClick = onItemClick;
        this.initialSelection = initialSelection;
        this.itemLayoutId = R.layout.single_service_list;
        this.selectedPosition = initialSelection;
        kotlin.properties.Delegates delegates = Delegates.INSTANCE;
        // Empty initial list, so no row is bound until setItems supplies services.
        this.itemsDelegate = new ServiceItemsObserver(CollectionsKt.emptyList(), this);
    }

    @Override
    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    @Override
    public List<LoginDataResponse.User.Service> getItems() {
        return (List<LoginDataResponse.User.Service>) this.itemsDelegate.getValue(this, itemsPropertyRefs[0]);
    }

    @Override
    public void setItems(List<? extends LoginDataResponse.User.Service> items) {
        this.itemsDelegate.setValue(this, itemsPropertyRefs[0], items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoginDataResponse.User.Service dataResponse = getItems().get(position);
        // The radio state is set on every bind, so a recycled row shows the stored selection
        // rather than its old state; the listener captures this bind's position.
        View view = holder.itemView;
        ((TextView) view.findViewById(ResourceIds.txt_service_name)).setText(dataResponse.getName());
        ((TextView) view.findViewById(ResourceIds.txt_package_name)).setText(dataResponse.getPackage_name());
        ((TextView) view.findViewById(ResourceIds.txt_service_address)).setText(dataResponse.getAddress());
        ((RadioButton) view.findViewById(ResourceIds.radio_service)).setChecked(this.selectedPosition == position);
        ((RadioButton) view.findViewById(ResourceIds.radio_service)).setOnClickListener(v -> handleServiceSelected(this, position, dataResponse, v));
    }

    /**
     * The listener runs before selectedPosition changes, so during the callback the adapter still
     * holds the previous index. Only the stored index is updated here, and other rows show the
     * change when next bound: with 0 selected, tapping row 2 stores 2, while row 0 keeps its check
     * until it is rebound.
     */
    public static final void handleServiceSelected(SingleServiceAdapter adapter, int position, LoginDataResponse.User.Service dataResponse, View it) {
        adapter.onItemClick.onServiceSelected(position, dataResponse);
        adapter.selectedPosition = position;
    }
}
