/*
 * Shows the stored customer's reward points and reward service, lets them claim a reward service,
 * and pages between a days tab and a points tab. onCreate attaches LiveData observers to three
 * view models resolved through Koin, registers with EventBus and calls loadRewardData, which reads
 * the first stored user row and requests details. The details observer fills the views and
 * rebuilds the pager. A confirmed claim arrives as a DialogYesClicked event and calls
 * claimRewardService, and the status observer then shows the message and reloads. Each request
 * shows a loading dialog, which the observer handling its result dismisses.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.vianet.R;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.RewardServiceResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.app.vianet.db.VianetCustomerDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.payment.RewardHistoryFragment;
import app.payment.RewardDaysFragment;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;

import app.ui2.ApiResponse;
import app.ui2.BaseActivity;

import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.RewardHistoryViewModel;
import app.viewmodel.ToolTipViewModel;

import app.resources3.ResourceIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class RewardGoalActivity extends BaseActivity {
    
    public static final Companion Companion = new Companion();
    
    /**
     * Sheet from the last tap on rewardAndGoal, null until the first tap; observeToolTip fills it
     * only while it is showing.
     */
    public BottomSheetDialog bottomSheetDialog;
    // Mediator linking the tabs to the pager for the current load
    private TabLayoutMediator attachedTabMediator;
    // Views already looked up, by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Each lazy runs its Koin lookup on the first getValue, and all three getters are first called
     * by the observe calls in onCreate. The three nulls mean no Qualifier, no Scope (so the root
     * scope is used) and no parameters.
     */
    public final Lazy customerViewModel = LazyKt.lazy(new CustomerViewModelLazy(this, null, null, null));
    public final Lazy rewardGoalViewModel = LazyKt.lazy(new RewardGoalViewModelLazy(this, null, null, null));
    public final Lazy rewardServiceViewModel = LazyKt.lazy(new RewardServiceViewModelLazy(this, null, null, null));
    
    
    @Override
    public int getLayoutResId() {
        return R.layout.activity_reward_goal;
    }
    
    /**
     * Looks each id up once and keeps the view in viewCache for the activity's lifetime; a null
     * result is not cached, so a missing view is searched again on every call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
    
    public final BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }
    
    public final void setBottomSheetDialog(BottomSheetDialog dialog) {
        bottomSheetDialog = dialog;
    }
    
    public final CommonDatabaseViewModel getCustomerViewModel() {
        return (CommonDatabaseViewModel) customerViewModel.getValue();
    }
    
    public final RewardHistoryViewModel getRewardGoalViewModel() {
        return (RewardHistoryViewModel) rewardGoalViewModel.getValue();
    }
    
    public final ToolTipViewModel getRewardServiceViewModel() {
        return (ToolTipViewModel) rewardServiceViewModel.getValue();
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // Each observer uses this activity as its lifecycle owner, so LiveData stops delivering
        // once it is destroyed and no manual removal is needed.
        observeToolTip();
        observeCustomer();
        observeRewardGoal();
        
        // Paired with unregister in onDestroy; without this registration onEvent never receives
        // the claim confirmation.
        EventBus.getDefault().register(this);
        
        ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipe_refresh_layout)).setOnRefreshListener(() -> onRefresh());
        loadRewardData();
        ((ImageView) findCachedViewById(ResourceIds.iv_back)).setOnClickListener(view -> {
                onBackPressed();
        });
        ((TextView) findCachedViewById(ResourceIds.rewardAndGoal)).setOnClickListener(view -> {
                // The returned sheet is stored so the tooltip observer can fill it when a response
                // is delivered; each tap replaces the stored reference.
                setBottomSheetDialog(HtmlUtils.showToolTipDialog(getRewardServiceViewModel(), this));
        });
    }
    
    public final void observeToolTip() {
        getRewardServiceViewModel().getToolTipLiveData().observe(this, (ToolTipResponse response) -> {
                // A response that arrives with no sheet, or after the sheet was dismissed, is
                // dropped rather than kept for later.
                if (response != null && getBottomSheetDialog() != null && getBottomSheetDialog().isShowing()) {
                        HtmlUtils.bindToolTip(response, getBottomSheetDialog(), "RewardPoints");
                }
                
        });
    }
    
    
    public final void observeCustomer() {
        getCustomerViewModel().getUserLiveData().observe(this, user -> {
                
                onUserLoaded(user);
        });
    }
    
    public final void observeRewardGoal() {
        // Details, status and errors come through three separate LiveData streams, and each
        // handler ignores a null value.
        getRewardGoalViewModel().getRewardServiceData().observe(this, rewardDetails -> {
                
                showRewardDetails(rewardDetails);
        });
        
        getRewardGoalViewModel().getStatusData().observe(this, message -> {
                
                showMessage(message);
        });
        
        getRewardGoalViewModel().getErrorEvent().observe(this, error -> {
                
                showErrorResponse(error);
        });
    }
    
    private void onUserLoaded(LoginDataResponse.User user) {
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Unregistering stops events from reaching a destroyed activity; EventBus also throws if
        // the same subscriber is registered twice, which this pairing avoids.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Runs on the main thread because it shows a dialog. It reacts only to the "rewardService"
     * source, the tag that the claim alert in showRewardDetails passes to showAlertDialog; any
     * other DialogYesClicked is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        if ("rewardService".equals(dialogYesClicked.getCameFrom())) {
                VianetCustomerDatabase myAppDatabase = VianetCustomerDatabase.Companion.getDbInstance(this);
                
                // Needs at least one stored user row, because get(0) throws
                // IndexOutOfBoundsException on an empty list; getAll is called once for each
                // field.
                String userId = myAppDatabase.getUserDao().getAll().get(0).getUserId();
                String customerId = myAppDatabase.getUserDao().getAll().get(0).getCustomerId();
                ArrayList<LoginDataResponse.User.Service> servicesList = myAppDatabase.getUserDao().getAll().get(0).getServices();
                LoginDataResponse.User.Service service;
                Integer serviceID;
                
                // A null or empty list or a null first entry leaves serviceID null. String.valueOf
                // then sends the text "null" as the service id.
                if (servicesList != null && !servicesList.isEmpty() && (service = servicesList.get(0)) != null) {
                        serviceID = service.getId();
                } else {
                        serviceID = null;
                }
                
                // showMessage dismisses this dialog on success, and showErrorResponse dismisses it
                // on failure.
                DialogUtils.showLoading(this);
                getRewardGoalViewModel().claimRewardService(new CustomerIdRequest(customerId, userId, String.valueOf(serviceID)));
        }
    }
    
    private void showRewardDetails(RewardServiceResponse rewardDetails) {
        // A null value changes nothing, including the loading dialog.
        if (rewardDetails != null) {
                DialogUtils.dismissLoadingDialog();
                ((ConstraintLayout) findCachedViewById(ResourceIds.viewPrincipleReward)).setVisibility(View.VISIBLE);
                // Same lookup as loadRewardData; the ids here are passed to the pager adapter
                // below.
                VianetCustomerDatabase myAppDatabase = VianetCustomerDatabase.Companion.getDbInstance(this);
                String userId = myAppDatabase.getUserDao().getAll().get(0).getUserId();
                String customerId = myAppDatabase.getUserDao().getAll().get(0).getCustomerId();
                ArrayList<LoginDataResponse.User.Service> servicesList =
                    myAppDatabase.getUserDao().getAll().get(0).getServices();
                LoginDataResponse.User.Service service;
                Integer serviceID;
                if (servicesList != null && !servicesList.isEmpty() && (service = servicesList.get(0)) != null) {
                    serviceID = service.getId();
                } else {
                    serviceID = null;
                }
                
                ((TextView) findCachedViewById(ResourceIds.tv_points)).setText("Reward points: " + rewardDetails.getResponse().getTotalReward().getReward_points());
                ((TextView) findCachedViewById(ResourceIds.tv_reward_service)).setText("Reward Service : " + rewardDetails.getResponse().getTotalReward().getReward_service());
                
                // show_claim only decides whether the claim row is visible; the click listener
                // below is set either way.
                if (!rewardDetails.getResponse().getTotalReward().getShow_claim()) {
                    ((LinearLayout) findCachedViewById(ResourceIds.viewClaimReward)).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) findCachedViewById(ResourceIds.viewClaimReward)).setVisibility(View.VISIBLE);
                }
                
                
                ((TextView) findCachedViewById(ResourceIds.tv_claim_days)).setText(rewardDetails.getResponse().getTotalReward().getClaim_days());
                
                ((LinearLayout) findCachedViewById(ResourceIds.viewClaimReward)).setOnClickListener(view -> {
                    // Reads the flags from the captured rewardDetails at tap time, and each
                    // details update replaces the listener with one built over the newest
                    // response. When claim_status is false only the message is shown; when it is
                    // true a confirm dialog tagged "rewardService" leads to onEvent.
                    boolean claimStatus = rewardDetails.getResponse().getTotalReward().getClaim_status();
                    String message = rewardDetails.getResponse().getTotalReward().getMessage();
                    if (!claimStatus) {
                        DialogUtils.showMessageDialog(
                            this,
                            message
                        );
                    } else {
                        DialogUtils.showAlertDialog(
                            this,
                            "Are you sure?",
                            message,
                            "rewardService"
                        );
                        
                    }
                });
                
                // "" + serviceID gives "null" when there is no service, as String.valueOf does in
                // onEvent. A new adapter on every load rebuilds both pages from the newest
                // response.
                RewardPagerAdapter rewardPagerAdapter =
                    new RewardPagerAdapter(this, "" + userId, "" + customerId, "" + serviceID, rewardDetails.getResponse());
                
                ((ViewPager2) findCachedViewById(ResourceIds.viewPager)).setAdapter(rewardPagerAdapter);
                // Each load attaches a new mediator to the same TabLayout and ViewPager2, so the
                // previous one is detached first and only one mediator drives the tabs.
                if (attachedTabMediator != null) {
                    attachedTabMediator.detach();
                }
                // Titles follow the order in createFragment: position 0 is RewardDaysFragment
                // ("Reward in Days"), and position 1 is RewardHistoryFragment ("Reward in
                // Points").
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                    (TabLayout) findCachedViewById(ResourceIds.tabLayout),
                    (ViewPager2) findCachedViewById(ResourceIds.viewPager),
                    (TabLayout.Tab tab, int position) -> tab.setText(position == 0 ? "Reward in Days" : "Reward in Points"));
                tabLayoutMediator.attach();
                attachedTabMediator = tabLayoutMediator;
            }
    }
    
    private void showMessage(ApiResponse message) {
        
        // Shows the first status message and reloads the details, so points and claim visibility
        // are fetched again; getMessage() must hold at least one entry.
        if (message != null) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showSuccessDialog(this, message.getMessage().get(0));
                loadRewardData();
        }
    }
    
    private void showErrorResponse(ErrorDataResponse error) {
        
        // Expects at least one entry in getMessage(); the loading dialog is closed after the
        // message dialog is shown.
        if (error != null) {
                DialogUtils.showMessageDialog(this, error.getMessage().get(0));
                DialogUtils.dismissLoadingDialog();
        }
    }
    
    
    /**
     * The swipe spinner stops at once, and the reload's progress shows in the loading dialog from
     * loadRewardData instead.
     */
    private void onRefresh() {
        ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipe_refresh_layout)).setRefreshing(false);
        loadRewardData();
    }
    
    public final void loadRewardData() {
        
        VianetCustomerDatabase myAppDatabase = VianetCustomerDatabase.Companion.getDbInstance(this);
        
        // Takes both ids from the first stored user row; the service id is the first service's id,
        // or the text "null" when the list is null or empty or its first entry is null, as in
        // onEvent.
        String userId = myAppDatabase.getUserDao().getAll().get(0).getUserId();
        String customerId = myAppDatabase.getUserDao().getAll().get(0).getCustomerId();
        ArrayList<LoginDataResponse.User.Service> servicesList = myAppDatabase.getUserDao().getAll().get(0).getServices();
        LoginDataResponse.User.Service service;
        Integer serviceID;
        
        if (servicesList != null && !servicesList.isEmpty() && (service = servicesList.get(0)) != null) {
                serviceID = service.getId();
        } else {
                serviceID = null;
        }
        
        // Shown before the request; showRewardDetails or showErrorResponse dismisses it.
        DialogUtils.showLoading(this);
        getRewardGoalViewModel().fetchRewardServiceDetails(new CustomerIdRequest(customerId, userId, String.valueOf(serviceID)));
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        /**
         * Explicit intent with no extras; this activity reads its ids from the local database, not
         * from the intent.
         */
        public final Intent createIntent(Context context) {
                return new Intent(context, RewardGoalActivity.class);
        }
    }
    
    /**
     * Backs the two-page ViewPager2; each page gets the same Response under the key
     * "rewardServiceResponse".
     */
    public static final class RewardPagerAdapter extends FragmentStateAdapter {
        public final String userId;
        public final String customerId;
        public final String serviceId;
        public final RewardServiceResponse.Response rewardService;
        
        public RewardPagerAdapter(FragmentActivity fragmentActivity, String userId, String customerId, String serviceId, RewardServiceResponse.Response rewardService) {
                super(fragmentActivity);
                this.userId = userId;
                this.customerId = customerId;
                this.serviceId = serviceId;
                this.rewardService = rewardService;
        }
        
        @Override
        public int getItemCount() {
                // Fixed at two pages, matching the two tab titles set in showRewardDetails.
                return 2;
        }
        
        @Override
        public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                // A new Bundle is made on each call, so the pages never share an arguments object;
                // rewardService must be Parcelable for putParcelable.
                bundle.putParcelable("rewardServiceResponse", rewardService);
                Fragment fragment;
                // Any position other than 0 yields RewardHistoryFragment.
                if (position == 0) {
                        fragment = new RewardDaysFragment();
                } else {
                        fragment = new RewardHistoryFragment();
                }
                fragment.setArguments(bundle);
                return fragment;
        }
    }
}
