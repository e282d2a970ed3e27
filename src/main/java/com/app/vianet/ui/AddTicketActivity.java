/*
 * Ticket creation screen with two tabs over a ViewPager2, where each page is an AddTicketFragment.
 * TicketPagerAdapter supplies the pages and tags each with its position. TabLayoutMediator keeps
 * the tabs and pages in step, and configureTab gives each tab its label.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.payment.AddTicketFragment;
import app.resources3.ResourceIds;
import app.ui2.BaseActivity;

import com.app.vianet.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddTicketActivity extends BaseActivity {
    public static final AddTicketLauncher launcher = new AddTicketLauncher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewPager2)findCachedView(ResourceIds.viewPager)).setAdapter(new TicketPagerAdapter(this));
		(new TabLayoutMediator((TabLayout)findCachedView(ResourceIds.tabLayout), (ViewPager2)findCachedView(ResourceIds.viewPager), (tab, position) -> AddTicketActivity.configureTab(tab, position))).attach();
		((TextView)findCachedView(ResourceIds.toolbarTitle)).setText("Create Ticket");
		((ImageView)findCachedView(ResourceIds.backButton)).setOnClickListener(view -> AddTicketActivity.this.onBackClick(view));
	}

    private final void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_add_ticket;
	}

	public Map<Integer,View> viewCache = new LinkedHashMap();
	/**
	 * Caches views by id; a null result is not stored, so it is searched again on the next call.
	 */
	public View findCachedView(int var){
		Map cached = viewCache;
		var view = (View)cached.get(var);
		if (view == null){
			view = findViewById(var);
			if (view != null){
				((Map)cached).put(var, view);
			}
		}
		return view;
	}

    private static final void configureTab(TabLayout.Tab tab, int position) {
		// Position 0 is "Internet"; every other position, here only 1, gets the second label.
		tab.setText(position == 0 ? "Internet" : "ViaTV");
	}

    public static final class AddTicketLauncher {
		public AddTicketLauncher() {
		}

        public final Intent createIntent(Context context) {
			return new Intent(context, AddTicketActivity.class);
		}

		public AddTicketLauncher(DefaultConstructorMarker marker) {
			this();
		}
	}

    public static final class TicketPagerAdapter extends FragmentStateAdapter {
		@Override
		public int getItemCount() {
			// Fixed at two pages, matching the two labels in configureTab.
			return 2;
		}

        @Override
        public Fragment createFragment(int position) {
			// Both positions yield the same fragment type, so the only difference between pages
			// here is the "tabPos" argument set below.
			Fragment frag = (Fragment)(position == 0 ? new AddTicketFragment() : new AddTicketFragment());
			Bundle args = new Bundle();
			// Position 0 or 1, stored under "tabPos" in the fragment's arguments.
			args.putInt("tabPos", position);
			frag.setArguments(args);
			return frag;
		}

        public TicketPagerAdapter(FragmentActivity fragmentActivity) {
			super(fragmentActivity);
		}
	}
}
