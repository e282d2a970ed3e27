/*
 * Shows a three-tab pager of Wi-Fi screens for the signed-in user. onCreate asks the user view
 * model to fetch the user, wires the back and info buttons, then observes user and tooltip live
 * data. When a user arrives, its customer, user and first service ids are stored and passed as
 * strings to a WifiPagerAdapter, which hands them to each tab fragment as arguments, and a
 * TabLayoutMediator links the tabs to the pager. The info button opens a tooltip bottom sheet that
 * is filled in when tooltip data arrives while that sheet is showing.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui2.BaseActivity;

import com.app.vianet.R;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.payment.BlacklistFragment;
import app.payment.ConnectedDevicesFragment;
import app.payment.WifiManagementFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.resources3.ResourceIds;

import app.ui.HtmlUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ToolTipViewModel;

public final class WifiDetailsActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin lazies, synchronized by default, defer each Koin lookup until the first getValue,
     * which here happens in onCreate or later rather than in the constructor.
     */
    public final Lazy userViewModel;
    public final Lazy deviceViewModel;
    public final Lazy tooltipViewModel;
    public String customerId;
    public String userId;
    public int serviceId;
    public BottomSheetDialog bottomSheetDialog;

    public WifiDetailsActivity() {
        // The ids stay empty, and serviceId stays 0, until a user is delivered to onUserLoaded.
        this.customerId = "";
        this.userId = "";
        this.userViewModel = LazyKt.lazy(new UserViewModelLazy(this, null, null, null));
        this.deviceViewModel = LazyKt.lazy(new DeviceViewModelLazy(this, null, null, null));
        this.tooltipViewModel = LazyKt.lazy(new TooltipViewModelLazy(this, null, null, null));
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        return this.bottomSheetDialog;
    }

    public final void setBottomSheetDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        return (CommonDatabaseViewModel) this.userViewModel.getValue();
    }

    public final ToolTipViewModel getTooltipViewModel() {
        return (ToolTipViewModel) this.tooltipViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fetchUser runs before observeUser registers the observer; LiveData still hands the
        // latest value to an observer added afterwards once the activity is active, so the result
        // is not lost.
        getUserViewModel().fetchUser();
        ((ImageView) findCachedViewById(ResourceIds.backIcon)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                WifiDetailsActivity.onBackClicked(WifiDetailsActivity.this, view);
            }
        });
        ((TextView) findCachedViewById(ResourceIds.infoText)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                WifiDetailsActivity.onInfoClicked(WifiDetailsActivity.this, view);
            }
        });
        observeUser();
        observeTooltip();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wifi_details;
    }

    public static final void onBackClicked(WifiDetailsActivity wifiDetailsActivity, View view) {
        wifiDetailsActivity.onBackPressed();
    }

    public final void observeUser() {
        // With the activity as owner, delivery stops once it is destroyed; every new user value
        // rebuilds the pager through onUserLoaded.
        getUserViewModel().getUserLiveData().observe(this, user -> {
            onUserLoaded(this, user);
        });
    }

    public final void observeTooltip() {
        getTooltipViewModel().getToolTipLiveData().observe(this, tooltip -> {
            onTooltipLoaded(this, tooltip);
        });
    }

    public static final void onUserLoaded(WifiDetailsActivity wifiDetailsActivity, LoginDataResponse.User user) {
        // A null user is ignored, leaving the ids and the pager as they were.
        if (user != null) {
            wifiDetailsActivity.customerId = user.getCustomerId();
            wifiDetailsActivity.userId = user.getUserId();
            // The first service's id is used; 0 when the user has no services
            Collection<LoginDataResponse.User.Service> services = user.getServices();
            int firstServiceId = 0;
            if (services != null && !services.isEmpty()) {
                ArrayList<LoginDataResponse.User.Service> serviceList = user.getServices();
                LoginDataResponse.User.Service service = serviceList != null ? serviceList.get(0) : null;
                Integer id = service != null ? service.getId() : null;
                firstServiceId = id;
            }
            wifiDetailsActivity.serviceId = firstServiceId;

            // The ids are turned into text by concatenation, so a service id of 7 arrives as "7",
            // and a null customerId or userId from the response becomes the text "null" rather
            // than a null argument.
            WifiPagerAdapter pagerAdapter = new WifiPagerAdapter(
                    wifiDetailsActivity,
                    "" + wifiDetailsActivity.userId,
                    "" + wifiDetailsActivity.customerId,
                    "" + wifiDetailsActivity.serviceId
            );

            ((ViewPager2) wifiDetailsActivity
                    .findCachedViewById(ResourceIds.viewPager)).setAdapter(pagerAdapter);
            
            ((ViewPager2) wifiDetailsActivity
                    .findCachedViewById(ResourceIds.viewPager)).setOffscreenPageLimit(-1);
            
            // The adapter is set above before attach, which requires one; true keeps the tabs
            // refreshed when the adapter's data changes and false switches pages without smooth
            // scrolling.
            new TabLayoutMediator(
                (TabLayout) wifiDetailsActivity.findCachedViewById(ResourceIds.tabLayout),
                (ViewPager2) wifiDetailsActivity.findCachedViewById(ResourceIds.viewPager),
                true,
                false,
                (tab, pos) -> configureTab(wifiDetailsActivity, tab, pos)
            ).attach();
        }
    }

    /**
     * Positions 0 to 2 match getItemCount and the fragment order in createFragment; any other
     * position would get no label but would still receive the touch listener.
     */
    public static final void configureTab(WifiDetailsActivity wifiDetailsActivity, TabLayout.Tab tab, int i) {
        if (i == 0) {
            tab.setText("Router Settings");
        }
        if (i == 1) {
            tab.setText("Connected Devices");
        }
        if (i == 2) {
            tab.setText("Blacklist Devices");
        }
        tab.view.setOnTouchListener((View.OnTouchListener) (view, motionEvent) ->
            onTabTouch(wifiDetailsActivity, view, motionEvent)
        );
    }

    public static final boolean onTabTouch(WifiDetailsActivity wifiDetailsActivity, View view, MotionEvent motionEvent) {
        return wifiDetailsActivity.handleTabTouch(view, motionEvent);
    }

    /**
     * Selects the tab on every touch event it gets, whether down, move or up, and returns false so
     * the tab view still handles the event, including its normal click.
     */
    public final boolean handleTabTouch(View view, MotionEvent motionEvent) {
        TabLayout.Tab tab = ((TabLayout.TabView) view).getTab();
        if (tab != null) {
            tab.select();
        }
        return false;
    }

    public static final void onInfoClicked(WifiDetailsActivity wifiDetailsActivity, View view) {
        // The returned dialog is kept so onTooltipLoaded can later check whether it is still
        // showing.
        wifiDetailsActivity.setBottomSheetDialog(HtmlUtils.showToolTipDialog(wifiDetailsActivity.getTooltipViewModel(), wifiDetailsActivity));
    }

    public static final void onTooltipLoaded(WifiDetailsActivity wifiDetailsActivity, ToolTipResponse toolTipResponse) {
        // Tooltip data that arrives with no dialog, or after the dialog was dismissed, is not
        // bound; only a sheet that is on screen is filled.
        if (toolTipResponse != null && wifiDetailsActivity.getBottomSheetDialog() != null && wifiDetailsActivity.getBottomSheetDialog().isShowing()) {
            HtmlUtils.bindToolTip(toolTipResponse, wifiDetailsActivity.getBottomSheetDialog(), "wifisetting");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the target class is set; the activity reads no extras and loads the user itself.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, WifiDetailsActivity.class);
        }
    }

    public static final class WifiPagerAdapter extends FragmentStateAdapter {
        public final String customerId;
        public final String serviceId;
        public final String userId;

        public WifiPagerAdapter(FragmentActivity fragmentActivity, String userId, String customerId, String serviceId) {
            super(fragmentActivity);
            this.userId = userId;
            this.customerId = customerId;
            this.serviceId = serviceId;
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages, matching the three tab labels in configureTab.
            return 3;
        }

        @Override
        public Fragment createFragment(int i) {
            Fragment fragment;
            // Position 0 gives WifiManagementFragment, 1 gives ConnectedDevicesFragment and every
            // other position gives BlacklistFragment.
            if (i != 0) {
                fragment = i != 1 ? new BlacklistFragment() : new ConnectedDevicesFragment();
            } else {
                fragment = new WifiManagementFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", i);
            bundle.putString("userId", this.userId);
            bundle.putString("customerId", this.customerId);
            // The service id is stored under the key "servicesId", spelled differently from the
            // field, so fragments must read it with that key.
            bundle.putString("servicesId", this.serviceId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Maps layout ids to views already found, so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedViewById(int resId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(resId);
        // A view that is not found is not cached, so a later call searches the hierarchy again; a
        // found view is returned from the map on every later call.
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                map.put(resId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
