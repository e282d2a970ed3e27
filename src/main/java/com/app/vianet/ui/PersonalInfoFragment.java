/*
 * Shows a registration form for personal details and sends it on once it passes checks. When the
 * view is built, the form is filled from the locally stored registration record, and coordinates
 * and an address chosen on the map screen arrive later as a LocationEvent over EventBus. The Next
 * button checks the fields in a fixed order, saves the record locally and passes the same data to
 * the view model. Observers set up in onCreate either store the returned register id and advance
 * the stepper, or show an error. The latitude and longitude fields are shared by the prefill, the
 * event handler and the submit handler.
 */
package com.app.vianet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.navigation.Navigation;

import com.aceinteract.android.stepper.StepperNavigationView;
import com.app.vianet.R;
import com.app.vianet.data.request.NewRegistrationRequest;
import com.app.vianet.db.VianetCustomerDatabase;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui2.BaseFragment;

import event.LocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import android.content.ComponentCallbacks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.resources3.ResourceIds;

import storage.AppPreferences;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.NewRegistrationViewModel;

/**
 * New user registration - personal info
 */


public final class PersonalInfoFragment extends BaseFragment {
    // Resolves the view model lazily from this fragment's scope
    public final Lazy viewModel = LazyKt.lazy(
            new Function0<ViewModel>() {

                // Gets the Koin instance from the owner and uses its root scope, because the Scope
                // field is null. It then resolves NewRegistrationViewModel with this fragment as
                // owner and no qualifier, parameters or block. Lazy runs this only on the first
                // getViewModel call.
                @Override
                public final ViewModel invoke() {
                    Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) this.owner);
                    return ViewModelScopeResolutionKt.getViewModel(this.qualifier == null ? scope.getRootScope() : this.qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(NewRegistrationViewModel.class), this.owner, this.parameters, null, this.block));
                }
                // This fragment is handed to ViewModelParameters as the owner the view model is
                // resolved against.
                private final LifecycleOwner owner;

                private final Qualifier parameters;

                private final Scope qualifier;

                private final Function0 block;

                {

                    // This initializer runs when the viewModel field is built, so invoke always
                    // sees this fragment as owner and null for the other three fields.
                    this.owner = PersonalInfoFragment.this;
                    this.parameters = null;
                    this.qualifier = null;
                    this.block = null;
                }
            });

    /**
     * These start empty and are set either from the stored registration or from a LocationEvent.
     * On a valid submit they are cut to at most 9 characters.
     */
    public String latitude = "";
    public String longitude = "";

    @Override
    public int getLayoutId() {
        return R.layout.personal_info_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Events are delivered only while the view exists. The matching unregister in
        // onDestroyView keeps one registration per view.
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        VianetCustomerDatabase.Companion vianetCustomerDatabase = VianetCustomerDatabase.Companion;
        FragmentActivity activity = requireActivity();
        VianetCustomerDatabase database = vianetCustomerDatabase.getDatabase(activity);

        // Returns null when nothing has been stored, in which case the fields keep their layout
        // defaults.
        NewRegistrationRequest registration = database.getNotificationDao().getRegistration();
        if(registration != null) {
            ((EditText)findViewByIdCached(ResourceIds.edt_company_name)).setText(registration.getCompanyName());
            ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).setText(registration.getFirstName());
            ((EditText)findViewByIdCached(ResourceIds.edt_last_name)).setText(registration.getLastName());
            ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).setText(registration.getMobileNumber());
            ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).setText(registration.getEmailId());
            ((EditText)findViewByIdCached(ResourceIds.edt_address)).setText(registration.getAddress());
            // Restoring the coordinates along with the address means a resubmit without picking a
            // new location still sends the earlier position.
            latitude = registration.getLatitude();
            longitude = registration.getLongitude();
        }

        ((Button)findViewByIdCached(ResourceIds.btn_pick_location)).setOnClickListener(view2 -> {
            // The button and the image both open the map screen. The chosen location comes back
            // through onEvent, not as an activity result.
            FragmentActivity activity2 = requireActivity();
            startActivity(MapsActivity.Companion.createIntent(activity2));
        });

        ((ImageView)findViewByIdCached(ResourceIds.img_pick_location)).setOnClickListener(view2 -> {
            FragmentActivity activity2 = requireActivity();
            startActivity(MapsActivity.Companion.createIntent(activity2));
        });

        ((RadioButton)findViewByIdCached(ResourceIds.rb_terms)).setOnClickListener(view2 -> {
            ((MaterialButton)findViewByIdCached(ResourceIds.btn_next))
                    .setIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_white_go));
            ((MaterialButton)findViewByIdCached(ResourceIds.btn_next))
                    .setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.red));
            ((MaterialButton)findViewByIdCached(ResourceIds.btn_next))
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        });

        // Clicking the terms radio button only restyles this button red with a white icon and
        // text. It does not enable or disable it; the submit handler checks the radio's checked
        // state itself.
        MaterialButton nextButton = (MaterialButton)findViewByIdCached(ResourceIds.btn_next);
        nextButton.setOnClickListener(view2 -> {
            EditText firstName = (EditText)findViewByIdCached(ResourceIds.edt_first_name);
            FragmentActivity activity2 = requireActivity();
            // The keyboard is hidden before any validation message or loading dialog appears.
            KeyboardUtils.hideKeyboard(firstName, activity2, false);

            String firstNameText = ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).getText().toString();

            // Checks run in order and stop at the first failure, which gets an error and focus.
            // For example, an empty last name together with a bad email flags only the last name.
            // The mobile check rejects fewer than 10 characters, so 9 fails, while 10 or more,
            // even 12, passes. No check uses trimming, so a field holding only spaces counts as
            // filled.
            if (firstNameText.equals("")) {
                ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).setError("First Name cannot be empty");
                ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).requestFocus();
            } else if (((EditText)findViewByIdCached(ResourceIds.edt_last_name)).getText().toString().equals("")) {
                ((EditText)findViewByIdCached(ResourceIds.edt_last_name)).setError("Last Name cannot be empty");
                ((EditText)findViewByIdCached(ResourceIds.edt_last_name)).requestFocus();
            } else if (((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).getText().toString().equals("")) {
                ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).setError("Mobile number cannot be empty");
                ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).requestFocus();
            } else if (((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).getText().toString().length() < 10) {
                ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).setError("Mobile number must be of 10 digits");
                ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).requestFocus();
            } else if (((EditText)findViewByIdCached(ResourceIds.edt_email_id)).getText().toString().equals("")) {
                ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).setError("Email id cannot be empty");
                ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).requestFocus();
            } else if (!HtmlUtils.isValidEmail(((EditText)findViewByIdCached(ResourceIds.edt_email_id)).getText().toString())) {
                ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).setError("Please enter a valid email");
                ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).requestFocus();
            } else if (((EditText)findViewByIdCached(ResourceIds.edt_address)).getText().toString().equals("")) {
                ((EditText)findViewByIdCached(ResourceIds.edt_address)).setError("Address cannot be empty");
                ((EditText)findViewByIdCached(ResourceIds.edt_address)).requestFocus();
            } else if (!((RadioButton)findViewByIdCached(ResourceIds.rb_terms)).isChecked()) {
                // The radio button has no error slot, so an unchecked terms box is reported with a
                // toast instead.
                HtmlUtils.showToast(requireActivity(), "Please agree the Terms and Conditions");
            } else {
                // Either observer in observeViewModel dismisses this dialog once the request
                // answers.
                DialogUtils.showLoadingFromFragment(PersonalInfoFragment.this);

                // Coordinates are kept to at most 9 characters
                if (latitude.length() > 9) {
                    // Cuts the value rather than rounding it: "27.7172453" (10 characters) becomes
                    // "27.717245". The fields themselves are overwritten, so a retry sends the
                    // shortened values.
                    String lat = latitude.substring(0, 9);
                    latitude = lat;
                }

                if (longitude.length() > 9) {
                    String lat = longitude.substring(0, 9);
                    longitude = lat;
                }

                // The record is saved before the network call, so the form can be prefilled next
                // time even if registration fails. Both records are built from the same field
                // reads and coordinates.
                database.getNotificationDao().saveRegistration(new NewRegistrationRequest(null,
                        ((EditText)findViewByIdCached(ResourceIds.edt_company_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_last_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_address)).getText().toString(),
                        latitude, longitude));

                // The result arrives later through the LiveData observed in observeViewModel, not
                // as a return value.
                getViewModel().registerNewUser(new NewRegistrationRequest(null,
                        ((EditText)findViewByIdCached(ResourceIds.edt_company_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_first_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_last_name)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_mobile_number)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_email_id)).getText().toString(),
                        ((EditText)findViewByIdCached(ResourceIds.edt_address)).getText().toString(),
                        latitude, longitude));
            }
        });
    }


    /**
     * The first call triggers the Koin resolution above. Later calls get the same instance from
     * the Lazy.
     */
    public final NewRegistrationViewModel getViewModel() {
        return (NewRegistrationViewModel)this.viewModel.getValue();
    }

    /**
     * Both observers use the fragment, not its view, as lifecycle owner. That is why this is
     * called once per fragment creation from onCreate rather than per view.
     */
    public final void observeViewModel() {
        this.getViewModel().getNewUserPersonalInfo().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                new Bundle();
                // Stores the register id from the response in preferences, then moves the
                // activity's stepper to its next step.
                AppPreferences.INSTANCE.saveRegisterId(response.getResponse().getRegisterId());
                Navigation.findNavController(requireActivity(), R.id.frame_stepper);
                ((StepperNavigationView)requireActivity().findViewById(R.id.stepper)).goToNextStep();
            }

        });
        // Shows only the first message of the error response in a snackbar on the activity's
        // content view.
        this.getViewModel().getError().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                FragmentActivity activity = requireActivity();
                View contentView = activity.findViewById(android.R.id.content);
                KeyboardUtils.showSnackbar(contentView, response.getMessage().get(0));
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are attached before the view exists, so they are in place before the Next
        // button can start a request.
        this.observeViewModel();
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so the view
     * updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LocationEvent event) {

        // Replaces any coordinates restored from the stored registration. The handler then fills
        // the address, clears any earlier "Address cannot be empty" error, shows the address
        // layout and hides the pick button.
        latitude = event.getLatitude();
        longitude = event.getLongitude();

        ((EditText) findViewByIdCached(ResourceIds.edt_address)).setText(event.getAddress());
        ((EditText) findViewByIdCached(ResourceIds.edt_address)).setError(null);
        ((EditText) findViewByIdCached(ResourceIds.edt_address)).clearFocus();

        ((ConstraintLayout) findViewByIdCached(ResourceIds.layout_address)).setVisibility(View.VISIBLE);
        ((Button) findViewByIdCached(ResourceIds.btn_pick_location)).setVisibility(View.GONE);
        ((TextView) findViewByIdCached(ResourceIds.txt_address)).setText(event.getAddress());


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views of the view being destroyed. Without clearing it, lookups after
        // the view is rebuilt would return the old, detached views.
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    /**
     * Maps a resource id to its view so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view, or else searches under getView() and caches it only if found. It
     * returns null before the view exists or when the id is absent. Misses are not cached, so they
     * are retried on the next call.
     */
    public View findViewByIdCached(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(resId);
                if (view != null) viewCache.put(resId, view);
            }
        }
        return view != null ? view : null;
    }
}
