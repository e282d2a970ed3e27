/*
 * Shows the tracking stages of a customer's order: received, payment, location check and
 * installation. onCreate asks CommonDatabaseViewModel for the stored user and registers the
 * observers. When the user arrives, its customer and user ids drive a request on
 * OrderTrackingViewModel, and the detail observer sets each stage's icon, colour and text from the
 * response strings. A 401 error clears the stored user and opens MainScreenActivity; other errors
 * appear in a snackbar. A support button opens a bottom sheet of numbers to dial.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui2.BaseActivity;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.OrderTrackingViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.OrderTrackingRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.OrderTrackingDetailResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderTrackingActivity extends BaseActivity {
    /**
     * Static holder for createIntent, used without an instance.
     */
    public static final OrderTrackingCompanion Companion = new OrderTrackingCompanion();
    /**
     * Both view models are looked up through Koin on first use by their initializers, each built
     * with null for the optional arguments.
     */
    public final Lazy orderViewModelLazy;
    public final Lazy userViewModelLazy;
    /**
     * Filled by findCachedView and keyed by view id, so each found view goes through findViewById
     * only once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public OrderTrackingActivity() {
        this.orderViewModelLazy = LazyKt.lazy(new OrderViewModelInitializer(this, null, null, null));
        this.userViewModelLazy = LazyKt.lazy(new UserViewModelInitializer(this, null, null, null));
    }

    public final OrderTrackingViewModel getOrderViewModel() {
        return (OrderTrackingViewModel)this.orderViewModelLazy.getValue();
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        return (CommonDatabaseViewModel)this.userViewModelLazy.getValue();
    }

    // Looks a view up once and keeps it by id.
    public View findCachedView(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(id);
        if(cached == null) {
            View view = this.findViewById(id);
            // A null result is not stored, so a later call for the same id searches again.
            if(view == null) {
                return null;
            }
            cache.put(id, view);
            return view;
        }
        return (View)cached;
    }

    @Override  // app.ui2.BaseActivity
    public int getLayoutResId() {
        return R.layout.activity_order_tracking;
    }

    public final void observeViewModels() {
        // Each non-null user emission starts a new tracking request. The progress dialog stays up
        // until the detail or error observer hides it.
        this.getUserViewModel().getUserLiveData().observe(this, (LoginDataResponse.User user) -> {
            if(user != null) {
                DialogUtils.showProgress(this);
                this.getOrderViewModel().getOrderTrackingDetails(new OrderTrackingRequest(user.getCustomerId(), user.getUserId()));
            }
        });
        this.getOrderViewModel().getOrderTrackingDetail().observe(this, (OrderTrackingDetailResponse detail) -> {
            if(detail != null) {
                DialogUtils.hideProgress();
                // An empty received date leaves the layout's own text in place; any other value is
                // shown after "Date: ".
                if(!Intrinsics.areEqual(detail.getResponse().getOrderReceived(), "")) {
                    ((TextView)this.findCachedView(ResourceIds.tvOrderReceivedDate)).setText("Date: " + detail.getResponse().getOrderReceived());
                }
                // Only the exact string "Not yet" counts as pending. "Not yet" gives the silver
                // progress icon and "Payment Pending"; any other value gives a green tick and
                // "Date: " followed by that value.
                if(Intrinsics.areEqual(detail.getResponse().getPaymentReceived(), "Not yet")) {
                    ((ImageView)this.findCachedView(ResourceIds.ivPaymentStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_progress_order));
                    ((TextView)this.findCachedView(ResourceIds.tvPaymentStatus)).setTextColor(ContextCompat.getColor(this, R.color.silver));
                    ((TextView)this.findCachedView(ResourceIds.tvPaymentStatus)).setText("Payment Pending");
                }
                else {
                    ((ImageView)this.findCachedView(ResourceIds.ivPaymentStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_green));
                    ((TextView)this.findCachedView(ResourceIds.tvPaymentStatus)).setTextColor(ContextCompat.getColor(this, R.color.green));
                    ((TextView)this.findCachedView(ResourceIds.tvPaymentDate)).setText("Date: " + detail.getResponse().getPaymentReceived());
                }
                // Only the exact string "Verified" marks the location as checked and shows its
                // name. Every other value shows the unverified state.
                if(Intrinsics.areEqual(detail.getResponse().getLocationVerified(), "Verified")) {
                    ((ImageView)this.findCachedView(ResourceIds.ivLocationStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_green));
                    ((TextView)this.findCachedView(ResourceIds.tvLocationStatus)).setTextColor(ContextCompat.getColor(this, R.color.green));
                    ((TextView)this.findCachedView(ResourceIds.tvLocationStatus)).setText("Location Verified");
                    ((TextView)this.findCachedView(ResourceIds.tvLocationName)).setText(detail.getResponse().getLocationName());
                }
                else {
                    ((ImageView)this.findCachedView(ResourceIds.ivLocationStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_progress_order));
                    ((TextView)this.findCachedView(ResourceIds.tvLocationStatus)).setTextColor(ContextCompat.getColor(this, R.color.silver));
                    ((TextView)this.findCachedView(ResourceIds.tvLocationStatus)).setText("Location Unverified");
                }
                // Only "Done" marks installation as complete and shows its date. The return skips
                // the pending styling below.
                if(Intrinsics.areEqual(detail.getResponse().getInstallation(), "Done")) {
                    ((ImageView)this.findCachedView(ResourceIds.ivInstallationStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_green));
                    ((TextView)this.findCachedView(ResourceIds.tvInstallationStatus)).setTextColor(ContextCompat.getColor(this, R.color.green));
                    ((TextView)this.findCachedView(ResourceIds.tvInstallationDate)).setText("Date: " + detail.getResponse().getInstallationDate());
                    return;
                }
                ((ImageView)this.findCachedView(ResourceIds.ivInstallationStatus)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_progress_order));
                ((TextView)this.findCachedView(ResourceIds.tvInstallationStatus)).setTextColor(ContextCompat.getColor(this, R.color.silver));
            }
        });
        this.getOrderViewModel().getError().observe(this, (ErrorDataResponse error) -> {
            if(error != null) {
                DialogUtils.hideProgress();
                // An expired session clears the stored user and returns to the main screen.
                if(error.getStatusCode() == 401) {
                    // The user view model is resolved again through a new
                    // UserViewModelInitializer, and its data is cleared before MainScreenActivity
                    // opens with the first error message.
                    userViewModelOf(LazyKt.lazy(new UserViewModelInitializer(this, null, null, null))).clearData();
                    this.startActivity(MainScreenActivity.launcher.newIntent(this, true, ((String)error.getMessage().get(0))));
                    return;
                }
                // The activity's content root anchors the snackbar for errors other than 401.
                View contentView = this.findViewById(android.R.id.content);
                KeyboardUtils.showSnackbar(contentView, ((String)error.getMessage().get(0)));
            }
        });
    }

    /**
     * Forces the given lazy and casts its value. It is used by the 401 branch above.
     */
    public static final CommonDatabaseViewModel userViewModelOf(Lazy lazy) {
        return (CommonDatabaseViewModel)lazy.getValue();
    }

    @Override  // app.ui2.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fetchUser runs before the observer is added. LiveData hands its latest value to an
        // observer once the activity is started, so a user loaded early still reaches it.
        this.getUserViewModel().fetchUser();
        this.observeViewModels();
        ((TextView)this.findCachedView(ResourceIds.tvToolbarTitle)).setText("Tracking");
        ((ImageView)this.findCachedView(ResourceIds.ivBack)).setOnClickListener((View view) -> this.onBackPressed());
        ((TextView)this.findCachedView(ResourceIds.tvCallSupport)).setOnClickListener((View view) -> {
            // A new bottom sheet is built on every tap of the support button.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.call_support_bottom);
            // These lookups must follow setContentView, because before it the dialog has no
            // content to search.
            View firstView = bottomSheetDialog.findViewById(R.id.tv_call_first);
            TextView callFirst = (TextView)firstView;
            View secondView = bottomSheetDialog.findViewById(R.id.tv_call_second);
            TextView callSecond = (TextView)secondView;
            View thirdView = bottomSheetDialog.findViewById(R.id.tv_call_third);
            TextView callThird = (TextView)thirdView;
            // Each row dials its own fixed number through HtmlUtils.dialNumber.
            callFirst.setOnClickListener((View v) -> HtmlUtils.dialNumber(this, "01-5550100"));
            callSecond.setOnClickListener((View v) -> HtmlUtils.dialNumber(this, "9800000000"));
            callThird.setOnClickListener((View v) -> HtmlUtils.dialNumber(this, "16600000000"));
            bottomSheetDialog.show();
        });
    }

    public static final class OrderTrackingCompanion {
        public OrderTrackingCompanion() {
        }

        public final Intent createIntent(Context context) {
            // No extras are added, because the activity takes its ids from the stored user
            // instead.
            return new Intent(context, OrderTrackingActivity.class);
        }
    }

}
