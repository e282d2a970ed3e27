/*
 * Shows a subscriber's bandwidth graph and package data-usage list, using two view models that
 * Koin resolves lazily. onCreate registers observers on the graph view model's two success streams
 * and two error streams, then asks the common view model for the stored user. When the user
 * arrives, onUserLoaded fills the customer, service and user ids, then sends the first
 * package-usage request and the daily graph request. Each tab click stores a graph type code and
 * calls selectTab, which refetches the graph and rebinds the filter button to a bottom sheet. The
 * sheet's month, year and mode choices live in Ref holders shared with its listeners until the
 * next tab change. Both request paths show a loading dialog that the matching success or error
 * handler dismisses when it gets a non-null response.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ChartMarkerView;
import app.payment.DateAxisFormatter;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.GraphViewModel;

import adapters.DataUsageAdapter;

import com.app.vianet.data.request.PackageUsageRequest;
import com.app.vianet.data.request.UsageGraphRequest;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.PackageDataUsageResponse;
import com.app.vianet.data.response.UsageGraphResponse;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;
import androidx.core.content.ContextCompat;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Screen state lives in public mutable fields, which the static handler methods read and write
 * through an explicit activity parameter.
 */
public final class DailyUsageGraphActivity extends BaseActivity {

    /**
     * Holder for the static createIntent factory.
     */
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Customer id as text. It stays empty until onUserLoaded runs, so a tab clicked before the
     * user loads sends an empty id.
     */
    public String customerId = "";
    /**
     * Id of the user's first service. It is left unchanged when the user has no services, so it
     * stays "" at start.
     */
    public String servicesId = "";
    public String userId = "";
    /**
     * Graph type code set by the tab clicks: "0" daily, "1" weekly, "2" monthly, "3" yearly. It is
     * handed to DateAxisFormatter when the chart is built.
     */
    public String graphType = "0";
    /**
     * Placeholder; onUserLoaded overwrites it and selectedMonth with the current year and short
     * month name before either is shown.
     */
    public String selectedYear = "2022";
    public String selectedMonth = "August";
    /**
     * Mode label shown in tv_mode. The default "Days" matches the "D" mode of the first
     * package-usage request, and the filter sheet switches it between "Session" and "Days".
     */
    public String selectedMode = "Days";
    /**
     * Points of the latest graph response. onGraphLoaded swaps in the response's own list, and the
     * last point supplies the headline speeds.
     */
    public ArrayList<DashboardResponse.Response.Graph> graphData = new ArrayList<>();
    /**
     * Resolved through Koin on the first getValue call, which happens in observeViewModels via
     * getPackageUsageViewModel.
     */
    public final Lazy packageUsageViewModel = LazyKt.lazy(new PackageUsageViewModelProvider(this, null, null, null));
    /**
     * Resolved through Koin on first use, which is observeUser during onCreate.
     */
    public final Lazy mainViewModel = LazyKt.lazy(new MainViewModelProvider(this, null, null, null));
    /**
     * Id-to-view cache that findViewCached fills. It only ever grows for the life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        return com.app.vianet.R.layout.activity_daily_usage_graph;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers go on before fetchUser so the user and later responses reach their handlers;
        // LiveData also delivers its latest value to an observer that registers late.
        observeViewModels();
        observeUser();
        // The ids and both first requests all come from onUserLoaded once this load answers.
        getMainViewModel().fetchUser();
        ((ImageView) findViewCached(ResourceIds.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
        ((TextView) findViewCached(ResourceIds.tv_title)).setText("Data Usage");
        ((TextView) findViewCached(ResourceIds.tv_daily_graph)).setOnClickListener(view -> onDailyClicked(this, view));
        ((TextView) findViewCached(ResourceIds.tv_weekly_graph)).setOnClickListener(view -> onWeeklyClicked(this, view));
        ((TextView) findViewCached(ResourceIds.tv_monthly_graph)).setOnClickListener(view -> onMonthlyClicked(this, view));
        ((TextView) findViewCached(ResourceIds.tv_yearly_graph)).setOnClickListener(view -> onYearlyClicked(this, view));
    }

    public final void observeUser() {
        // Each emission, including null, goes to onUserLoaded, which ignores null.
        getMainViewModel().getUserLiveData().observe(this, user -> onUserLoaded(this, user));
    }

    /**
     * Copies the ids from the user and sets the month and year labels to now. It then asks for
     * package usage in Days mode and selects the daily tab, which also requests the graph.
     */
    public static final void onUserLoaded(DailyUsageGraphActivity dailyUsageGraphActivity, LoginDataResponse.User user) {
        if (user != null) {
            dailyUsageGraphActivity.customerId = "" + user.getCustomerId();
            // Only the first service is used; an empty or null list leaves servicesId as it was.
            Collection services = user.getServices();
            if (!(services == null || services.isEmpty())) {
                ArrayList<LoginDataResponse.User.Service> services2 = user.getServices();
                Intrinsics.checkNotNull(services2);
                dailyUsageGraphActivity.servicesId = String.valueOf(services2.get(0).getId());
            }
            dailyUsageGraphActivity.userId = "" + user.getUserId();
            // Calendar field 2 is MONTH, zero-based (August is 7); requestPackageUsage adds one.
            // Field 1 is YEAR.
            int month = Calendar.getInstance().get(2);
            int year = Calendar.getInstance().get(1);
            Calendar instance = Calendar.getInstance();
            // MMM in the default locale gives the short name, e.g. "Aug", while the filter sheet
            // later stores full names such as "August".
            dailyUsageGraphActivity.selectedMonth = "" + new SimpleDateFormat("MMM").format(instance.getTime());
            dailyUsageGraphActivity.selectedYear = "" + year;
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_year)).setText("" + dailyUsageGraphActivity.selectedYear);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_month)).setText("" + dailyUsageGraphActivity.selectedMonth);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_mode)).setText(dailyUsageGraphActivity.selectedMode);
            // Same call the filter sheet makes on apply, here with mode "D" and the current month
            // and year.
            dailyUsageGraphActivity.requestPackageUsage("" + dailyUsageGraphActivity.customerId, "package", month, "" + dailyUsageGraphActivity.servicesId, "D", "" + dailyUsageGraphActivity.userId, year, dailyUsageGraphActivity.getPackageUsageViewModel());
            TextView textView = (TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_daily_graph);
            // Also shows the loading dialog and rebinds the filter button with fresh month, year
            // and mode holders.
            dailyUsageGraphActivity.selectTab(textView, "daily");
        }
    }

    public final void observeViewModels() {
        // Each handler is static and receives this activity as its first argument.
        getPackageUsageViewModel().getGraphData().observe(this, response -> onGraphLoaded(this, response));
        getPackageUsageViewModel().getPackageData().observe(this, response -> onPackageUsageLoaded(this, response));
        getPackageUsageViewModel().getGraphError().observe(this, response -> onGraphError(this, response));
        getPackageUsageViewModel().getPackageError().observe(this, response -> onPackageUsageError(this, response));
    }

    /**
     * Fills the speed summary and the two-line chart from a graph response. A null response is
     * ignored and leaves the loading dialog up. An empty graph list shows the card with a cleared
     * chart and then only dismisses the loading dialog.
     */
    public static final void onGraphLoaded(DailyUsageGraphActivity dailyUsageGraphActivity, UsageGraphResponse usageGraphResponse) {
        if (usageGraphResponse != null) {
            ((MaterialCardView) dailyUsageGraphActivity.findViewCached(ResourceIds.usage_graph_card)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) dailyUsageGraphActivity.findViewCached(ResourceIds.graph_info_layout)).setVisibility(View.VISIBLE);
            ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).clear();
            // The old list is emptied and graphData then points at the response's list. Later
            // reads and the axis formatter use that list.
            dailyUsageGraphActivity.graphData.clear();
            dailyUsageGraphActivity.graphData = usageGraphResponse.getResponse().getGraph();
            if (!dailyUsageGraphActivity.graphData.isEmpty()) {
              // Package type "Limited" shows the plain speed label and hides the FUP icon. Any
              // other type, null included, shows the enforced FUP level and the icon.
              if (Intrinsics.areEqual(usageGraphResponse.getResponse().getFupDetail().getPackageType(),"Limited")){
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_speed_label)).setText("Current Speed :");
                ((ImageView) dailyUsageGraphActivity.findViewCached(ResourceIds.iv_fup_level)).setVisibility(View.GONE);
              }else{
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_speed_label))
                    .setText("FUP Enforced Level " + usageGraphResponse.getResponse().getFupDetail().getFupLevel() + " :");
                ((ImageView) dailyUsageGraphActivity.findViewCached(ResourceIds.iv_fup_level)).setVisibility(View.VISIBLE);
              }
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_speed)).setText("" + usageGraphResponse.getResponse().getFupDetail().getSpeed());
                // Headline figures come from the last graph point and start out in Kbps.
                float t = (float) dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getT();
                // Concatenating a float keeps a decimal point, so 500 is shown as "500.0 Kbps".
                String str = t + " Kbps";
                float download = (float) dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getDownload();
                String str2 = download + " Kbps";
                float upload = (float) dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getUpload();
                String str3 = upload + " Kbps";
                // Above 1024 Kbps the value is divided by 1024 and rounded to two decimals, e.g.
                // 1100 gives 1.07421875, then "1.07", shown as "1.07 Mbps". Locale.ROOT keeps '.'
                // as the separator so parseFloat can read the text back.
                if (dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getT() > 1024.0d) {
                    String format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(t / 1024));
                    float parseFloat = Float.parseFloat(format);
                    str = parseFloat + " Mbps";
                    // A second step reaches Gbps: 2097152 Kbps gives 2048 Mbps, then "2.0 Gbps".
                    if (parseFloat > 1024.0f) {
                        String format2 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(parseFloat / 1024));
                        str = Float.parseFloat(format2) + " Gbps";
                    }
                }
                // Same Kbps, Mbps and Gbps steps for the download figure.
                if (dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getDownload() > 1024.0d) {
                    String format3 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(download / 1024));
                    float parseFloat2 = Float.parseFloat(format3);
                    str2 = parseFloat2 + " Mbps";
                    if (parseFloat2 > 1024.0f) {
                        String format4 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(parseFloat2 / 1024));
                        str2 = Float.parseFloat(format4) + " Gbps";
                    }
                }
                // Same steps for the upload figure.
                if (dailyUsageGraphActivity.graphData.get(dailyUsageGraphActivity.graphData.size() - 1).getUpload() > 1024.0d) {
                    String format5 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(upload / 1024));
                    float parseFloat3 = Float.parseFloat(format5);
                    str3 = parseFloat3 + " Mbps";
                    if (parseFloat3 > 1024.0f) {
                        String format6 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Float.valueOf(parseFloat3 / 1024));
                        str3 = Float.parseFloat(format6) + " Gbps";
                    }
                }
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_total_speed)).setText(str);
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_download_speed)).setText(str2);
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_upload_speed)).setText(str3);
                ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_latest_speed)).setText(str);
                YAxis axisLeft = ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).getAxisLeft();
                axisLeft.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float f, AxisBase axis) {
                        // Labels divide by 1024 and add " M", so 2560 reads "2.5 M". This format
                        // uses the default locale, unlike the ones above, so its separator can be
                        // a comma.
                        return new DecimalFormat("##.##").format(Float.valueOf(f/1024)) +" M";
                    }
                });
                int size = dailyUsageGraphActivity.graphData.size();
                // f ends as the largest download or upload value among all points, or 0 when every
                // value is at most 0.
                float f = 0.0f;
                for (int i = 0; i < size; i++) {
                    if (f < ((float) dailyUsageGraphActivity.graphData.get(i).getDownload())) {
                        f = (float) dailyUsageGraphActivity.graphData.get(i).getDownload();
                    }
                }
                int size2 = dailyUsageGraphActivity.graphData.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    if (f < ((float) dailyUsageGraphActivity.graphData.get(i2).getUpload())) {
                        f = (float) dailyUsageGraphActivity.graphData.get(i2).getUpload();
                    }
                }
                // The axis starts at zero with 13 labels, and the right axis is turned off so only
                // the left one shows values.
                axisLeft.setAxisMinimum(0.0f);
                axisLeft.setLabelCount(13);
                axisLeft.setDrawZeroLine(true);
                ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).getAxisRight().setEnabled(false);
                XAxis xAxis = ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).getXAxis();
                // Labels sit below the chart, tilted 45 degrees, about 11 of them.
                xAxis.setLabelRotationAngle(-45.0f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setLabelCount(11);
                ArrayList<Entry> arrayList = new ArrayList<>();
                ArrayList<Entry> arrayList2 = new ArrayList<>();
                int size3 = dailyUsageGraphActivity.graphData.size();
                // Entries start at index 1, so the first point of graphData is not plotted. Each x
                // value is the point's index into graphData.
                for (int i3 = 1; i3 < size3; i3++) {
                    float upload2 = (float) dailyUsageGraphActivity.graphData.get(i3).getUpload();
                    arrayList.add(new Entry(i3, upload2));
                }
                int size4 = dailyUsageGraphActivity.graphData.size();
                for (int i4 = 1; i4 < size4; i4++) {
                    float download2 = (float) dailyUsageGraphActivity.graphData.get(i4).getDownload();
                    arrayList2.add(new Entry(i4, download2));
                }
                LineChart lineChart = (LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart);
                // The formatter gets the same graphData list whose indices the entries use as x,
                // plus the graph type code.
                xAxis.setValueFormatter(new DateAxisFormatter(lineChart, dailyUsageGraphActivity.graphData, dailyUsageGraphActivity.graphType.toString()));
                ArrayList arrayList3 = new ArrayList();
                int size5 = dailyUsageGraphActivity.graphData.size();
                for (int i5 = 0; i5 < size5; i5++) {
                    if (!(dailyUsageGraphActivity.graphData.get(i5).getDownload() == 0.0d)) {
                        arrayList3.add(dailyUsageGraphActivity.graphData.get(i5));
                    }
                }
                // Download line in green, with a transparent fill and no circle holes.
                LineDataSet lineDataSet = new LineDataSet(arrayList2, "");
                lineDataSet.setLineWidth(1.0f);
                lineDataSet.setCircleRadius(3.0f);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.green));
                lineDataSet.setCircleColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.green));
                lineDataSet.setFillColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.transparent));
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setValueTextSize(9.0f);
                lineDataSet.setDrawHighlightIndicators(true);
                lineDataSet.setFormLineWidth(1.0f);
                // Dashed legend form with 10 px dashes and 5 px gaps.
                lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
                lineDataSet.setFormSize(15.0f);
                ArrayList arrayList4 = new ArrayList();
                int size6 = dailyUsageGraphActivity.graphData.size();
                for (int i6 = 0; i6 < size6; i6++) {
                    if (!(dailyUsageGraphActivity.graphData.get(i6).getUpload() == 0.0d)) {
                        arrayList4.add(dailyUsageGraphActivity.graphData.get(i6));
                    }
                }
                // Upload line in the yellow message color, otherwise styled like the download
                // line.
                LineDataSet lineDataSet2 = new LineDataSet(arrayList, "");
                lineDataSet2.setDrawFilled(true);
                lineDataSet2.setColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.yellow_message_color));
                lineDataSet2.setCircleColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.yellow_message_color));
                lineDataSet2.setFillColor(ContextCompat.getColor(dailyUsageGraphActivity, com.app.vianet.R.color.transparent));
                lineDataSet2.setLineWidth(1.0f);
                lineDataSet2.setCircleRadius(3.0f);
                lineDataSet2.setDrawCircleHole(false);
                lineDataSet2.setValueTextSize(9.0f);
                lineDataSet2.setDrawHighlightIndicators(true);
                lineDataSet2.setFormLineWidth(1.0f);
                lineDataSet2.setFormLineDashEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
                lineDataSet2.setFormSize(15.0f);
                ArrayList<ILineDataSet> arrayList5 = new ArrayList<>();
                // Download is data set 0 and upload data set 1 in the LineData.
                arrayList5.add(lineDataSet);
                arrayList5.add(lineDataSet2);
                LineData lineData = new LineData(arrayList5);
                ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).invalidate();
                ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).setData(lineData);
                ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).animateXY(2500, 2500);
                Legend legend = ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).getLegend();
                // Both data sets carry empty labels, and the legend is hidden.
                legend.setEnabled(false);
                // Marker drawn for a highlighted point, inflated from the marker_view layout.
                ChartMarkerView chartMarkerView = new ChartMarkerView(dailyUsageGraphActivity, com.app.vianet.R.layout.marker_view);
                ((LineChart) dailyUsageGraphActivity.findViewCached(ResourceIds.lineChart)).setMarker(chartMarkerView);
            }
            // Reached for empty and non-empty graph lists alike.
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * Builds the usage list and GB total from a package-usage response. A null response is
     * ignored. An empty list dismisses the loading dialog and returns before any view changes, so
     * the card keeps whatever state it had.
     */
    public static final void onPackageUsageLoaded(DailyUsageGraphActivity dailyUsageGraphActivity, PackageDataUsageResponse packageDataUsageResponse) {
        if (packageDataUsageResponse != null) {
            DialogUtils.dismissLoadingDialog();
            // The adapter is filled before the empty check but is only attached when there are
            // rows.
            DataUsageAdapter dataUsageAdapter = new DataUsageAdapter();
            dataUsageAdapter.setItems(packageDataUsageResponse.getResponse());
            if (packageDataUsageResponse.getResponse().isEmpty()) {
                return;
            }
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_year)).setText("" + dailyUsageGraphActivity.selectedYear);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_month)).setText("" + dailyUsageGraphActivity.selectedMonth);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_mode)).setText(dailyUsageGraphActivity.selectedMode);
            ((MaterialCardView) dailyUsageGraphActivity.findViewCached(ResourceIds.package_usage_card)).setVisibility(View.VISIBLE);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_year)).setVisibility(View.VISIBLE);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_month)).setVisibility(View.VISIBLE);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_mode)).setVisibility(View.VISIBLE);
            // Each data_usage string is parsed and divided by 1024, then the sum is rounded to
            // whole GB. For example, "512", "1024" and "1536" give 0.5 + 1 + 1.5 = 3, shown as "3
            // GB". "##" rounds half-even, so 2.5 shows as "2". A non-numeric string makes
            // parseDouble throw NumberFormatException.
            double d = 0.0d;
            int size = packageDataUsageResponse.getResponse().size();
            for (int i = 0; i < size; i++) {
                d += Double.parseDouble(packageDataUsageResponse.getResponse().get(i).getData_usage()) / 1024;
            }
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_total_usage)).setText(new DecimalFormat("##").format(d) + " GB");
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_usage_count)).setText("" + packageDataUsageResponse.getResponse().size());
            ((RecyclerView) dailyUsageGraphActivity.findViewCached(ResourceIds.rv_data_usage)).setNestedScrollingEnabled(true);
            RecyclerView recyclerView = (RecyclerView) dailyUsageGraphActivity.findViewCached(ResourceIds.rv_data_usage);
            Context context = recyclerView.getContext();
            RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
            recyclerView.setAdapter(dataUsageAdapter);
        }
    }

    /**
     * On status 401 it clears stored data through a freshly resolved CommonDatabaseViewModel and
     * opens MainScreenActivity with true and the first message. Any other status shows the first
     * message in a dialog. A null error is ignored and leaves the loading dialog up.
     */
    public static final void onGraphError(DailyUsageGraphActivity dailyUsageGraphActivity, ErrorDataResponse errorDataResponse) {
        // Captured by the local provider class below as the owner for the Koin lookup.
        LifecycleOwner owner = dailyUsageGraphActivity;
        if (errorDataResponse != null) {
            if (errorDataResponse.getStatusCode() == 401) {
                DialogUtils.dismissLoadingDialog();
                // Resolves the shared view model through Koin for the given owner
                final class GraphErrorViewModelProvider extends Lambda implements Function0 {
                    /**
                     * Arity 0, matching Function0.
                     */
                    public GraphErrorViewModelProvider() {
                        super(0);
                    }

                    @Override
                    public final ViewModel invoke() {
                        // All three stay null, so the lookup uses the root scope and no
                        // parameters.
                        Qualifier parametersDef = null;
                        Scope qualifier = null;
                        Function0 parametersProducer = null;
                        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
                        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? koin.getRootScope() : qualifier,
                                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, parametersDef, null, parametersProducer));
                    }
                }
                // Resolved for the same owner and class as mainViewModel.
                unwrapMainViewModel(LazyKt.lazy(new GraphErrorViewModelProvider())).clearData();
                // The 401 path shows no error dialog, and the loading dialog is already dismissed
                // above.
                dailyUsageGraphActivity.startActivity(MainScreenActivity.launcher.newIntent(dailyUsageGraphActivity, true, errorDataResponse.getMessage().get(0)));
                return;
            }
            // The message dialog is shown first, then the loading dialog is dismissed.
            DialogUtils.showMessageDialog(dailyUsageGraphActivity, errorDataResponse.getMessage().get(0));
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * Forces the lazy lookup. Each call site builds a new Lazy, so the lookup runs again on every
     * 401.
     */
    public static final CommonDatabaseViewModel unwrapMainViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Same 401 handling as onGraphError. For other statuses it also hides the usage card and the
     * year, month and mode labels before showing the first message.
     */
    public static final void onPackageUsageError(DailyUsageGraphActivity dailyUsageGraphActivity, ErrorDataResponse errorDataResponse) {
        LifecycleOwner owner = dailyUsageGraphActivity;
        if (errorDataResponse != null) {
            if (errorDataResponse.getStatusCode() == 401) {
                DialogUtils.dismissLoadingDialog();
                // Resolves the shared view model through Koin for the given owner
                final class PackageErrorViewModelProvider extends Lambda implements Function0 {
                    /**
                     * Arity 0, matching Function0.
                     */
                    public PackageErrorViewModelProvider() {
                        super(0);
                    }

                    @Override
                    public final ViewModel invoke() {
                        // All three stay null, so the lookup uses the root scope and no
                        // parameters.
                        Qualifier parametersDef = null;
                        Scope qualifier = null;
                        Function0 parametersProducer = null;
                        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
                        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? koin.getRootScope() : qualifier,
                                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, parametersDef, null, parametersProducer));
                    }
                }
                unwrapMainViewModelError(LazyKt.lazy(new PackageErrorViewModelProvider())).clearData();
                dailyUsageGraphActivity.startActivity(MainScreenActivity.launcher.newIntent(dailyUsageGraphActivity, true, errorDataResponse.getMessage().get(0)));
                return;
            }
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_year)).setVisibility(View.GONE);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_month)).setVisibility(View.GONE);
            ((TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_mode)).setVisibility(View.GONE);
            ((MaterialCardView) dailyUsageGraphActivity.findViewCached(ResourceIds.package_usage_card)).setVisibility(View.GONE);
            // The message dialog is shown first, then the loading dialog is dismissed.
            DialogUtils.showMessageDialog(dailyUsageGraphActivity, errorDataResponse.getMessage().get(0));
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * Forces the lazy lookup built in onPackageUsageError; a new Lazy is built per call.
     */
    public static final CommonDatabaseViewModel unwrapMainViewModelError(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    public static final void onBackClicked(DailyUsageGraphActivity dailyUsageGraphActivity, View view) {
        // Hands back handling to the activity's standard onBackPressed.
        dailyUsageGraphActivity.onBackPressed();
    }

    /**
     * Each tab click stores its type code before selectTab runs, so the next chart build passes
     * the new code to the axis formatter.
     */
    public static final void onDailyClicked(DailyUsageGraphActivity dailyUsageGraphActivity, View view) {
        dailyUsageGraphActivity.graphType = "0";
        TextView textView = (TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_daily_graph);
        dailyUsageGraphActivity.selectTab(textView, "daily");
    }

    public static final void onWeeklyClicked(DailyUsageGraphActivity dailyUsageGraphActivity, View view) {
        dailyUsageGraphActivity.graphType = "1";
        TextView textView = (TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_weekly_graph);
        dailyUsageGraphActivity.selectTab(textView, "weekly");
    }

    public static final void onMonthlyClicked(DailyUsageGraphActivity dailyUsageGraphActivity, View view) {
        dailyUsageGraphActivity.graphType = "2";
        TextView textView = (TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_monthly_graph);
        dailyUsageGraphActivity.selectTab(textView, "monthly");
    }

    public static final void onYearlyClicked(DailyUsageGraphActivity dailyUsageGraphActivity, View view) {
        dailyUsageGraphActivity.graphType = "3";
        TextView textView = (TextView) dailyUsageGraphActivity.findViewCached(ResourceIds.tv_yearly_graph);
        dailyUsageGraphActivity.selectTab(textView, "yearly");
    }

    /**
     * Builds and shows the filter sheet. The IntRef holders come from selectTab and are shared by
     * every sheet opened before the next tab change, so the last chosen month, year and mode come
     * back selected. The spinner listeners write the holders and selectedMonth, selectedYear and
     * selectedMode at once, even if the sheet is closed without applying.
     */
    public static final void showFilterSheet(DailyUsageGraphActivity dailyUsageGraphActivity, IntRef month, IntRef year, IntRef years, IntRef positionSession, View view) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(dailyUsageGraphActivity);
        bottomSheetDialog.setContentView(com.app.vianet.R.layout.bottom_sheet_filter_graph);
        // Opens fully expanded.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = bottomSheetDialog.getWindow();
        // Each checkNotNull here and below throws a NullPointerException if the window or that
        // view is absent.
        Intrinsics.checkNotNull(window);
        window.setSoftInputMode(16);
        View findViewById = bottomSheetDialog.findViewById(com.app.vianet.R.id.btn_apply_filter);
        Intrinsics.checkNotNull(findViewById);
        Button button = (Button) findViewById;
        View findViewById2 = bottomSheetDialog.findViewById(com.app.vianet.R.id.spnUsageFilterMon);
        Intrinsics.checkNotNull(findViewById2);
        Spinner spinner = (Spinner) findViewById2;
        View findViewById3 = bottomSheetDialog.findViewById(com.app.vianet.R.id.spnUsageFilterYear);
        Intrinsics.checkNotNull(findViewById3);
        Spinner spinner2 = (Spinner) findViewById3;
        View findViewById4 = bottomSheetDialog.findViewById(com.app.vianet.R.id.spnUsageFilter);
        Intrinsics.checkNotNull(findViewById4);
        Spinner spinner3 = (Spinner) findViewById4;
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
        ArrayList arrayList = new ArrayList();
        // Sets the month field from 0 to 11 and formats with MMMM, which gives the twelve full
        // names in the default locale, January first. Each list position equals the zero-based
        // month.
        for (int i = 1; i < 13; i++) {
            instance.set(2, i - 1);
            String format = simpleDateFormat.format(instance.getTime());
            arrayList.add(format);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(dailyUsageGraphActivity, com.app.vianet.R.layout.support_simple_spinner_dropdown_item, arrayList);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Stores the full name for tv_month and the zero-based position sent with the
                // request.
                dailyUsageGraphActivity.setMonth("" + parent.getItemAtPosition(position));
                month.element = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // Opens on the held month, which is the current month right after a tab change.
        spinner.setSelection(month.element);
        ArrayList arrayList2 = new ArrayList();
        // Fixed year choices, plus the filter year when it is not among them. The spinner opens
        // on the filter year.
        arrayList2.add("2021");
        arrayList2.add("2022");
        arrayList2.add("2023");
        if (!arrayList2.contains("" + year.element)) {
            arrayList2.add("" + year.element);
        }
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(dailyUsageGraphActivity, com.app.vianet.R.layout.support_simple_spinner_dropdown_item, arrayList2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Parses the chosen entry back to an int; every entry is a year string.
                year.element = Integer.parseInt(parent.getItemAtPosition(position).toString());
                dailyUsageGraphActivity.selectedYear = "" + year.element;
                years.element = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(arrayAdapter2);
        // The held year is always in the list, so indexOf finds it.
        spinner2.setSelection(arrayList2.indexOf("" + year.element));
        ArrayList arrayList3 = new ArrayList();
        // Position 0 is Session (mode code "S") and position 1 is Days ("D").
        arrayList3.add("Session");
        arrayList3.add("Days");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(dailyUsageGraphActivity, com.app.vianet.R.layout.support_simple_spinner_dropdown_item, arrayList3);
        // Holds the mode code sent on apply. Each sheet makes a new holder that starts at "S", and
        // the spinner listener changes it.
        ObjectRef session = new ObjectRef<>();
        session.element = "S";
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                positionSession.element = position;
                if (position == 0) {
                    dailyUsageGraphActivity.setMode("Session");
                    session.element = "S";
                } else {
                    dailyUsageGraphActivity.setMode("Days");
                    session.element = "D";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(arrayAdapter3);
        // Opens on the held position, which is 1 (Days) right after a tab change.
        spinner3.setSelection(positionSession.element);
        // Apply reads the holders as they are at click time.
        button.setOnClickListener(clickedView -> onApplyFilter(dailyUsageGraphActivity, month, session, year, bottomSheetDialog, clickedView));
        bottomSheetDialog.show();
    }

    public static final void onApplyFilter(DailyUsageGraphActivity dailyUsageGraphActivity, IntRef month, ObjectRef session, IntRef year, BottomSheetDialog bottomSheetDialog, View view) {
        // Sends the held zero-based month, the mode code and the year with the stored ids. Only
        // package usage is refetched, not the graph.
        dailyUsageGraphActivity.requestPackageUsage("" + dailyUsageGraphActivity.customerId, "package", month.element, "" + dailyUsageGraphActivity.servicesId, (String) session.element, "" + dailyUsageGraphActivity.userId, year.element, dailyUsageGraphActivity.getPackageUsageViewModel());
        bottomSheetDialog.dismiss();
    }

    /**
     * Returns the view for an id, looking it up once and caching it. A missing id returns null and
     * is not cached, so it is looked up again on the next call. Callers cast and use the result
     * without a null check.
     */
    public View findViewCached(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Unselected look: transparent selector background and silver text.
     */
    public final void resetTabStyle(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.selector_transparent));
        textView.setTextColor(ContextCompat.getColor(this, com.app.vianet.R.color.silver));
    }

    public final CommonDatabaseViewModel getMainViewModel() {
        return (CommonDatabaseViewModel) this.mainViewModel.getValue();
    }

    public final GraphViewModel getPackageUsageViewModel() {
        return (GraphViewModel) this.packageUsageViewModel.getValue();
    }

    /**
     * Shows the loading dialog, then sends the request through the given view model; results
     * arrive through the package data or error observers. Arguments in order: customer id, usage
     * type, zero-based month, service id, mode code, user id, year. For example, month 7 goes out
     * as "8".
     */
    public final void requestPackageUsage(String str, String str2, int i, String str3, String str4, String str5, int i2, GraphViewModel graphViewModel) {
        DialogUtils.showLoading(this);
        // The request expects a 1-based month
        graphViewModel.fetchPackageUsageList(new PackageUsageRequest(str, str2, String.valueOf(i + 1), str3, str4, str5, String.valueOf(i2)));
    }

    public final void setMode(String str) {
        selectedMode = str;
    }

    public final void setMonth(String str) {
        selectedMonth = str;
    }

    /**
     * Highlights one tab, requests that period's graph and rebinds the filter button with fresh
     * holders. str is the period name ("daily", "weekly", "monthly" or "yearly") sent in
     * UsageGraphRequest with the current customer and service ids.
     */
    public final void selectTab(TextView textView, String str) {
        DialogUtils.showLoading(this);
        // All four tabs are reset before the chosen one gets the red background, so exactly one
        // stays highlighted.
        TextView textView2 = (TextView) findViewCached(ResourceIds.tv_daily_graph);
        resetTabStyle(textView2);
        TextView textView3 = (TextView) findViewCached(ResourceIds.tv_weekly_graph);
        resetTabStyle(textView3);
        TextView textView4 = (TextView) findViewCached(ResourceIds.tv_monthly_graph);
        resetTabStyle(textView4);
        TextView textView5 = (TextView) findViewCached(ResourceIds.tv_yearly_graph);
        resetTabStyle(textView5);
        textView.setBackground(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.round_red_full));
        textView.setTextColor(ContextCompat.getColor(this, com.app.vianet.R.color.white));
        getPackageUsageViewModel().fetchGraphDetails(new UsageGraphRequest(this.customerId, this.servicesId, str));
        // On every tab change the filter restarts at the current month and year, and Days.
        IntRef month = new IntRef();
        // Zero-based Calendar MONTH and YEAR, the filter's starting point.
        month.element = Calendar.getInstance().get(2);
        IntRef year = new IntRef();
        year.element = Calendar.getInstance().get(1);
        IntRef years = new IntRef();
        // years and positionSession both start at 1; position 1 of the mode spinner is Days. The
        // year spinner updates years.
        years.element = 1;
        IntRef positionSession = new IntRef();
        positionSession.element = 1;
        ((TextView) findViewCached(ResourceIds.tv_filter)).setOnClickListener(view -> showFilterSheet(this, month, year, years, positionSession, view));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Explicit intent that starts this activity from the caller's context.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, DailyUsageGraphActivity.class);
        }
    }
}
