/*
 * Lists coupons and marks each one as not activated or activated, based on its "used" value. The
 * activate button is shown only for coupons that are not activated. Items live in an observable
 * delegate that passes the old and new lists to updateWithDiff with a null-safe equality
 * comparator on each setItems. The status line is built as a small HTML string with the coupon
 * code in red, then converted before it is set on the text view. The button callback carries no
 * coupon data.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui.HtmlUtils;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.WorldCupCouponResponse;
import com.google.android.material.button.MaterialButton;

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

public final class CouponListAdapter extends BaseListAdapter {
    /**
     * Receives button taps. Because onCouponActivate takes no arguments, every row's button
     * produces the identical call.
     */
    public final CouponActionListener listener;
    public int layoutRes = R.layout.single_coupon_list;

    public interface CouponActionListener { void onCouponActivate(); }

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<WorldCupCouponResponse.Coupon>> itemsDelegate =
            new ObservableProperty<List<WorldCupCouponResponse.Coupon>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<WorldCupCouponResponse.Coupon> oldValue,
                        List<WorldCupCouponResponse.Coupon> newValue) {
                    updateWithDiff(CouponListAdapter.this, oldValue, newValue, CouponItemComparator.INSTANCE);
                }
            };

    public CouponListAdapter(CouponActionListener onItemClick) {
        listener = onItemClick;
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<WorldCupCouponResponse.Coupon> getItems() {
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
        WorldCupCouponResponse.Coupon dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        String statusText;
        // Only the exact string "No" counts as not activated. Any other value, null included,
        // takes the activated branch. Example: used "No" with coupon "ABC" gives "Your Coupon ABC
        // is not activated." with ABC in red.
        if (Intrinsics.areEqual(dataResponse.getUsed(), "No")) {
            itemView.<ImageView>findViewById(ResourceIds.img_coupon).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_coupoun_grey));
            statusText = "Your Coupon <font color=red>" + dataResponse.getCoupon() + "</font> is not activated.";
            // Icon, text and button visibility are set in both branches so a recycled view never
            // keeps the previous row's state.
            itemView.<MaterialButton>findViewById(ResourceIds.btn_activate_coupon).setVisibility(View.VISIBLE);
        } else {
            itemView.<ImageView>findViewById(ResourceIds.img_coupon).setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_event_coupon));
            // The used id is concatenated as-is, so a null value prints as the text "null".
            statusText = "Your Coupon <font color=red>" + dataResponse.getCoupon() + "</font> has been activated in <font color=red>" + dataResponse.getUsed_id() + "</font>";
            itemView.<MaterialButton>findViewById(ResourceIds.btn_activate_coupon).setVisibility(View.GONE);
        }
        // Passed through HtmlUtils.fromHtml rather than set as raw markup, so the font tags are
        // not shown literally.
        itemView.<TextView>findViewById(ResourceIds.txt_coupon_status).setText(HtmlUtils.fromHtml(statusText));

        // Attached on every bind, including activated rows where the button is GONE and cannot be
        // tapped.
        itemView.<MaterialButton>findViewById(ResourceIds.btn_activate_coupon).setOnClickListener(view -> {
            listener.onCouponActivate();
        });
    }

    /**
     * Treats two coupons as the same when they are equal by equals(), checked null-safely. This is
     * the check handed to updateWithDiff.
     */
    public static final class CouponItemComparator extends Lambda<Boolean> implements Function2<WorldCupCouponResponse.Coupon, WorldCupCouponResponse.Coupon, Boolean> {
        public static final CouponItemComparator INSTANCE = new CouponItemComparator();
        public CouponItemComparator() { super(2); }
        @Override
        public final Boolean invoke(WorldCupCouponResponse.Coupon o, WorldCupCouponResponse.Coupon n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, used at index 0 by getItems and setItems. It is
     * set up at class load.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(CouponListAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}
