/*
 * Binds a list of billing records into RecyclerView rows and handles taps on each row's action
 * text. The items live in a BillingItemsObserver delegate, so every setItems call goes through the
 * delegate's setValue into afterChange, which passes the old and new lists to updateWithDiff with
 * BillingItemEquality. onBindViewHolder takes the record at the given position from getItems,
 * fills the text fields, and applies a yellow style for an exact "Pending" status or a green style
 * for any other status. A tap opens the payment screen for pending bills; otherwise it calls the
 * OnBillClickListener passed to the constructor.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.BillingResponse;
import com.app.vianet.ui.PaymentBillActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BillingAdapter extends BaseListAdapter {
    /**
     * Used as the Context for colours and drawables and also to launch the payment screen, so it
     * has to be an Activity rather than any Context.
     */
    public final Activity activity;
    public final OnBillClickListener onItemClick;
    /**
     * Returned by getItemLayoutId. It is public and non-final, so later calls see any value
     * assigned here.
     */
    public int layoutRes = R.layout.single_billing_item;
    /**
     * Holds the item list and starts empty. Every assignment through it runs
     * BillingItemsObserver.afterChange.
     */
    public final ReadWriteProperty items$delegate = new BillingItemsObserver(CollectionsKt.emptyList(), this);
    /**
     * The only property reference, passed as index 0 to the delegate's getValue and setValue.
     */
    public static final KProperty[] itemsProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BillingAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

    /**
     * Both arguments are checked for null before either is stored.
     */
    public BillingAdapter(Activity contextActivity, OnBillClickListener onItemClick) {
        Intrinsics.checkNotNullParameter(contextActivity, "contextActivity");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.activity = contextActivity;
        this.onItemClick = onItemClick;
    }

    /**
     * Called with the tapped record when its status is anything other than exactly "Pending",
     * including null.
     */
    public interface OnBillClickListener {
        void onBillClick(BillingResponse.Response billingResponse);
    }

    @Override // app.ui2.BaseListAdapter
    public int getItemLayoutId() {
        return this.layoutRes;
    }

    @Override // app.ui2.BaseListAdapter
    public List<BillingResponse.Response> getItems() {
        // Returns the list the delegate holds. Before the first setItems call this is the empty
        // list.
        return (List) this.items$delegate.getValue(this, itemsProperties[0]);
    }

    @Override // app.ui2.BaseListAdapter
    public void setItems(List list) {
        // A null list is rejected here, so neither the delegate nor updateWithDiff ever receives
        // null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // The delegate stores the list first and then calls afterChange with the previous and new
        // lists.
        this.items$delegate.setValue(this, itemsProperties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The position must be below getItems().size(), or get throws.
        final BillingResponse.Response response = (BillingResponse.Response) getItems().get(i);
        View itemView = baseViewHolder.itemView;
        // Some labels get a prefix in code: a payment id of 42 shows as "Bill No. 42", and the
        // bill date is shown after "Bill Date: ".
        int billNoId = ResourceIds.billNoTV;
        ((TextView) itemView.findViewById(billNoId)).setText("Bill No. " + response.getPaymentId());
        ((TextView) itemView.findViewById(ResourceIds.serviceDetailTV)).setText(response.getServiceDetails());
        ((TextView) itemView.findViewById(ResourceIds.typeTV)).setText(response.getType());
        ((TextView) itemView.findViewById(ResourceIds.billDateTV)).setText("Bill Date: " + response.getBillDate());
        ((TextView) itemView.findViewById(ResourceIds.statusTV)).setText(response.getStatus());
        // Both branches set textView and activity to the same values again. Only backgroundRes
        // differs, and it defaults to the green drawable used for bills that are not pending.
        TextView textView = (TextView) itemView.findViewById(ResourceIds.statusTV);
        Activity activity = this.activity;
        int backgroundRes = R.drawable.round_green_light;
        // This is an exact, case-sensitive match, so a null status or "pending" goes to the else
        // branch. Rows are recycled, so each branch sets the action text, icon and both colours,
        // and no styling carries over from the item shown before.
        if (Intrinsics.areEqual(response.getStatus(), "Pending")) {
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setText("Pay Due");
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setTextColor(ContextCompat.getColor(activity, R.color.red));
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_go, 0);
            ((TextView) itemView.findViewById(ResourceIds.statusTV)).setTextColor(ContextCompat.getColor(activity, R.color.yellow_message_color));
            ((TextView) itemView.findViewById(ResourceIds.amountTV)).setTextColor(ContextCompat.getColor(activity, R.color.yellow_message_color));
            ((TextView) itemView.findViewById(ResourceIds.amountTV)).setText(response.getAmount());
            textView = (TextView) itemView.findViewById(ResourceIds.statusTV);
            activity = this.activity;
            // A pending row swaps the green default for the yellow background.
            backgroundRes = R.drawable.rounded_yellow;
        } else {
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_go, 0);
            TextView amountView = (TextView) itemView.findViewById(ResourceIds.amountTV);
            // The amount is followed by the gateway option in brackets: an amount of "1500" with
            // option "Card" gives "1500[Card]". With no gateway, StringBuilder appends the text
            // "null" inside the brackets.
            StringBuilder sb = new StringBuilder();
            sb.append(response.getAmount());
            sb.append('[');
            BillingResponse.PaymentGateways paymentGateway = response.getPaymentGateway();
            sb.append(paymentGateway != null ? paymentGateway.getOption() : null);
            sb.append(']');
            amountView.setText(sb.toString());
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setText("View Details");
            ((TextView) itemView.findViewById(ResourceIds.actionTV)).setTextColor(ContextCompat.getColor(activity, R.color.dark_grey));
            ((TextView) itemView.findViewById(ResourceIds.statusTV)).setTextColor(ContextCompat.getColor(activity, R.color.green));
            ((TextView) itemView.findViewById(ResourceIds.amountTV)).setTextColor(ContextCompat.getColor(activity, R.color.green));
            textView = (TextView) itemView.findViewById(ResourceIds.statusTV);
            activity = this.activity;
        }
        // Runs after the branch, so one call applies the background for either style.
        textView.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
        ((TextView) itemView.findViewById(ResourceIds.actionTV)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // pending bills open the payment screen, all others go to the listener
                if (Intrinsics.areEqual(response.getStatus(), "Pending")) {
                    // The status is read again at click time from the captured record.
                    Activity currentActivity = BillingAdapter.this.activity;
                    // Builds the intent from the outer activity and the bound record. The return
                    // stops a pending bill from also reaching the listener.
                    currentActivity.startActivity(PaymentBillActivity.Companion.createIntent(currentActivity, response));
                    return;
                }
                BillingAdapter.this.onItemClick.onBillClick(response);
            }
        });
    }
}
