/*
 * Lists the active support tickets passed in the fragment arguments and opens a bottom sheet for a
 * tapped ticket, where the user reads its chat, sends a message or nudges it. Two view models are
 * resolved lazily through Koin. onCreate registers observers for the logged-in user (which fill
 * customerId and userId), for sent chat messages and for errors, while each opened sheet registers
 * its own nudge observer. Chat sends take their ids from the fragment arguments, but nudges use
 * the ids filled by the user observer. Views of the fragment layout are read through a cache that
 * onDestroyView clears.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.vianet.R;
import com.app.vianet.data.request.NudgeTicketRequest;
import com.app.vianet.data.request.UpdateChat;
import com.app.vianet.data.request.UpdateTicketRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.SupportTicketResponse;
import com.app.vianet.data.response.UpdateTicketResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.ComponentCallbacks;

import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.SupportTicketModel;
import app.ui2.ApiResponse;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import adapters.ClosedTicketAdapter;
import adapters.SupportChatAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Each ticket tap from ClosedTicketAdapter arrives in onTicketClick; the static handlers take the
 * fragment as their first argument and are called from lambdas.
 */
public final class SupportTicketFragment extends BaseFragment implements ClosedTicketAdapter.OnTicketClickListener {

    /**
     * Starts empty and is replaced by applyUserIds once the user live data emits; a nudge sent
     * before that carries the empty value.
     */
    public String customerId = "";
    public String userId = "";


    /**
     * Chat adapter of the sheet opened last; onTicketClick replaces it and onChatSent appends to
     * it.
     */
    public SupportChatAdapter ticketAdapter;

    /**
     * Sheet opened last; onCloseSheetClicked dismisses this one.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Message input of the sheet opened last; null until the first onTicketClick, and both chat
     * handlers read it.
     */
    public EditText edtChat;

    /**
     * Detail list of the ticket shown in the open sheet; onChatSent appends each sent message here
     * as well as to the adapter.
     */
    public List<SupportTicketResponse.Detail> ticketDetails;
    public ClosedTicketAdapter closedTicketAdapter;

    /**
     * Maps layout ids to views found in the fragment's root view, filled on demand by
     * getCachedView.
     */
    public Map<Integer, View> viewCache;

    /**
     * Resolves SupportTicketModel on the first getValue call, through TicketViewModelLazy.
     */
    public final Lazy<ViewModel> supportViewModel = LazyKt.lazy(
            new TicketViewModelLazy(this, null, null, null));

    /**
     * Resolves CommonDatabaseViewModel on the first getValue call, through TicketsViewModelLazy.
     */
    public final Lazy<ViewModel> ticketsViewModel = LazyKt.lazy(
            new TicketsViewModelLazy(this, null, null, null));



    public SupportTicketFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * A null user is ignored, so the ids keep their earlier values.
     */
    public static final void applyUserIds(SupportTicketFragment fragment, LoginDataResponse.User user) {
        if (user != null) {
            fragment.customerId = user.getCustomerId();
            fragment.userId = user.getUserId();
        }
    }

    /**
     * Acts only when a response exists and the input still holds text; once the input has been
     * cleared, a later emission adds nothing.
     */
    public static final void onChatSent(SupportTicketFragment fragment, UpdateTicketResponse response) {
        if (response != null) {
            EditText edtChat = fragment.edtChat;
            if (!edtChat.getText().toString().equals("")) {
                DialogUtils.dismissLoadingDialog();
                EditText edtChatInput = fragment.edtChat;
                FragmentActivity activity = fragment.requireActivity();
                // Hides the keyboard (the false argument) before the input is cleared.
                KeyboardUtils.toggleKeyboard(edtChatInput, activity, false);
                EditText chatInput = fragment.edtChat;
                chatInput.setText("");
                // The new entry uses the server's timestamp and description, not the typed text,
                // with "You" as sender.
                SupportTicketResponse.Detail newDetail =
                        new SupportTicketResponse.Detail(
                                response.getResponse().getDateTime(),
                                "You",
                                response.getResponse().getDescription()
                        );
                // Tells EventBus subscribers that a chat changed.
                EventBus.getDefault().post(new UpdateChat(true));
                SupportChatAdapter adapter = fragment.ticketAdapter;
                // The adapter and the ticket's list both get the entry, keeping the sheet and its
                // data in step.
                adapter.addItem(newDetail);
                List<SupportTicketResponse.Detail> details = fragment.ticketDetails;
                details.add(newDetail);
            }
        }
    }

    /**
     * Shows only the first message of the error, then removes the loading dialog opened by the
     * send or nudge handler.
     */
    public static final void onChatError(SupportTicketFragment fragment, ErrorDataResponse response) {
        if (response != null) {
            DialogUtils.showMessageDialogFromFragment(fragment, (String) response.getMessage().get(0));
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * Uses customerId and userId from the user observer, not the arguments; the reply reaches
     * onNudgeResult through the nudge observer set in onTicketClick.
     */
    public static final void onNudgeClicked(SupportTicketFragment fragment, SupportTicketResponse.Closed closedTicketItem, View view) {
        DialogUtils.showLoadingFromFragment(fragment);
        fragment.getSupportViewModel().addNudgeToActiveTicket(
                new NudgeTicketRequest(fragment.customerId, fragment.userId, closedTicketItem.getTicketId())
        );
    }

    /**
     * The ids come from the fragment arguments; the "" + prefix turns a missing key into the text
     * "null" instead of a null reference.
     */
    public static final void onSendChatClicked(SupportTicketFragment fragment, SupportTicketResponse.Closed closedTicketItem, View view) {
        EditText chatInput = fragment.edtChat;
        if (!chatInput.getText().toString().equals("")) {
            DialogUtils.showLoadingFromFragment(fragment);
            SupportTicketModel supportViewModel = fragment.getSupportViewModel();
            EditText edtChat = fragment.edtChat;
            String chatMessage = edtChat.getText().toString();
            String userId = "" + fragment.requireArguments().getString("userId");
            String customerId = "" + fragment.requireArguments().getString("customerId");
            String productId = "" + fragment.requireArguments().getString("servicesId");
            String ticketId = closedTicketItem.getTicketId();
            // The reply arrives through the update-ticket observer, which calls onChatSent, or the
            // error observer, which calls onChatError.
            supportViewModel.updateTicket(
                    new UpdateTicketRequest(chatMessage, userId, customerId, productId, ticketId)
            );
        } else {
            // With an empty input nothing is sent and only a prompt appears.
            Context requireContext = fragment.requireContext();
            DialogUtils.showSimpleMessage(requireContext, "Please describe in brief about issue.");
        }
    }

    public static final void onCloseSheetClicked(SupportTicketFragment fragment, View view) {
        BottomSheetDialog sheet = fragment.bottomSheetDialog;
        sheet.dismiss();
    }

    /**
     * Marks the button as used, matching the already-nudged look that onTicketClick sets, then
     * closes the loading dialog.
     */
    public static final void onNudgeResult(SupportTicketFragment fragment, Button nudgeButton, ApiResponse response) {
        if (response != null) {
            DialogUtils.showSuccessDialogFromFragment(fragment, (String) response.getMessage().get(0));
            nudgeButton.setEnabled(false);
            nudgeButton.setText("Nudged");
            DialogUtils.dismissLoadingDialog();
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.active_ticket_fragment;
    }

    /**
     * getCachedView returns null before the view exists, so this relies on rootLayout being in the
     * inflated layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ConstraintLayout) getCachedView(ResourceIds.rootLayout)).getRootView().requestLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must hold a SupportTicketResponse.Tickets parcelable under "tickets".
        Parcelable parcelableExtra = requireArguments().getParcelable("tickets");
        SupportTicketResponse.Tickets tickets = (SupportTicketResponse.Tickets) parcelableExtra;

        // Loads the user; the result reaches applyUserIds through the observer registered in
        // onCreate.
        getTicketsViewModel().fetchUser();

        closedTicketAdapter = new ClosedTicketAdapter(this);

        // Active tickets feed the list; the adapter calls back into onTicketClick.
        closedTicketAdapter.setItems(tickets.getActive());

        // An empty list shows the empty animation and text and leaves the recycler without an
        // adapter; otherwise both are hidden and the list is attached.
        if (tickets.getActive().isEmpty()) {
            ((LottieAnimationView) getCachedView(ResourceIds.emptyAnimation)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ResourceIds.emptyText)).setVisibility(View.VISIBLE);
        } else {
            ((LottieAnimationView) getCachedView(ResourceIds.emptyAnimation)).setVisibility(View.GONE);
            ((TextView) getCachedView(ResourceIds.emptyText)).setVisibility(View.GONE);

            int recyclerResId = ResourceIds.ticketRecycler;
            RecyclerView recycler = (RecyclerView) getCachedView(recyclerResId);
            recycler.setNestedScrollingEnabled(true);
            RecyclerView target = recycler;
            RecyclerViewKt.setupRecyclerView$default(target, target.getContext(), false, 0, 0, 0, 1, 8, null);
            RecyclerView recyclerView = (RecyclerView) getCachedView(recyclerResId);
            ClosedTicketAdapter adapter = closedTicketAdapter;
            // The adapter is attached after the recycler is configured.
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds a fresh sheet on every tap; the fields for the sheet, adapter, input and detail list
     * all switch to this ticket.
     */
    @Override
    public void onTicketClick(SupportTicketResponse.Closed closedTicketItem) {
        bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_close_ticket_details);
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        Dialog dialog = bottomSheetDialog;
        Window window = dialog.getWindow();
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the chat input stays
        // in view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The casts below expect these ids in bottom_close_ticket_details.
        View findViewById = bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_ticket_id);
        TextView tvTicketId = (TextView) findViewById;

        View findViewById2 = bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_status);
        TextView tvStatus = (TextView) findViewById2;

        View findViewById3 = bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_nudge_details);
        TextView tvNudgeDetail = (TextView) findViewById3;

        View findViewById4 = bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_ticket_des);
        TextView tvDescription = (TextView) findViewById4;

        View findViewById5 = bottomSheetDialog.findViewById(com.app.vianet.R.id.img_close_ticket);
        ImageView imgClose = (ImageView) findViewById5;

        View findViewById6 = bottomSheetDialog.findViewById(com.app.vianet.R.id.btn_send_chat);
        Button btnSendChat = (Button) findViewById6;

        View findViewById7 = bottomSheetDialog.findViewById(com.app.vianet.R.id.btn_nudge);
        Button btnNudge = (Button) findViewById7;

        View findViewById8 = bottomSheetDialog.findViewById(com.app.vianet.R.id.edt_chat);
        edtChat = (EditText) findViewById8;

        View findViewById9 = bottomSheetDialog.findViewById(com.app.vianet.R.id.cons_chat);
        ConstraintLayout consChat = (ConstraintLayout) findViewById9;

        View findViewById10 = bottomSheetDialog.findViewById(com.app.vianet.R.id.recycler_ticket_bottom);
        RecyclerView recyclerTicketBottom = (RecyclerView) findViewById10;

        // The chat area is shown for every ticket.
        consChat.setVisibility(View.VISIBLE);
        ticketAdapter = new SupportChatAdapter();
        ticketDetails = closedTicketItem.getDetail();
        SupportChatAdapter adapter = ticketAdapter;
        adapter.setItems(ticketDetails);

        // Both cases need getNudgeStatus true: an already nudged ticket gets a disabled "Nudged"
        // button, any other an enabled "Nudge" button. If getNudgeStatus is false neither block
        // runs and the button keeps its layout visibility.
        if (closedTicketItem.getNudgeStatus() && closedTicketItem.isNudged()) {
            btnNudge.setVisibility(View.VISIBLE);
            tvNudgeDetail.setVisibility(View.VISIBLE);
            btnNudge.setEnabled(false);
            btnNudge.setText("Nudged");
        }
        if (closedTicketItem.getNudgeStatus() && !closedTicketItem.isNudged()) {
            btnNudge.setVisibility(View.VISIBLE);
            tvNudgeDetail.setVisibility(View.VISIBLE);
            btnNudge.setEnabled(true);
            btnNudge.setText("Nudge");
        }

        // Status is drawn in red on a red rounded background whatever its text.
        tvStatus.setText(closedTicketItem.getTicketStatus());
        tvStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
        tvStatus.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.red_rectange_round));
        recyclerTicketBottom.setNestedScrollingEnabled(true);

        // A one-element array lets the lambdas change the flag; it is set on tap and read by the
        // nudge observer, so only a nudge sent from this sheet updates its button.
        final boolean[] nudgeRequested = {false};
        btnNudge.setOnClickListener(v -> {
            nudgeRequested[0] = true;
            onNudgeClicked(this, closedTicketItem, v);
        });

        // Used to scroll to the newest message: with 5 entries the list scrolls to position 4.
        int limit = closedTicketItem.getDetail().size();
        RecyclerView target = recyclerTicketBottom;
        RecyclerViewKt.setupRecyclerView$default(target, target.getContext(), false, 0, 0, 0, 1, 8, null);
        recyclerTicketBottom.setAdapter(ticketAdapter);
        recyclerTicketBottom.scrollToPosition(limit - 1);

        // Sending reads edtChat, which now points at this sheet's input.
        btnSendChat.setOnClickListener(v -> onSendChatClicked(this, closedTicketItem, v));
        tvTicketId.setText("Ticket No. " + closedTicketItem.getTicketId());
        tvDescription.setText(closedTicketItem.getTaskDescr());
        imgClose.setOnClickListener(v -> onCloseSheetClicked(this, v));
        // Opening a ticket replaces the previous nudge observer with one bound to the nudge
        // button of this sheet, acting only on nudges sent from it.
        getSupportViewModel().getNudgeLiveData().removeObservers(this);
        // On a nudge response after a tap, clears the flag first so a later emission without a new
        // tap is ignored, then updates the button.
        getSupportViewModel().getNudgeLiveData().observe(this, response -> {
            if (response != null && nudgeRequested[0]) {
                nudgeRequested[0] = false;
                onNudgeResult(this, btnNudge, response);
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns the cached view, or finds it in the fragment root and caches it; with no root view
     * or no match it returns null without caching, so a later call searches again.
     */
    public View getCachedView(int id) {
        Map cache = viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View anchor = getView();
            view = anchor != null ? anchor.findViewById(id) : null;
            if (view != null) {
                cache.put(id, view);
                return view;
            }
            return null;
        }
        return view;
    }

    /**
     * The cast matches the class TicketsViewModelLazy resolves; the first call creates the model.
     */
    public final CommonDatabaseViewModel getTicketsViewModel() {
        return (CommonDatabaseViewModel) ticketsViewModel.getValue();
    }

    /**
     * The cast matches the class TicketViewModelLazy resolves; the first call creates the model.
     */
    public final SupportTicketModel getSupportViewModel() {
        return (SupportTicketModel) supportViewModel.getValue();
    }

    /**
     * Bound to the fragment's lifecycle; each emission goes to applyUserIds.
     */
    public final void observeUser() {
        getTicketsViewModel().getUserLiveData().observe(this,
                user -> applyUserIds(this, user));
    }

    /**
     * Chat replies go to onChatSent and errors to onChatError; both observers are bound to the
     * fragment, not its view.
     */
    public final void observeTickets() {
        getSupportViewModel().getUpdateTicketLiveData().observe(this,
                response -> onChatSent(this, response));
        getSupportViewModel().getErrorLiveData().observe(this,
                response -> onChatError(this, response));
    }

    /**
     * Runs once per fragment instance, before any view exists, so these observers are never
     * registered twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeUser();
        observeTickets();
    }

    /**
     * Drops views of the destroyed hierarchy so a recreated view is looked up again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Builds SupportTicketModel for the given owner. When no scope is passed, the root scope is
     * used.
     */
    private static final class TicketViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {
        /**
         * Owner whose Koin instance resolves the model, also passed in ViewModelParameters.
         */
        private final LifecycleOwner owner;
        /**
         * Despite its name, holds the Qualifier passed to ViewModelParameters; null as built here.
         */
        private final Qualifier parametersDef;
        /**
         * Despite its name, holds an optional Scope; null as built here.
         */
        private final Scope qualifier;
        /**
         * Optional parameter supplier passed to ViewModelParameters; null as built here.
         */
        private final Function0 parametersFn;

        public TicketViewModelLazy(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parametersFn) {
            // Arity 0, matching Function0.
            super(0);
            this.owner = owner;
            this.parametersDef = parametersDef;
            this.qualifier = qualifier;
            this.parametersFn = parametersFn;
        }

        @Override
        public final ViewModel invoke() {
            LifecycleOwner viewModelOwner = owner;
            Qualifier params = parametersDef;
            Scope qualifierValue = qualifier;
            Function0 paramsFn = parametersFn;
            Koin holder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) viewModelOwner);
            return ViewModelScopeResolutionKt.getViewModel(
                    qualifierValue != null ? qualifierValue : holder.getRootScope(),
                    new ViewModelParameters<>(
                            Reflection.getOrCreateKotlinClass(SupportTicketModel.class),
                            viewModelOwner,
                            params,
                            null,
                            paramsFn
                    )
            );
        }
    }

    /**
     * Builds CommonDatabaseViewModel for the given owner, resolving in the passed Scope or, when
     * that is null, in Koin's root scope.
     */
    private static final class TicketsViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {
        /**
         * Owner whose Koin instance resolves the model, also passed in ViewModelParameters.
         */
        private final LifecycleOwner owner;
        /**
         * Despite its name, holds the Qualifier passed to ViewModelParameters; null as built here.
         */
        private final Qualifier parametersDef;
        /**
         * Despite its name, holds an optional Scope; null as built here.
         */
        private final Scope qualifier;
        private final Function0 parametersFn;

        public TicketsViewModelLazy(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parametersFn) {
            // Arity 0, matching Function0.
            super(0);
            this.owner = owner;
            this.parametersDef = parametersDef;
            this.qualifier = qualifier;
            this.parametersFn = parametersFn;
        }

        @Override
        public final ViewModel invoke() {
            LifecycleOwner viewModelOwner = owner;
            Qualifier params = parametersDef;
            Scope qualifierValue = qualifier;
            Function0 paramsFn = parametersFn;
            Koin holder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) viewModelOwner);
            return ViewModelScopeResolutionKt.getViewModel(
                    qualifierValue != null ? qualifierValue : holder.getRootScope(),
                    new ViewModelParameters<>(
                            Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                            viewModelOwner,
                            params,
                            null,
                            paramsFn
                    )
            );
        }
    }
}
