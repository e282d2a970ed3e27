/*
 * Lists online payment options as icons inside a layout whose background marks the selected option
 * with a red rounded rectangle and the others with grey. selectedPosition starts at 0, so the
 * first option is highlighted before any tap. A tap paints the tapped row at once, asks for a full
 * redraw, records the position and reports the option's name. Items live in an observable delegate
 * that passes the old and new lists to updateWithDiff with a null-safe equality comparator.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.PackageRenewResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PaymentOptionAdapter extends BaseListAdapter {
    public final PaymentSelectionListener listener;
    /**
     * Defaults to 0 and is changed only by taps, so replacing the items keeps the same index
     * highlighted.
     */
    public int selectedPosition;
    public int layoutRes = R.layout.single_option_payment;

    public interface PaymentSelectionListener { void onPaymentSelected(String paymentName); }

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<PackageRenewResponse.OnlinePayment>> itemsDelegate =
            new ObservableProperty<List<PackageRenewResponse.OnlinePayment>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<PackageRenewResponse.OnlinePayment> oldValue,
                        List<PackageRenewResponse.OnlinePayment> newValue) {
                    updateWithDiff(PaymentOptionAdapter.this, oldValue, newValue, PaymentItemComparator.INSTANCE);
                }
            };

    public PaymentOptionAdapter(PaymentSelectionListener onPaymentClicked) {
        listener = onPaymentClicked;
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<PackageRenewResponse.OnlinePayment> getItems() {
        // properties[0] names the "items" property for the delegate. Until setItems runs, the list
        // is empty.
        return itemsDelegate.getValue(this, properties[0]);
    }

    @Override
    public void setItems(List list) {
        itemsDelegate.setValue(this, properties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageRenewResponse.OnlinePayment dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        ImageView imgPayment = itemView.findViewById(ResourceIds.img_payment);
        // Mask 6: both int arguments take their defaults.
        ImageLoader.load(imgPayment, dataResponse.getIcon(), 0, 0, 6, null);
        LinearLayout linearLayout = itemView.findViewById(ResourceIds.layout_payment);
        // Both branches set a background because recycled views keep the previous row's one.
        if (selectedPosition == position) {
            linearLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.red_rectange_round));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_grey));
        }
        holder.itemView.setOnClickListener(view -> {
            // Paints the tapped row immediately rather than waiting for its rebind.
            itemView.<LinearLayout>findViewById(ResourceIds.layout_payment)
                    .setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.red_rectange_round));
            // notifyDataSetChanged only schedules rebinds for a later layout pass, so the position
            // stored on the next line is in place when rows are redrawn.
            notifyDataSetChanged();
            selectedPosition = position;
            // The listener receives only the option's name, not its position.
            listener.onPaymentSelected(dataResponse.getName());
        });
    }

    /**
     * Treats two options as the same when they are equal by equals(), checked null-safely. This is
     * the check handed to updateWithDiff.
     */
    public static final class PaymentItemComparator extends Lambda<Boolean> implements Function2<PackageRenewResponse.OnlinePayment, PackageRenewResponse.OnlinePayment, Boolean> {
        public static final PaymentItemComparator INSTANCE = new PaymentItemComparator();
        public PaymentItemComparator() { super(2); }
        @Override
        public final Boolean invoke(PackageRenewResponse.OnlinePayment o, PackageRenewResponse.OnlinePayment n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, used at index 0 by getItems and setItems. It is
     * set up at class load.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PaymentOptionAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}
