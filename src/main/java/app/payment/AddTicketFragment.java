/*
 * Shows a form for filing a support ticket against either one of the user's services or one of
 * their IPTV connections, chosen by the tabPos argument. onCreate asks the main view model to
 * fetch the user and subscribes to the user, ticket-result, IPTV-list and error streams. The user
 * callback fills the service field and sets its hint, requests the IPTV list on tab 1, and wires
 * the submit and field-click handlers. Choices are made in bottom sheets whose adapters call back
 * into onServiceSelected or onItemSelected; these update the position and id fields that
 * submitTicket reads. Submitting opens a loading dialog, which the success or error handler then
 * closes.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectableChannelAdapter;
import adapters.SingleServiceAdapter;

import app.ui2.ApiResponse;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;

import com.app.vianet.R;
import com.app.vianet.data.request.AddSupportTicketRequest;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.IptvServiceResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.ui.MainScreenActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import events.RefreshEvent;

import android.content.ComponentCallbacks;
import org.greenrobot.eventbus.EventBus;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.resources3.ResourceIds;

import app.ui.DialogUtils;

import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.IptvServiceViewModel;
import app.viewmodel.SupportTicketModel;

/**
 * Implements both adapter listener interfaces so the bottom-sheet adapters built in
 * showServiceDialog and showAliasDialog report taps back to this fragment.
 */
public final class AddTicketFragment extends BaseFragment implements SingleServiceAdapter.ServiceSelectListener, SelectableChannelAdapter.OnItemSelectListener {

  /**
   * The Koin lookups are deferred until the getters below first read these delegates, and all
   * three are first read during onCreate.
   */
  public final Lazy mainViewModel$delegate =
          LazyKt.lazy(new AddTicketFragment$ServiceViewModelProvider(this, null, null, null));

  public final Lazy ticketViewModel$delegate =
          LazyKt.lazy(new AddTicketFragment$TicketViewModelProvider(this, null, null, null));

  /**
   * Id sent in the ticket request; it starts empty and is rewritten from the first service, the
   * picked service or the picked billing id. String.valueOf on a null Integer yields the text
   * "null".
   */
  public String selectedServiceId = "";

  /**
   * Labels shown in the alias bottom sheet, appended by onIptvServicesLoaded.
   */
  public ArrayList<String> aliasNames = new ArrayList<>();

  /**
   * One billing id per IPTV response row, read at submit through selectedAliasPos.
   */
  public ArrayList<Integer> billingInfoIds = new ArrayList<>();

  public final Lazy iptvViewModel$delegate =
          LazyKt.lazy(new AddTicketFragment$IptvViewModelProvider(this, null, null, null));

  /**
   * Index into aliasNames and billingInfoIds; it stays 0 until onItemSelected changes it.
   */
  public int selectedAliasPos;

  /**
   * Index into the user's services list, read by submitTicket on tab 0; it stays 0 until
   * onServiceSelected changes it.
   */
  public int selectedServicePos;

  public SelectableChannelAdapter aliasAdapter;

  public SingleServiceAdapter serviceAdapter;

  public LoginDataResponse.User.Service selectedService;

  public Map<Integer, View> viewCache = new LinkedHashMap();

  public final CommonDatabaseViewModel getMainViewModel() {
    return (CommonDatabaseViewModel) this.mainViewModel$delegate.getValue();
  }

  public final SupportTicketModel getTicketViewModel() {
    return (SupportTicketModel) this.ticketViewModel$delegate.getValue();
  }

  public final IptvServiceViewModel getIptvViewModel() {
    return (IptvServiceViewModel) this.iptvViewModel$delegate.getValue();
  }

  /**
   * Works like Kotlin lateinit access: it throws UninitializedPropertyAccessException until
   * setServiceAdapter has run, so the trailing return is never reached. showServiceDialog sets the
   * adapter.
   */
  public final SingleServiceAdapter getServiceAdapter() {
    SingleServiceAdapter singleServiceAdapter = this.serviceAdapter;
    if (singleServiceAdapter != null) {
      return singleServiceAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("serviceListRecyclerViewAdapter");
    return null;
  }

  public final void setServiceAdapter(SingleServiceAdapter serviceAdapter) {
    Intrinsics.checkNotNullParameter(serviceAdapter, "<set-?>");
    this.serviceAdapter = serviceAdapter;
  }

  /**
   * The same guard applies to the alias adapter, which showAliasDialog sets.
   */
  public final SelectableChannelAdapter getAliasAdapter() {
    SelectableChannelAdapter selectableChannelAdapter = this.aliasAdapter;
    if (selectableChannelAdapter != null) {
      return selectableChannelAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("selectReferralRecyclerViewAdapter");
    return null;
  }

  public final void setAliasAdapter(SelectableChannelAdapter selectableChannelAdapter) {
    Intrinsics.checkNotNullParameter(selectableChannelAdapter, "<set-?>");
    this.aliasAdapter = selectableChannelAdapter;
  }

  /**
   * Throws until a service is stored; showServiceDialog stores the first one before its Select
   * button exists, so onServiceDialogSelect always finds a value.
   */
  public final LoginDataResponse.User.Service getSelectedService() {
    LoginDataResponse.User.Service service = this.selectedService;
    if (service != null) {
      return service;
    }
    Intrinsics.throwUninitializedPropertyAccessException("servicesItem");
    return null;
  }

  public final void setSelectedService(LoginDataResponse.User.Service service) {
    Intrinsics.checkNotNullParameter(service, "<set-?>");
    this.selectedService = service;
  }

  /**
   * Subscriptions are made once per fragment instance here, not once per view, and they use the
   * fragment itself as the lifecycle owner.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getMainViewModel().fetchUser();
    observeUser();
    observeViewModels();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached views belong to the destroyed hierarchy; clearing the cache keeps findCachedView
    // from returning them once the view is recreated.
    clearViewCache();
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }

  @Override
  public int getLayoutId() {
    return R.layout.add_internet_ticket_fragment;
  }

  /**
   * Returns the cached view for the id, or else looks it up under getView() and caches it. A
   * missing root view or id returns null and caches nothing, so a later call tries the lookup
   * again.
   */
  public View findCachedView(int i) {
    View findViewById;
    Map<Integer, View> map = this.viewCache;
    View view = map.get(Integer.valueOf(i));
    if (view == null) {
      View rootView = getView();
      if (rootView != null && (findViewById = rootView.findViewById(i)) != null) {
        map.put(Integer.valueOf(i), findViewById);
        view = findViewById;
      } else {
        view = null;
      }
    }
    return view;
  }

  public final void observeUser() {
    getMainViewModel().getUserLiveData().observe(this, user -> setupUserData(this, user));
  }

  /**
   * Runs on each user emission and ignores a null user. The first service, if any, fills the
   * service field and selectedServiceId; with no services the field gets null text and the id
   * becomes "null".
   */
  public static final void setupUserData(AddTicketFragment this$0, LoginDataResponse.User user) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (user != null) {
      EditText text = (TextInputEditText) this$0.findCachedView(ResourceIds.fixed_number);
      ArrayList<LoginDataResponse.User.Service> services = user.getServices();
      LoginDataResponse.User.Service service;
      String name;
      if (services != null && !services.isEmpty() && (service = services.get(0)) != null) {
        name = service.getName();
      } else {
        name = null;
      }
      text.setText(name);
      ArrayList<LoginDataResponse.User.Service> services2 = user.getServices();
      LoginDataResponse.User.Service service2;
      Integer serviceId;
      if (services2 != null && !services2.isEmpty() && (service2 = services2.get(0)) != null) {
        serviceId = service2.getId();
      } else {
        serviceId = null;
      }
      this$0.selectedServiceId = String.valueOf(serviceId);
      // requireArguments throws IllegalStateException when the fragment has no arguments; a
      // missing tabPos key defaults to 1.
      int i = this$0.requireArguments().getInt("tabPos", 1);
      // Tab 1 picks among the IPTV aliases, which are loaded from the server
      if (i == 1) {
        DialogUtils.showLoadingFromFragment(this$0);
        ((TextInputLayout) this$0.findCachedView(ResourceIds.spinnerLayout)).setHint("Alias Name");
        IptvServiceViewModel iptvViewModel = this$0.getIptvViewModel();
        String customerId = user.getCustomerId();
        String userId = user.getUserId();
        ArrayList<LoginDataResponse.User.Service> services3 = user.getServices();
        Integer firstServiceId = null;
        if (services3 != null && !services3.isEmpty()) {
          LoginDataResponse.User.Service service3 = services3.get(0);
          if (service3 != null) {
            firstServiceId = service3.getId();
          }
        }
        // When there is no first service, the request carries the text "null" as the service id.
        String valueOf = String.valueOf(firstServiceId);
        iptvViewModel.loadIptvServices(new CustomerIdRequest(customerId, userId, valueOf));
      } else {
        ((TextInputLayout) this$0.findCachedView(ResourceIds.spinnerLayout)).setHint("Service Name");
      }
      ((Button) this$0.findCachedView(ResourceIds.submitButton)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Runs with the tab and user captured when this listener was set; a later user emission
          // installs a new listener with fresh values.
          AddTicketFragment.submitTicket(this$0, i, user, view);
        }
      });
      ((TextInputEditText) this$0.findCachedView(ResourceIds.fixed_number)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          AddTicketFragment.onServiceFieldClick(i, user, this$0, view);
        }
      });
    }
  }

  /**
   * Validates the input and then sends the request. An empty description sets a field error and
   * focus and sends nothing. Tab 0 sends type "internet" with the id of the service at
   * selectedServicePos. Any other tab sends type "iptv" with the billing id at selectedAliasPos,
   * or shows a message and stops if no ids were loaded.
   */
  public static final void submitTicket(AddTicketFragment this$0, int i, LoginDataResponse.User user, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (((EditText) this$0.findCachedView(ResourceIds.descriptionEditText)).getText().toString().equals("")) {
      ((EditText) this$0.findCachedView(ResourceIds.descriptionEditText)).setError("Please describe your problem");
      ((EditText) this$0.findCachedView(ResourceIds.descriptionEditText)).requestFocus();
      return;
    }
    String str = "internet";
    if (i == 0) {
      ArrayList<LoginDataResponse.User.Service> services = user.getServices();
      // Example: selectedServicePos 1 with services whose ids are 10 and 20 sends "20"; a null
      // services list sends "null".
      this$0.selectedServiceId = String.valueOf((services == null || (services.get(this$0.selectedServicePos)) == null) ? null : services.get(this$0.selectedServicePos).getId());
    } else if (this$0.billingInfoIds.isEmpty()) {
      DialogUtils.showMessageDialogFromFragment(this$0, "You don't have any ViaTV connected");
      return;
    } else {
      // Example: billingInfoIds [301, 302] with selectedAliasPos 1 sends "302".
      this$0.selectedServiceId = String.valueOf(this$0.billingInfoIds.get(this$0.selectedAliasPos).intValue());
      str = "iptv";
    }
    // The loading dialog opened here is closed by onTicketAdded or onTicketError.
    DialogUtils.showLoadingFromFragment(this$0);
    this$0.getTicketViewModel().addSupportTicket(new AddSupportTicketRequest(user.getCustomerId(), user.getUserId(), ((EditText) this$0.findCachedView(ResourceIds.descriptionEditText)).getText().toString(), this$0.selectedServiceId, str));
  }

  /**
   * Tab 0 opens the service sheet, or does nothing when the user has no services list; every other
   * tab opens the alias sheet.
   */
  public static final void onServiceFieldClick(int i, LoginDataResponse.User user, AddTicketFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (i == 0) {
      ArrayList<LoginDataResponse.User.Service> services = user.getServices();
      if (services != null) {
        this$0.showServiceDialog(services);
        return;
      }
      return;
    }
    this$0.showAliasDialog();
  }

  /**
   * Ticket success and error come from the ticket view model and the IPTV list from its own; all
   * three handlers ignore null values.
   */
  public final void observeViewModels() {
    getTicketViewModel().getAddTicketLiveData().observe(this, response -> onTicketAdded(this, response));
    getIptvViewModel().getIptvServicesResponse().observe(this, response -> onIptvServicesLoaded(this, response));
    getTicketViewModel().getErrorLiveData().observe(this, response -> onTicketError(this, response));
  }

  /**
   * On success this posts RefreshEvent(true), shows the success dialog and closes the loading
   * dialog. It leaves the screen only when the fragment is still added.
   */
  public static final void onTicketAdded(final AddTicketFragment this$0, ApiResponse apiResponse) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (apiResponse != null) {
      EventBus.getDefault().postSticky(new RefreshEvent(true));
      DialogUtils.showSuccessDialogFromFragment(this$0, "Ticket Added Successfully");
      DialogUtils.dismissLoadingDialog();
      if (this$0.isAdded()) {
        // Back navigation is posted to the main looper to run 2500 ms after the success dialog is
        // shown.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public final void run() {
            this$0.requireActivity().onBackPressed();
          }
        }, 2500L);
      }
    }
  }

  /**
   * Turns the IPTV response into display labels and billing ids, then shows either the form or the
   * no-connection state.
   */
  public static final void onIptvServicesLoaded(AddTicketFragment this$0, IptvServiceResponse iptvServiceResponse) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (iptvServiceResponse != null) {
      DialogUtils.dismissLoadingDialog();
      if (!iptvServiceResponse.getResponse().isEmpty()) {
        int size = iptvServiceResponse.getResponse().size();
        // Every row adds its billing id, but a label only when the alias or the MAC is non-empty.
        // Alias "Home" with MAC "M1" gives the two joined by a newline, an empty alias with "M2"
        // gives "M2", and a row with both empty adds an id but no label. Both lists are only
        // appended to here.
        for (int i = 0; i < size; i++) {
          if (!Intrinsics.areEqual(iptvServiceResponse.getResponse().get(i).getAlias_name(), "")) {
            this$0.aliasNames.add(iptvServiceResponse.getResponse().get(i).getAlias_name() + '\n' + iptvServiceResponse.getResponse().get(i).getMacAddress());
          } else if (!Intrinsics.areEqual(iptvServiceResponse.getResponse().get(i).getMacAddress(), "")) {
            this$0.aliasNames.add(iptvServiceResponse.getResponse().get(i).getMacAddress());
          }
          this$0.billingInfoIds.add(Integer.valueOf(iptvServiceResponse.getResponse().get(i).getBillingInfoId()));
        }
        // The form appears and the field shows the first label only when at least one label was
        // built; an empty response or all-empty rows fall through to the message below.
        if (!this$0.aliasNames.isEmpty()) {
          ((ConstraintLayout) this$0.findCachedView(ResourceIds.addTicketConstraintLayout)).setVisibility(View.VISIBLE);
          ((LinearLayout) this$0.findCachedView(ResourceIds.noConnectionParentLayout)).setVisibility(View.GONE);
          ((TextInputEditText) this$0.findCachedView(ResourceIds.fixed_number)).setText(this$0.aliasNames.get(0));
          return;
        }
      }
      DialogUtils.showMessageDialogFromFragment(this$0, "You don't have any ViaTV connected");
      ((ConstraintLayout) this$0.findCachedView(ResourceIds.addTicketConstraintLayout)).setVisibility(View.GONE);
      ((LinearLayout) this$0.findCachedView(ResourceIds.noConnectionParentLayout)).setVisibility(View.VISIBLE);
    }
  }

  /**
   * A non-401 error shows its first message and closes the loading dialog. A 401 closes the
   * loading dialog, calls clearData on a CommonDatabaseViewModel resolved here, and starts the
   * main screen with true and that first message.
   */
  public static final void onTicketError(AddTicketFragment this$0, ErrorDataResponse errorDataResponse) {
    final LifecycleOwner lifecycleOwner = this$0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (errorDataResponse != null) {
      if (errorDataResponse.getStatusCode() != 401) {
        DialogUtils.showMessageDialogFromFragment(this$0, (String) errorDataResponse.getMessage().get(0));
        DialogUtils.dismissLoadingDialog();
        return;
      }
      DialogUtils.dismissLoadingDialog();
      // Resolves the view model lazily for this fragment, as the field delegates do
      final class DatabaseViewModelProvider extends Lambda implements Function0 {
        DatabaseViewModelProvider() {
          super(0);
        }

        @Override
        public final ViewModel invoke() {
          LifecycleOwner owner = lifecycleOwner;
          Qualifier parameters = null;
          Scope qualifier = null;
          Function0 extrasProducer = null;
          Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
          return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, parameters, null, extrasProducer));
        }
      }
      // The Lazy is read at once, so the Koin lookup runs here rather than later.
      resolveTicketViewModel(LazyKt.lazy(new DatabaseViewModelProvider())).clearData();
      MainScreenActivity.MainScreenLauncher companion = MainScreenActivity.launcher;
      FragmentActivity requireActivity = this$0.requireActivity();
      Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
      // requireActivity above throws IllegalStateException if the fragment is no longer attached
      // to an activity.
      this$0.startActivity(companion.newIntent(requireActivity, true, (String) errorDataResponse.getMessage().get(0)));
    }
  }

  /**
   * Forces the Lazy and returns its value.
   */
  public static final CommonDatabaseViewModel resolveTicketViewModel(Lazy<CommonDatabaseViewModel> b) {
    return b.getValue();
  }

  /**
   * Clears the description field's validation error and focus whenever the fragment pauses.
   */
  @Override
  public void onPause() {
    super.onPause();
    ((EditText) findCachedView(ResourceIds.descriptionEditText)).setError(null);
    ((EditText) findCachedView(ResourceIds.descriptionEditText)).clearFocus();
  }

  /**
   * Called by SingleServiceAdapter on a tap. It stores the service and its position, redraws the
   * list, and sets selectedServiceId from the item's id.
   */
  @Override
  public void onServiceSelected(int selectedServicePosition, LoginDataResponse.User.Service item) {
    Intrinsics.checkNotNullParameter(item, "servicesItemSelcted");
    setSelectedService(item);
    this.selectedServicePos = selectedServicePosition;
    getServiceAdapter().notifyDataSetChanged();
    this.selectedServiceId = String.valueOf(item.getId());
  }

  /**
   * Precondition: services must be non-empty, because the first entry becomes the selected service
   * before anything is tapped. Pressing Select without a tap therefore shows that first name.
   */
  public final void showServiceDialog(final List<LoginDataResponse.User.Service> services) {
    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
    bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_service);
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    setSelectedService(services.get(0));
    RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recycler_service);
    Button selectButton = (Button) bottomSheetDialog.findViewById(R.id.switch_button);
    Intrinsics.checkNotNull(selectButton);
    selectButton.setText("Select");
    // A new adapter is made for each opening, with this fragment as its tap listener.
    setServiceAdapter(new SingleServiceAdapter(this, 0));
    getServiceAdapter().setItems(services);
    Intrinsics.checkNotNull(recyclerView);
    recyclerView.setNestedScrollingEnabled(true);
    getServiceAdapter().setItems(services);
    recyclerView.setNestedScrollingEnabled(true);
    Context context = recyclerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
    recyclerView.setAdapter(getServiceAdapter());
    selectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AddTicketFragment.onServiceDialogSelect(AddTicketFragment.this, bottomSheetDialog, view);
      }
    });
    bottomSheetDialog.show();
  }

  /**
   * Copies the selected service's name into the field and closes the sheet; selectedServiceId has
   * already been set by onServiceSelected or setupUserData.
   */
  public static final void onServiceDialogSelect(AddTicketFragment this$0, BottomSheetDialog bottomSheetDialog, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
    ((TextInputEditText) this$0.findCachedView(ResourceIds.fixed_number)).setText(this$0.getSelectedService().getName());
    bottomSheetDialog.dismiss();
  }

  /**
   * Called by SelectableChannelAdapter on a tap; it moves the highlight and sets the index that
   * submitTicket and onAliasDialogSelect read later.
   */
  @Override
  public void onItemSelected(int selectedRefPos, String alias) {
    Intrinsics.checkNotNullParameter(alias, "selectedItem");
    getAliasAdapter().setSelectedPosition(selectedRefPos);
    this.selectedAliasPos = selectedRefPos;
  }

  public final void showAliasDialog() {
    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
    bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recycler_service);
    Button switchButton = (Button) bottomSheetDialog.findViewById(R.id.switch_button);
    TextView titleView = (TextView) bottomSheetDialog.findViewById(R.id.tv_switch_user);
    Intrinsics.checkNotNull(titleView);
    titleView.setText("Select Alias Name");
    Intrinsics.checkNotNull(switchButton);
    switchButton.setText("Switch Alias");
    // The highlighted row is the index of the field's current text in aliasNames, or -1 when the
    // text is absent. For labels [A, B] and field text B it is 1. Opening the sheet leaves
    // selectedAliasPos unchanged.
    setAliasAdapter(new SelectableChannelAdapter(this, "", this.aliasNames.indexOf(String.valueOf(((TextInputEditText) findCachedView(ResourceIds.fixed_number)).getText()))));
    getAliasAdapter().setItems(this.aliasNames);
    Intrinsics.checkNotNull(recyclerView);
    recyclerView.setNestedScrollingEnabled(false);
    Context context = recyclerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
    recyclerView.setAdapter(getAliasAdapter());
    switchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AddTicketFragment.onAliasDialogSelect(AddTicketFragment.this, bottomSheetDialog, view);
      }
    });
    bottomSheetDialog.show();
  }

  /**
   * Writes the label at selectedAliasPos into the field and closes the sheet.
   */
  public static final void onAliasDialogSelect(AddTicketFragment this$0, BottomSheetDialog bottomSheetDialog, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
    ((TextInputEditText) this$0.findCachedView(ResourceIds.fixed_number)).setText(this$0.aliasNames.get(this$0.selectedAliasPos));
    bottomSheetDialog.dismiss();
  }
}
