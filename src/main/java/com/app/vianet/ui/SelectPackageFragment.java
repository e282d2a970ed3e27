/*
 * Drives the package step of a registration stepper. The user taps a home or business card to set
 * packageType, then Next asks the view model for matching packages. The list arrives through
 * LiveData, tapping a package opens a details dialog, and Buy sends the selection. A successful
 * selection moves the stepper to step 3 with a result bundle. packageType, registerId and
 * selectedPosition are shared fragment state carried from one step of this flow into the next
 * request or bundle.
 */
package com.app.vianet.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.aceinteract.android.stepper.StepperNavigationView;
import com.app.vianet.R;
import com.app.vianet.data.request.GetPackageListRequest;
import com.app.vianet.data.request.PackageSelectedRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.PackListResponse;
import com.app.vianet.data.response.PackageRenewResponse;
import com.app.vianet.data.response.PackageSelectedResponse;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import adapters.PackageAdapter;
import adapters.ServiceFeatureAdapter;

import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;

import app.resources3.ResourceIds;

import storage.AppPreferences;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.NewRegistrationViewModel;

public final class SelectPackageFragment extends BaseFragment implements PackageAdapter.PackageClickListener {
    /**
     * Created with no qualifier, scope or parameters, so the view model resolves from Koin's root
     * scope on the first getViewModel call.
     */
    public final Lazy viewModel$delegate;
    /**
     * Seeded from AppPreferences in onViewCreated, then replaced by the id in the package list
     * response and again by the selection response; both requests send the current value.
     */
    public int registerId;
    /**
     * An empty string means no type is chosen yet, and onNextClicked refuses to continue in that
     * state; the two type cards set it to "Consumer Broadband" or "SOHO".
     */
    public String packageType;
    /**
     * Set by onPackageClick or onServiceSelect before a selection is sent, and forwarded to step 3
     * as positionSelectedPackage.
     */
    public int selectedPosition;
    /**
     * Maps a view id to its looked-up view; cleared in onDestroyView so a recreated view hierarchy
     * is not served views from the old one.
     */
    public Map<Integer, View> viewCache;

    public SelectPackageFragment() {
        super();
        this.packageType = "";
        this.viewModel$delegate = LazyKt.lazy(new PackageViewModelInitializer(this, null, null, null));
        this.viewCache = new LinkedHashMap<>();
    }

    public final NewRegistrationViewModel getViewModel() {
        return (NewRegistrationViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Null emissions are ignored and leave the loading dialog up. A non-null list hides the Next
     * button and the type picker and shows the package list in their place.
     */
    public static final void onPackListLoaded(final SelectPackageFragment selectPackageFragment, final PackListResponse packListResponse) {
        if (packListResponse != null) {
            DialogUtils.dismissLoadingDialog();
            ((MaterialButton) selectPackageFragment.findCachedViewById(ResourceIds.btn_next)).setVisibility(View.GONE);
            ((ConstraintLayout) selectPackageFragment.findCachedViewById(ResourceIds.constraint_package_type)).setVisibility(View.GONE);
            ((ConstraintLayout) selectPackageFragment.findCachedViewById(ResourceIds.constraint_package_list)).setVisibility(View.VISIBLE);
            // The fragment itself is the adapter's click listener, so package taps arrive in
            // onPackageClick or onServiceSelect.
            final PackageAdapter packageAdapter = new PackageAdapter(selectPackageFragment);
            packageAdapter.setItems(packListResponse.getResponse().getPackages());
            ((RecyclerView) selectPackageFragment.findCachedViewById(ResourceIds.recycler_packages)).setNestedScrollingEnabled(false);
            final RecyclerView recyclerView = (RecyclerView) selectPackageFragment.findCachedViewById(ResourceIds.recycler_packages);
            final Context context = recyclerView.getContext();
            RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
            recyclerView.setAdapter(packageAdapter);
            // Adopting the server's register id here means the later selection request carries the
            // id the list was built for.
            selectPackageFragment.registerId = packListResponse.getResponse().getRegisterId();
        }
    }

    /**
     * Null emissions are skipped; a response with a null body throws at checkNotNull after the
     * loading dialog has been dismissed.
     */
    public static final void onPackageSelected(final SelectPackageFragment selectPackageFragment, final PackageSelectedResponse packageSelectedResponse) {
        if (packageSelectedResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final Bundle bundle = new Bundle();
            final PackageSelectedResponse.Response response = packageSelectedResponse.getResponse();
            Intrinsics.checkNotNull(response);
            // The assignment inside putInt stores the new register id on the fragment and in the
            // bundle in one step.
            bundle.putInt("registerId", selectPackageFragment.registerId = response.getRegisterId());
            bundle.putInt("positionSelectedPackage", selectPackageFragment.selectedPosition);
            bundle.putString("packageType", selectPackageFragment.packageType);
            bundle.putParcelable("packageSelectedResponse", packageSelectedResponse.getResponse());
            final FragmentActivity activity = selectPackageFragment.requireActivity();
            // The stepper is bound to the activity's navigation host and marked at step 3 before
            // navigating, so the indicator matches the destination shown.
            final NavController navController = Navigation.findNavController(activity, R.id.frame_stepper);
            final StepperNavigationView view = (StepperNavigationView) selectPackageFragment.requireActivity().findViewById(R.id.stepper);
            view.setupWithNavController(navController);
            view.getMenu().setCurrentStep(3);
            view.getMenu().selectMenuItem(R.id.step_3_dest);
            navController.navigate(R.id.step_3_dest_nav, bundle);
        }
    }

    /**
     * Only the first server message is shown; an empty message list would throw
     * IndexOutOfBoundsException here.
     */
    public static final void onPackageError(final SelectPackageFragment selectPackageFragment, final ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final View viewById = selectPackageFragment.requireActivity().findViewById(android.R.id.content);
            KeyboardUtils.showSnackbar(viewById, (String) errorDataResponse.getMessage().get(0));
        }
    }

    /**
     * packageId is the one captured when the details dialog was built. The dialog is closed before
     * the loading dialog appears.
     */
    public static final void onBuyClicked(final Dialog dialog, final SelectPackageFragment selectPackageFragment, final int packageId, final View view) {
        dialog.dismiss();
        DialogUtils.showLoadingFromFragment(selectPackageFragment);
        selectPackageFragment.getViewModel().packageSelected(new PackageSelectedRequest(selectPackageFragment.packageType, selectPackageFragment.registerId, packageId));
    }

    public static final void onCloseClicked(final Dialog dialog, final View view) {
        dialog.dismiss();
    }

    /**
     * The fragment itself, not its view lifecycle, owns these observers. They are registered once
     * per fragment instance from onCreate and stay active across view recreation.
     */
    public final void observeViewModel() {
        getViewModel().getPackList().observe(this, response -> onPackListLoaded(this, response));
        getViewModel().getPackageSelected().observe(this, response -> onPackageSelected(this, response));
        getViewModel().getError().observe(this, response -> onPackageError(this, response));
    }

    /**
     * Resetting first keeps at most one card highlighted; the type string is what the list request
     * sends.
     */
    public static final void onHomeTypeClicked(final SelectPackageFragment selectPackageFragment, final View view) {
        selectPackageFragment.resetSelection();
        selectPackageFragment.highlightSelected((ConstraintLayout) selectPackageFragment.findCachedViewById(ResourceIds.constraint_home), (ImageView) selectPackageFragment.findCachedViewById(ResourceIds.img_home_tick), (ImageView) selectPackageFragment.findCachedViewById(ResourceIds.img_home), (TextView) selectPackageFragment.findCachedViewById(ResourceIds.tv_home));
        selectPackageFragment.packageType = "Consumer Broadband";
    }

    /**
     * Same as the home card, but for the business card, and it sends "SOHO" as the type.
     */
    public static final void onBusinessTypeClicked(final SelectPackageFragment selectPackageFragment, final View view) {
        selectPackageFragment.resetSelection();
        selectPackageFragment.highlightSelected((ConstraintLayout) selectPackageFragment.findCachedViewById(ResourceIds.constraint_business), (ImageView) selectPackageFragment.findCachedViewById(ResourceIds.img_business_tick), (ImageView) selectPackageFragment.findCachedViewById(ResourceIds.img_business), (TextView) selectPackageFragment.findCachedViewById(ResourceIds.tv_business));
        selectPackageFragment.packageType = "SOHO";
    }

    /**
     * Example: with packageType "" the user gets a snackbar and no request; with "SOHO" a loading
     * dialog shows and getPackageDetails is called with SOHO and the current registerId.
     */
    public static final void onNextClicked(final SelectPackageFragment selectPackageFragment, final View view) {
        if (Intrinsics.areEqual(selectPackageFragment.packageType, "")) {
            final View viewById = selectPackageFragment.requireActivity().findViewById(android.R.id.content);
            KeyboardUtils.showSnackbar(viewById, "Please Select a package");
            return;
        }
        DialogUtils.showLoadingFromFragment(selectPackageFragment);
        selectPackageFragment.getViewModel().getPackageDetails(new GetPackageListRequest(selectPackageFragment.packageType, selectPackageFragment.registerId));
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_package_fragment;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.observeViewModel();
    }

    /**
     * The cached views belong to the destroyed hierarchy, so they are dropped together with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onPackageClick(final int packageId, final PackListResponse.Response.Package packageItem, final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        final Dialog dialog = new Dialog(this.requireActivity(), R.style.FullscreenThemeStatusBar);
        dialog.setContentView(R.layout.dialog_view_details_package);
        final Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.getAttributes().gravity = 80;
        final View viewById = dialog.findViewById(R.id.img_cross_package_details);
        final ImageView imageView = (ImageView) viewById;
        final View viewById2 = dialog.findViewById(R.id.tv_details_name);
        final TextView textView = (TextView) viewById2;
        final View viewById3 = dialog.findViewById(R.id.tv_details_speed);
        final TextView textView2 = (TextView) viewById3;
        final View viewById4 = dialog.findViewById(R.id.tv_details_duration);
        final TextView textView3 = (TextView) viewById4;
        final View viewById5 = dialog.findViewById(R.id.recycler_details_package);
        final RecyclerView recyclerView = (RecyclerView) viewById5;
        final View viewById6 = dialog.findViewById(R.id.tv_terms_details);
        final TextView textView4 = (TextView) viewById6;
        final View viewById7 = dialog.findViewById(R.id.tv_price_details);
        final TextView textView5 = (TextView) viewById7;
        final View viewById8 = dialog.findViewById(R.id.btn_buy);
        ((Button) viewById8).setOnClickListener(v -> onBuyClicked(dialog, this, packageId, v));
        // Concatenating with "" turns a null field into the literal text null instead of failing.
        textView.setText("" + packageItem.getService_name());
        textView2.setText("" + packageItem.getSpeed());
        textView3.setText("" + packageItem.getDuration());
        textView5.setText("" + packageItem.getService_rate());
        textView4.setText(HtmlUtils.fromHtml(packageItem.getShowMore()));
        imageView.setOnClickListener(v -> onCloseClicked(dialog, v));
        final ServiceFeatureAdapter serviceFeatureAdapter = new ServiceFeatureAdapter();
        final List<PackageRenewResponse.Feature> features = packageItem.getFeatures();
        // A package with no feature list throws here, before the dialog is shown.
        Intrinsics.checkNotNull(features);
        serviceFeatureAdapter.setItems(features);
        // Scrolling is nested here, unlike the main package list, where it is turned off.
        recyclerView.setNestedScrollingEnabled(true);
        final Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(serviceFeatureAdapter);
        dialog.show();
    }

    /**
     * Sends the same selection request as Buy but skips the details dialog, using the position and
     * service id supplied by the adapter.
     */
    @Override
    public void onServiceSelect(final int serviceId, final int selectedPosition) {
        DialogUtils.showLoadingFromFragment(this);
        this.selectedPosition = selectedPosition;
        this.getViewModel().packageSelected(new PackageSelectedRequest(this.packageType, this.registerId, serviceId));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final View viewById = this.requireActivity().findViewById(ResourceIds.toolbarTitle);
        ((TextView) viewById).setText("Select Package");
        // Re-read on every view creation, so an id learned from an earlier list response is
        // overwritten by the stored one.
        this.registerId = AppPreferences.INSTANCE.getRegisterId();
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.constraint_home)).setOnClickListener(v -> onHomeTypeClicked(this, v));
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.constraint_business)).setOnClickListener(v -> onBusinessTypeClicked(this, v));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_next)).setOnClickListener(v -> onNextClicked(this, v));
    }

    // Looks a view up in the fragment's root view once and caches it by id.
    public View findCachedViewById(int keyAt) {
        final Map<Integer, View> viewCache = this.viewCache;
        View value;
        if ((value = viewCache.get(keyAt)) == null) {
            final View view = this.getView();
            // Before the view exists, or after it is destroyed, getView() is null. Misses are not
            // cached, so a later call looks the id up again.
            if (view == null || (value = view.findViewById(keyAt)) == null) {
                value = null;
            }
            else {
                viewCache.put(keyAt, value);
            }
        }
        return value;
    }

    /**
     * Marks one type card as chosen: red rounded background, visible tick, and red icon and label.
     */
    public final void highlightSelected(final ConstraintLayout constraintLayout, final ImageView tickView, final ImageView iconView, final TextView labelView) {
        constraintLayout.setBackground(ContextCompat.getDrawable(this.requireActivity(), R.drawable.red_rectange_round));
        tickView.setVisibility(View.VISIBLE);
        iconView.setColorFilter(ContextCompat.getColor(this.requireActivity(), R.color.red));
        labelView.setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.red));
    }

    /**
     * Returns both type cards to grey backgrounds with silver icons and labels and hides both
     * ticks. It also gives the Next button its red style, which it therefore gets only once a card
     * has been tapped.
     */
    public final void resetSelection() {
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.constraint_home)).setBackground(ContextCompat.getDrawable(this.requireActivity(), R.drawable.selector_grey));
        ((ImageView) this.findCachedViewById(ResourceIds.img_home_tick)).setVisibility(View.GONE);
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.constraint_business)).setBackground(ContextCompat.getDrawable(this.requireActivity(), R.drawable.selector_grey));
        ((ImageView) this.findCachedViewById(ResourceIds.img_business_tick)).setVisibility(View.GONE);
        ((ImageView) this.findCachedViewById(ResourceIds.img_home)).setColorFilter(ContextCompat.getColor(this.requireActivity(), R.color.silver));
        ((TextView) this.findCachedViewById(ResourceIds.tv_home)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.silver));
        ((ImageView) this.findCachedViewById(ResourceIds.img_business)).setColorFilter(ContextCompat.getColor(this.requireActivity(), R.color.silver));
        ((TextView) this.findCachedViewById(ResourceIds.tv_business)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.silver));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_next)).setIcon(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_white_go));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_next)).setBackgroundColor(ContextCompat.getColor(this.requireActivity(), R.color.red));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_next)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.white));
    }
}
