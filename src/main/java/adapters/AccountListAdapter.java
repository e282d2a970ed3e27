/*
 * Binds user account responses to rows that show company name, avatar, address, customer id and
 * status, and turns taps on a row's detail icon and action text into AccountClickListener calls.
 * Items live in an AccountItemsObserver delegate, so setItems triggers the diff-based update and
 * getItems reads the current list back through the same delegate. Rows whose status is exactly
 * Active get a red card outline and no action text; every other row hides the status and shows the
 * action text that reports removal.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.UserAccountListResponse;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AccountListAdapter extends BaseListAdapter<UserAccountListResponse.Response> {
    public final Context context;
    public final AccountClickListener onItemClick;
    public final ReadWriteProperty itemsDelegate;
    /**
     * Layout resource reported through getItemLayoutId, set in the constructor to the account item
     * layout.
     */
    public int itemLayoutId;

    /**
     * Property metadata passed to every getValue and setValue call on itemsDelegate, so the
     * delegate reports changes against the items property.
     */
    public static final KProperty<Object>[] itemsPropertyRefs = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AccountListAdapter.class, "items", "getItems()Ljava/util/List;", 0))
    };

    /**
     * Callbacks receive plain strings taken from the bound response, with the customer id
     * converted by String.valueOf.
     */
    public interface AccountClickListener {
        void onAccountDetailSelected(String image, String companyName, String deviceId, String customerId, String type, String status);

        void onAccountRemoved(String deviceId, String customerId);
    }

    public AccountListAdapter(Context context, AccountClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.itemLayoutId = R.layout.my_acccount_item;
        kotlin.properties.Delegates delegates = Delegates.INSTANCE;
        // Starts with an empty list, so getItems returns an empty list before the first setItems
        // and the first update diffs against nothing.
        this.itemsDelegate = new AccountItemsObserver(CollectionsKt.emptyList(), this);
    }

    @Override
    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    @Override
    public List<UserAccountListResponse.Response> getItems() {
        return (List<UserAccountListResponse.Response>) this.itemsDelegate.getValue(this, itemsPropertyRefs[0]);
    }

    @Override
    public void setItems(List<? extends UserAccountListResponse.Response> items) {
        this.itemsDelegate.setValue(this, itemsPropertyRefs[0], items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserAccountListResponse.Response dataResponse = getItems().get(position);
        // Listeners are reattached on every bind and capture this row's response, so a recycled
        // view reports the item it currently shows.
        View view = holder.itemView;
        ((TextView) view.findViewById(ResourceIds.txt_company_name)).setText(dataResponse.getCompany_name());
        ImageView img_avatar_user = (ImageView) view.findViewById(ResourceIds.img_avatar_user);
        ImageLoader.loadImage(img_avatar_user, dataResponse.getImage(), R.drawable.account_avatar, R.drawable.account_avatar);
        ((ImageView) view.findViewById(ResourceIds.img_account_details)).setOnClickListener(v -> handleDetailClick(this, dataResponse, v));
        ((TextView) view.findViewById(ResourceIds.txt_account_action)).setOnClickListener(v -> handleRemoveClick(this, dataResponse, v));
        ((TextView) view.findViewById(ResourceIds.txt_account_address)).setText(dataResponse.getAddress());
        ((TextView) view.findViewById(ResourceIds.txt_customer_id)).setText(String.valueOf(dataResponse.getCustomer_id()));
        ((TextView) view.findViewById(ResourceIds.txt_account_status)).setText(String.valueOf(dataResponse.getStatus()));
        // The match is null-safe and exact, so a null status or one differing in case, such as
        // active, takes the else branch. Both branches set the status visibility, the card stroke
        // and the action visibility, so a recycled row never keeps the previous item's styling.
        if (Intrinsics.areEqual(dataResponse.getStatus(), "Active")) {
            ((TextView) view.findViewById(ResourceIds.txt_account_status)).setVisibility(View.VISIBLE);
            ((MaterialCardView) view.findViewById(ResourceIds.card_account)).setStrokeColor(ContextCompat.getColor(view.getContext(), R.color.red));
            ((TextView) view.findViewById(ResourceIds.txt_account_action)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(ResourceIds.txt_account_status)).setVisibility(View.GONE);
            ((MaterialCardView) view.findViewById(ResourceIds.card_account)).setStrokeColor(Color.TRANSPARENT);
            ((TextView) view.findViewById(ResourceIds.txt_account_action)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards image, company name, device id, customer id as text, type and status, in that
     * order.
     */
    public static final void handleDetailClick(AccountListAdapter adapter, UserAccountListResponse.Response dataResponse, View it) {
        adapter.onItemClick.onAccountDetailSelected(dataResponse.getImage(), dataResponse.getCompany_name(), dataResponse.getDevice_id(), String.valueOf(dataResponse.getCustomer_id()), dataResponse.getType(), dataResponse.getStatus());
    }

    /**
     * Removal is reported with only the device id and the customer id as text; the adapter's list
     * is not changed here and stays as it is until setItems receives a new list.
     */
    public static final void handleRemoveClick(AccountListAdapter adapter, UserAccountListResponse.Response dataResponse, View it) {
        adapter.onItemClick.onAccountRemoved(dataResponse.getDevice_id(), String.valueOf(dataResponse.getCustomer_id()));
    }
}
