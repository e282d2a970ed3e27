/*
 * Shows a customer's notifications in two lists, earlier and latest, fetched through
 * NotificationViewModel. onCreate reads customerId and branchName from the launching intent,
 * registers the LiveData observers, shows a progress dialog and requests data. The result observer
 * then toggles the section titles and the empty-state layout and hands each list to its adapter.
 * The error observer shows the empty state and a message. Pull-to-refresh repeats the same request
 * with the same two values, and NotificationCompanion builds the intent that carries those values
 * in.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.NotificationAdapter;
import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.viewmodel.NotificationViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.NotificationRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.NotificationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationActivity extends BaseActivity {
    /**
     * Static holder for createIntent, so callers can build the launch intent without an instance.
     */
    public static final NotificationCompanion Companion = new NotificationCompanion();
    public NotificationAdapter earlierAdapter;
    public NotificationAdapter latestAdapter;
    /**
     * Resolved through Koin by NotificationViewModelInitializer the first time getViewModel is
     * called, then reused for the life of the activity.
     */
    public final Lazy viewModelLazy;
    /**
     * Keyed by view id and filled by findCachedView, so repeated lookups of the same id skip
     * findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Empty starting lists handed to the two adapters in onCreate, before any response arrives.
     */
    public List<NotificationResponse.Earlier> latestItems = new ArrayList();
    public List<NotificationResponse.Earlier> earlierItems = new ArrayList();

    public NotificationActivity() {
        this.viewModelLazy = LazyKt.lazy(new NotificationViewModelInitializer(this, null, null, null));
    }

    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel)this.viewModelLazy.getValue();
    }

    // Looks a view up once and keeps it by id.
    public View findCachedView(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(id);
        if(cached == null) {
            View view = this.findViewById(id);
            // A missing view is not cached, so a later call for the same id searches the hierarchy
            // again.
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
        return R.layout.activity_notification;
    }

    public final void observeViewModel() {
        // LiveData delivers to this observer only while the activity is at least started. By then
        // onCreate has assigned earlierAdapter and latestAdapter, so both adapters exist before
        // this code uses them.
        this.getViewModel().getNotificationResult().observe(this, (NotificationResponse response) -> {
            if(response != null) {
                // All three views are hidden first, so each response starts from the same state
                // before the checks below reveal what applies.
                DialogUtils.hideProgress();
                ((ConstraintLayout)this.findCachedView(ResourceIds.layoutEmptyNotifications)).setVisibility(View.GONE);
                ((TextView)this.findCachedView(ResourceIds.tvEarlierTitle)).setVisibility(View.GONE);
                ((TextView)this.findCachedView(ResourceIds.tvLatestTitle)).setVisibility(View.GONE);
                // The empty state is shown only when both lists are missing or empty.
                Collection<?> earlier = response.getResponse().getEarlier();
                Collection<?> latest = response.getResponse().getLatest();
                if((earlier != null && !earlier.isEmpty()) || (latest != null && !latest.isEmpty())) {
                    ((ConstraintLayout)this.findCachedView(ResourceIds.layoutEmptyNotifications)).setVisibility(View.GONE);
                    // Each title appears only when its own list has items. For example, earlier
                    // with two items and latest null shows the earlier title and hides the latest
                    // one.
                    if(earlier == null || earlier.isEmpty()) {
                        ((TextView)this.findCachedView(ResourceIds.tvEarlierTitle)).setVisibility(View.GONE);
                    }
                    else {
                        ((TextView)this.findCachedView(ResourceIds.tvEarlierTitle)).setVisibility(View.VISIBLE);
                    }
                    if(latest == null || latest.isEmpty()) {
                        ((TextView)this.findCachedView(ResourceIds.tvLatestTitle)).setVisibility(View.GONE);
                    }
                    else {
                        ((TextView)this.findCachedView(ResourceIds.tvLatestTitle)).setVisibility(View.VISIBLE);
                    }
                    // A null list is replaced by an empty one, so the adapter never receives null
                    // and rows from a previous response are replaced.
                    this.earlierAdapter.setItems(earlier != null ? response.getResponse().getEarlier() : new ArrayList());
                    this.latestAdapter.setItems(latest != null ? response.getResponse().getLatest() : new ArrayList());
                    // Returning here skips the line below that reveals the empty-state layout.
                    return;
                }
                ((ConstraintLayout)this.findCachedView(ResourceIds.layoutEmptyNotifications)).setVisibility(View.VISIBLE);
            }
        });
        // Any error ends the progress dialog, shows the empty-state layout and displays the first
        // entry of the error's message list.
        this.getViewModel().getError().observe(this, (ErrorDataResponse error) -> {
            if(error != null) {
                DialogUtils.hideProgress();
                ((ConstraintLayout)this.findCachedView(ResourceIds.layoutEmptyNotifications)).setVisibility(View.VISIBLE);
                DialogUtils.showMessage(this, (String)error.getMessage().get(0));
            }
        });
    }

    @Override  // app.ui2.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers are registered before the first request is sent, so its result reaches
        // them.
        this.observeViewModel();
        Bundle extras = this.getIntent().getExtras();
        // The extra is joined to an empty string, so a missing bundle or key becomes the text
        // "null" rather than a null reference.
        String customerId = "" + (extras != null ? extras.get("customerId") : null);
        String branchName = "" + (extras != null ? extras.get("branchName") : null);
        // The progress dialog stays up until one of the two observers hides it.
        DialogUtils.showProgress(this);
        this.getViewModel().getNotification(new NotificationRequest(customerId, branchName));
        this.earlierAdapter = new NotificationAdapter();
        this.earlierAdapter.setItems(this.earlierItems);
        this.latestAdapter = new NotificationAdapter();
        this.latestAdapter.setItems(this.latestItems);
        ((RecyclerView)this.findCachedView(ResourceIds.rvLatestNotifications)).setNestedScrollingEnabled(true);
        RecyclerView latestRecyclerView = (RecyclerView)this.findCachedView(ResourceIds.rvLatestNotifications);
        // The $default form of the Kotlin helper fills in the arguments not given here; the
        // earlier list is set up the same way below.
        RecyclerViewKt.setupRecyclerView$default(latestRecyclerView, latestRecyclerView.getContext(), false, 0, 0, 0, 1, 8, null);
        latestRecyclerView.setAdapter(this.latestAdapter);
        ((RecyclerView)this.findCachedView(ResourceIds.rvEarlierNotifications)).setNestedScrollingEnabled(true);
        RecyclerView earlierRecyclerView = (RecyclerView)this.findCachedView(ResourceIds.rvEarlierNotifications);
        RecyclerViewKt.setupRecyclerView$default(earlierRecyclerView, earlierRecyclerView.getContext(), false, 0, 0, 0, 1, 8, null);
        earlierRecyclerView.setAdapter(this.earlierAdapter);
        ((TextView)this.findCachedView(ResourceIds.tvToolbarTitle)).setText("Notifications");
        ((SwipeRefreshLayout)this.findCachedView(ResourceIds.swipeRefreshNotifications)).setOnRefreshListener(() -> {
            ((SwipeRefreshLayout)this.findCachedView(ResourceIds.swipeRefreshNotifications)).setRefreshing(false);
            DialogUtils.showProgress(this);
            this.getViewModel().getNotification(new NotificationRequest(customerId, branchName));
        });
        ((ImageView)this.findCachedView(ResourceIds.ivBack)).setOnClickListener((View view) -> this.onBackPressed());
    }

    public static final class NotificationCompanion {
        public NotificationCompanion() {
        }

        // Builds the intent that opens the notification list for a customer.
        public final Intent createIntent(Context context, String customerIds, String userIds, String branchNames) {
            Intent intent = new Intent(context, NotificationActivity.class);
            // onCreate reads back the customerId and branchName keys written here.
            intent.putExtra("customerId", customerIds);
            intent.putExtra("userId", userIds);
            intent.putExtra("branchName", branchNames);
            return intent;
        }
    }

}
