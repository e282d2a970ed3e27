/*
 * Sends a forgotten-customer-id request built from the typed mobile number, the app's version name
 * and the platform "Android". The first message of the reply, or of the error, is shown in a
 * dialog. The view model is resolved lazily through Koin on the first getValue. Both observers are
 * registered in onCreate, before the button can send a request.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.app.vianet.R;
import com.app.vianet.data.request.ForgetCustomerIdRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import app.ui.DialogUtils;
import app.ui2.BaseActivity;
import app.viewmodel.PriroZoViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Forgotten customer id: the customer id is sent by SMS to the registered mobile number entered
 * here. The server's answer is shown as a message.
 */
public final class ForgetCustomerIdActivity extends BaseActivity {
    /**
     * Builds the Intent that opens this screen.
     */
    public static final ForgetCustomerIdLauncher LAUNCHER = new ForgetCustomerIdLauncher();

    public final Lazy<PriroZoViewModel> viewModel = LifecycleOwnerExtKt.viewModel(this, Reflection.getOrCreateKotlinClass(PriroZoViewModel.class), null, null);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_customer_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null values are ignored; each non-null reply closes the loading dialog before its
        // message is shown.
        viewModel.getValue().getCustomerIdResult().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showMessageDialog(this, response.getMessage().get(0));
            }
        });
        viewModel.getValue().getError().observe(this, error -> {
            if (error != null) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showMessageDialog(this, error.getMessage().get(0));
            }
        });
        ((ImageView) findViewById(R.id.backButton)).setOnClickListener(view -> onBackPressed());
        ((MaterialButton) findViewById(R.id.sendCustomerIdButton)).setOnClickListener(view -> sendCustomerId());
    }

    private void sendCustomerId() {
        // If the package lookup fails, the version stays as initialised and the request is still
        // sent.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DialogUtils.showLoading(this);
        // String.valueOf turns a null Editable into the text "null", so the request always gets a
        // string.
        String mobileNumber = String.valueOf(((TextInputEditText) findViewById(R.id.mobileNumberInput)).getText());
        // Concatenating with "" turns a null versionName into the text "null".
        viewModel.getValue().getCustomerId(new ForgetCustomerIdRequest(mobileNumber, "" + versionName, "Android"));
    }

    public static final class ForgetCustomerIdLauncher {
        public final Intent createIntent(Context context) {
            return new Intent(context, ForgetCustomerIdActivity.class);
        }
    }
}
