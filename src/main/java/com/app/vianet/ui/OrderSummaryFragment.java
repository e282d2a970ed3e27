/*
 * Builds the order screen for a new connection from the order the server returned for the chosen
 * package, then sends it through NewRegistrationViewModel as pay now or pay later. The router
 * radio group and the set-top box checkbox both feed getTotal. showTotal displays that total
 * whenever either changes, and pay now sends it as the amount. The radio buttons take the routers'
 * own ids as view ids, so the checked id is the router id that getTotal and both requests use.
 * Answers come back through three LiveData observers set in onCreate: a payment opens the gateway
 * dialog, a created customer opens the order-placed screen, and an error shows a snackbar.
 */
package com.app.vianet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.vianet.R;
import com.app.vianet.data.request.PayLaterNewRegisterRequest;
import com.app.vianet.data.request.PayNowNewRegisterRequest;
import com.app.vianet.data.response.PackageRenewResponse;
import com.app.vianet.data.response.PackageSelectedResponse;
import com.app.vianet.data.response.PaymentResponse;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import adapters.PaymentOptionAdapter;

import app.payment.PaymentDialogFragment;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.NewRegistrationViewModel;

/**
 * Step 3 of the registration: the order for the package picked in step 2 (its charges, a router, the TV set-top
 * box), then pay now through a gateway or pay later. Reads from SelectPackageFragment's bundle the register id and
 * the server's order ("packageSelectedResponse"). Pay now asks the server for the payment (customer/packagePay) and
 * opens the gateway in PaymentDialogFragment, which ends in OrderPlacedActivity; pay later creates the customer at
 * once (newCustomer/payLater) and opens OrderPlacedActivity with the new customer id.
 */
public final class OrderSummaryFragment extends BaseFragment implements PaymentOptionAdapter.PaymentSelectionListener {
    public final Lazy viewModelLazy = LazyKt.lazy(new PackageViewModelInitializer(this, null, null, null));
    /**
     * Read from the arguments in onViewCreated and sent unchanged in both requests.
     */
    public int registerId;
    public PackageSelectedResponse.Response order;
    /** The gateway picked in the payment list; the first one until another is tapped. */
    public String gateway = "";
    /** The router picked; 0 while none is. */
    public int routerId;

    @Override
    public int getLayoutId() {
        return R.layout.order_summary_fragment;
    }

    public final NewRegistrationViewModel getViewModel() {
        return (NewRegistrationViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the gateway dialog in the child fragment manager with the server's payment details
        // and the package id.
        getViewModel().getRenewPayment().observe(this, payment -> {
            if (payment != null) {
                DialogUtils.dismissLoadingDialog();
                PaymentResponse.Response gatewayDetails = payment.getResponse().getGateway();
                PaymentDialogFragment.Companion.newInstance(String.valueOf(gatewayDetails.getCustomerId()), gatewayDetails.getMerchantid(),
                        gatewayDetails.getSecret(), gatewayDetails.getPaymentId(), gatewayDetails.getUrl(), gatewayDetails.getProductPrice(),
                        gatewayDetails.getProductName(), String.valueOf(getPackageId()), "", "").showDialog(getChildFragmentManager());
            }
        });
        getViewModel().getCustomerCreated().observe(this, created -> {
            if (created != null) {
                DialogUtils.dismissLoadingDialog();
                // Pay later's answer carries the new customer id, which the next screen shows.
                startActivity(OrderPlacedActivity.Companion.createIntent(requireActivity(), created.getResponse().getCustomerId()));
            }
        });
        getViewModel().getError().observe(this, error -> {
            if (error != null) {
                DialogUtils.dismissLoadingDialog();
                // The snackbar goes on the activity's content view and shows only the first
                // message.
                KeyboardUtils.showSnackbar(requireActivity().findViewById(android.R.id.content), error.getMessage().get(0));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) requireActivity().findViewById(ResourceIds.toolbarTitle)).setText("Order Summary");
        // requireArguments throws IllegalStateException when the fragment has no arguments, so it
        // must be opened with SelectPackageFragment's bundle.
        registerId = requireArguments().getInt("registerId");
        order = requireArguments().getParcelable("packageSelectedResponse");
        PackageSelectedResponse.PackageDetail detail = order.getPackageDetail();
        ((TextView) view.findViewById(R.id.tv_package_name)).setText(detail.getServiceInfo().getService_name() + " (" + detail.getSpeed() + ", " + detail.getDuration() + ")");
        ((TextView) view.findViewById(R.id.tv_package_charge)).setText("Package: Rs. " + order.getCharges().getPackageCharge());
        ((TextView) view.findViewById(R.id.tv_installation_charge)).setText("Installation: Rs. " + order.getCharges().getInstallationCharge());
        RadioGroup routers = view.findViewById(R.id.radio_group_router);
        for (PackageSelectedResponse.RouterDetail router : order.getCharges().getRouterDetail()) {
            RadioButton button = new RadioButton(requireContext());
            // The router id becomes the view id, which the checked-change listener then passes
            // back as checkedId.
            button.setId(router.getId());
            button.setText(router.getName() + " (Rs. " + router.getPrice() + ")");
            routers.addView(button);
        }
        routers.setOnCheckedChangeListener((group, checkedId) -> {
            // Records the router and then recomputes the total; the checkbox listener below
            // recomputes without changing routerId.
            routerId = checkedId;
            showTotal();
        });
        ((CheckBox) view.findViewById(R.id.cb_viatv)).setOnCheckedChangeListener((button, checked) -> showTotal());
        // The first total is shown with no router picked and the box unticked, so it is the
        // order's own total.
        showTotal();

        List<PackageRenewResponse.OnlinePayment> gateways = order.getGateway().getOnlinePayment();
        // The default gateway is the first one offered; when none is offered, pay now sends an
        // empty name.
        gateway = gateways.isEmpty() ? "" : gateways.get(0).getName();
        PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(this);
        paymentAdapter.setItems(gateways);
        RecyclerView paymentRecycler = view.findViewById(R.id.recycler_payment);
        RecyclerViewKt.setupRecyclerView$default(paymentRecycler, paymentRecycler.getContext(), false, 3, 0, 0, 1, 8, null);
        paymentRecycler.setAdapter(paymentAdapter);

        ((Button) view.findViewById(R.id.btn_pay_now)).setOnClickListener(v -> {
            DialogUtils.showLoadingFromFragment(this);
            // getTotal and isTvEnabled are read at the moment of the tap, so the request matches
            // the total on screen.
            getViewModel().payNowNewRegister(new PayNowNewRegisterRequest(registerId, getPackageId(), isTvEnabled(), gateway, getTotal(), routerId));
        });
        ((Button) view.findViewById(R.id.btn_pay_later)).setOnClickListener(v -> {
            DialogUtils.showLoadingFromFragment(this);
            // Pay later sends no gateway and no total.
            getViewModel().payLaterNewRegister(new PayLaterNewRegisterRequest(registerId, getPackageId(), isTvEnabled(), routerId));
        });
    }

    @Override
    public void onPaymentSelected(String paymentName) {
        gateway = paymentName;
    }

    public final int getPackageId() {
        // The package id is the service id from the order's service info.
        return order.getPackageDetail().getServiceInfo().getService_id();
    }

    public final boolean isTvEnabled() {
        // Reads the checkbox on each call instead of keeping a flag, so totals and requests follow
        // its current state.
        return ((CheckBox) requireView().findViewById(R.id.cb_viatv)).isChecked();
    }

    /**
     * The picked router's total with or without the set-top box; while no router is picked, the order's total, with the
     * set-top box's deposit and activation and their VAT (at the order's rate) when it is ticked.
     */
    public final String getTotal() {
        // A picked router's server-side totals take priority and are returned as the server gave
        // them, without rounding.
        for (PackageSelectedResponse.RouterDetail router : order.getCharges().getRouterDetail()) {
            if (router.getId() == routerId) {
                return isTvEnabled() ? router.getTotalwithSTB() : router.getTotalwithoutSTB();
            }
        }
        Double total = order.getCharges().getTotal();
        if (total != null && isTvEnabled()) {
            PackageSelectedResponse.Charges charges = order.getCharges();
            // Both charges arrive as strings and must parse as numbers; otherwise parseDouble
            // throws NumberFormatException.
            double settopBox = Double.parseDouble(charges.getPrimarySTBDeposit()) + Double.parseDouble(charges.getPrimaryStbActivationCharge());
            // Scales by the order's ratio of total to subtotal, which carries its VAT rate onto
            // the box. For example, subTotal 1000, total 1130, deposit 500 and activation 100 give
            // (1000 + 600) * 1130 / 1000 = 1808.
            total = (charges.getSubTotal() + settopBox) * total / charges.getSubTotal();
        }
        // Math.round returns a whole long, so 1807.6 becomes "1808"; when the order has no total,
        // "0" is shown.
        return total == null ? "0" : String.valueOf(Math.round(total));
    }

    public final void showTotal() {
        ((TextView) requireView().findViewById(R.id.tv_total)).setText("Total: Rs. " + getTotal());
    }
}
