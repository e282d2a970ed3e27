package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.ui.HtmlUtils;
import app.ui2.BaseActivity;

import com.app.vianet.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSettingsActivity extends BaseActivity {
    public static final AppSettingsLauncher launcher = new AppSettingsLauncher();

    private final void onBackClick(View view) {
		onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView)findCachedView(ResourceIds.toolbarTitle)).setText("App Settings");
		((ImageView)findCachedView(ResourceIds.backButton)).setOnClickListener(view -> AppSettingsActivity.this.onBackClick(view));
		((TextView)findCachedView(ResourceIds.copyrightText)).setText(getResources().getString(R.string.copyright_owned_by_vianet) + HtmlUtils.copyrightYear());
		String androidVersion = "Android Version: " + Build.VERSION.RELEASE;
		String model = "Model: " + Build.MODEL;
		((TextView)findCachedView(ResourceIds.androidVersionText)).setText(androidVersion);
		((TextView)findCachedView(ResourceIds.modelText)).setText(model);
		((TextView)findCachedView(ResourceIds.appVersionText)).setText("App Version: 3.1.3");
		StringBuilder customerIds = (new StringBuilder()).append("");
		Bundle extras = getIntent().getExtras();
		// Appending a missing extra to a StringBuilder adds the text "null", so a launch without
		// "customerId" yields customerId "null", never a null reference.
		String customerId = customerIds.append(extras != null ? extras.get("customerId") : null).toString();
		StringBuilder userIds = (new StringBuilder()).append("");
		Bundle userExtras = getIntent().getExtras();
		String userId = userIds.append(userExtras != null ? userExtras.get("userId") : null).toString();
		((ConstraintLayout)findCachedView(ResourceIds.reportBugLayout)).setOnClickListener(view -> AppSettingsActivity.this.onReportBugClick(customerId, userId, view));
	}

    private final void onReportBugClick(String customerIds, String userIds, View view) {
		startActivity(ReportBugActivity.Companion.createIntent(this, customerIds, userIds));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_app_settings;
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

    public static final class AppSettingsLauncher {
		public AppSettingsLauncher() {
		}

        /**
         * The keys written here are the ones onCreate reads back.
         */
        public final Intent createIntent(Context context, String customerIds, String userIds) {
			Intent intent = new Intent(context, AppSettingsActivity.class);
			intent.putExtra("customerId", customerIds);
			intent.putExtra("userId", userIds);
			return intent;
		}

		public AppSettingsLauncher(DefaultConstructorMarker marker) {
			this();
		}
	}
}
