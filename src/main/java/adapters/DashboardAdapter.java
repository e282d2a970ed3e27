/*
 * Turns the dashboard response list into a RecyclerView of cards, choosing each card's layout from
 * the item's type string and filling it from the matching field. getItemViewType maps message
 * types to MESSAGE and other types to their CARDS index; onCreateViewHolder inflates a layout for
 * that number, and onBindViewHolder dispatches on the same number to a bind method. Taps on the
 * cards are passed to the OnDashboardActionListener, while menu entries come back through
 * onItemClick and open screens directly. The adapter keeps its own copy of the items, which
 * setDeviceStatus and message removal change in place before notifying the view.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui2.ItemViewHolder;

import com.app.vianet.R;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.data.response.SupportTicketResponse;
import com.app.vianet.ui.CalvoTecActivity;
import com.app.vianet.ui.DailyUsageGraphActivity;
import com.app.vianet.ui.OrderTrackingActivity;
import com.app.vianet.ui.ReferralActivity;
import com.app.vianet.ui.WorldCupCouponActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dashboard's cards, one for each item of the dashboard response. An item's type names the field that carries
 * its section: the service, its fair usage, a message, the open tickets, the menu, the service links, the banners,
 * the TV boxes and a new connection's order. Card actions go to the listener; the menu, link, banner and TV rows use
 * their own adapters; the order's card opens its tracking.
 */
public final class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DashboardMenuAdapter.OnItemClickListener {
    public static final Companion Companion = new Companion();
    /** Card types by view type; every message type shares the message card. */
    public static final List<String> CARDS = Arrays.asList("serviceDetails", "customerGraph", "TicketInfo", "menu", "serivce", "slider", "iptvList", "orderTracking");
    /**
     * Kept in the same order as the texts array in bindMessage, which looks up a message's text by
     * its index here, so the two must be reordered together.
     */
    public static final List<String> MESSAGES = Arrays.asList("disabledMessage", "expiredMessage", "pendingBills", "kycMessage", "securityMessage", "rewardMessage");
    /**
     * Lies outside the CARDS indexes 0 to 7 and the -1 of an unknown type, so it cannot collide
     * with a card type.
     */
    public static final int MESSAGE = 100;

    /**
     * Starts the menu and order-tracking screens and serves as the context for the nested layout
     * managers and the banner adapter.
     */
    public final FragmentActivity activity;
    public final OnDashboardActionListener listener;
    public List<DashboardResponse.Response> items = new ArrayList<>();

    public DashboardAdapter(FragmentActivity activity, OnDashboardActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void setItems(List<DashboardResponse.Response> items) {
        // Copies the list, so removals in bindMessage leave the caller's list alone, and the
        // caller's later changes are not seen until the next setItems.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /** The router's state from the connection check, shown on the service card. */
    public final void setDeviceStatus(String deviceStatus) {
        // Writes into the response objects themselves, so the status survives rebinding; items
        // without service details are skipped. Every row is redrawn because the service card's
        // position is not tracked.
        for (DashboardResponse.Response item : items) {
            if (item.getServiceDetails() != null) {
                item.getServiceDetails().setRouterStatus(deviceStatus);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getType();
        // Message types are checked first. An unknown type gives indexOf -1, for example "abc"
        // gives -1, which gets an empty View and no binding.
        return MESSAGES.contains(type) ? MESSAGE : CARDS.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Types 3, 4 and 6 (menu, serivce, iptvList) fall to the default and share the list card.
        switch (viewType) {
            case 0: layout = R.layout.dashboard_service_card; break;
            case 1: layout = R.layout.dashboard_graph_card; break;
            case 2: layout = R.layout.dashboard_ticket_card; break;
            case 5: layout = R.layout.dashboard_slider_card; break;
            case 7: layout = R.layout.dashboard_order_tracking_card; break;
            case MESSAGE: layout = R.layout.dashboard_message_card; break;
            // A bare View with no layout, so an unknown type takes a row but shows nothing.
            case -1: return new ItemViewHolder(new View(parent.getContext()));
            default: layout = R.layout.dashboard_list_card;
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardResponse.Response item = items.get(position);
        View view = holder.itemView;
        // Recomputed from the item, so it matches the number onCreateViewHolder used for this
        // holder.
        switch (getItemViewType(position)) {
            case 0: bindService(view, item.getServiceDetails()); break;
            case 1: bindUsage(view, item.getCustomerGraph()); break;
            case 2: bindTickets(view, item.getTicketInfo()); break;
            case 3: {
                // Passing this adapter as the menu's listener routes menu taps to onItemClick
                // below.
                DashboardMenuAdapter menuAdapter = new DashboardMenuAdapter(this);
                menuAdapter.setItems(item.getMenu());
                // Lays the menu entries out in four columns.
                bindList(view, "Quick menu", new GridLayoutManager(activity, 4), menuAdapter);
                break;
            }
            case 4: {
                DashboardServiceAdapter serviceAdapter = new DashboardServiceAdapter();
                serviceAdapter.setItems(item.getService());
                bindList(view, "Services", new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false), serviceAdapter);
                break;
            }
            case 5:
                ((ViewPager) view.findViewById(R.id.view_pager_banner)).setAdapter(new BannerAdapter(activity, item.getSlider()));
                break;
            case 6: {
                IptvAdapter iptvAdapter = new IptvAdapter();
                iptvAdapter.setItems(item.getIptvList());
                bindList(view, "ViaTV", new LinearLayoutManager(activity), iptvAdapter);
                break;
            }
            case 7: bindOrderTracking(view, item.getOrderTracking()); break;
            case MESSAGE: bindMessage(holder, item); break;
            // Type -1 binds nothing.
            default:
        }
    }

    /**
     * Fills the service card and wires its buttons. Each listener captures this bind's values, so
     * a rebind replaces them. The usage percentage is parsed as a double and truncated, so "72.9"
     * fills the bar to 72, and a non-numeric value throws NumberFormatException out of the bind.
     */
    public final void bindService(View view, DashboardResponse.Response.ServiceDetails details) {
        DashboardResponse.Response.ProgresBarSection usage = details.getProgressbarsection();
        DashboardResponse.Response.SpeedBoostSection boost = details.getSpeedboostsection();
        ((TextView) view.findViewById(R.id.tv_service_title)).setText(details.getName());
        ((TextView) view.findViewById(R.id.tv_package)).setText(details.getService_details());
        ((TextView) view.findViewById(R.id.tv_service_status)).setText(details.getStatussection().getStatus());
        ((TextView) view.findViewById(R.id.tv_expiry)).setText(details.getBluebarsection().getRight());
        ((TextView) view.findViewById(R.id.tv_router_status)).setText("Router: " + details.getRouterStatus());
        ((TextView) view.findViewById(R.id.tv_speed)).setText("Speed: " + boost.getCurrentspeed());
        ((TextView) view.findViewById(R.id.tv_usage)).setText(usage.getText());
        ((ProgressBar) view.findViewById(R.id.progress_usage)).setProgress((int) Double.parseDouble(usage.getPercentage()));
        // Only the exact "yes" counts as on. The button asks for the opposite value: on sends
        // "no", and anything else sends "yes".
        boolean hsqOn = "yes".equals(usage.getDatacontrol());
        ((TextView) view.findViewById(R.id.tv_hsq)).setText("High speed quota: " + (hsqOn ? "on" : "off"));
        Button hsqButton = view.findViewById(R.id.btn_hsq);
        hsqButton.setText(hsqOn ? "Turn HSQ off" : "Turn HSQ on");
        hsqButton.setOnClickListener(v -> listener.onNewHsqSelected(hsqOn ? "no" : "yes"));
        // The help icon asks the listener to refresh.
        view.findViewById(R.id.img_hsq_help).setOnClickListener(v -> listener.onRefresh());

        Button boostButton = view.findViewById(R.id.btn_speed_boost);
        // Shown only when speedboost is exactly "yes".
        boostButton.setVisibility("yes".equals(boost.getSpeedboost()) ? View.VISIBLE : View.GONE);
        boostButton.setOnClickListener(v -> {
            List<String> texts = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // Splits the options into two parallel lists in the same order, so texts.get(i) labels
            // values.get(i). The lists are built at tap time from the boost section captured at
            // bind time.
            for (DashboardResponse.Response.OptionList option : boost.getOptionlist()) {
                texts.add(option.getText());
                values.add(option.getValue());
            }
            listener.onSpeedBoostSelected(texts, values, boost.getCurrentspeed());
        });
        Button enableButton = view.findViewById(R.id.btn_enable);
        // Shown only when service_status is exactly "Disabled".
        enableButton.setVisibility("Disabled".equals(details.getService_status()) ? View.VISIBLE : View.GONE);
        enableButton.setOnClickListener(v -> listener.onServiceRenew(details.getId(), details.getDisable_button_text()));
        Button payButton = view.findViewById(R.id.btn_pay_due);
        // Hidden for dues of exactly "0" or empty; any other string shows, for example "1500"
        // gives "Pay Due Rs. 1500", and "0.00" also shows.
        payButton.setVisibility("0".equals(details.getDues()) || "".equals(details.getDues()) ? View.GONE : View.VISIBLE);
        payButton.setText("Pay Due Rs. " + details.getDues());
        payButton.setOnClickListener(v -> listener.onPayDue());
    }

    public final void bindUsage(View view, DashboardResponse.Response.CustomerGraph graph) {
        // A positive fupLevel reads as the limit reached; zero or less reads as within it.
        DashboardResponse.Response.FupDetail fup = graph.getFupDetail();
        ((TextView) view.findViewById(R.id.tv_fup_usage)).setText("Used this period: " + fup.getFupUsage());
        ((TextView) view.findViewById(R.id.tv_fup_level)).setText(fup.getFupLevel() > 0 ? "Fair usage limit reached" : "Within the fair usage limit");
        // The help icon asks the listener to refresh everything.
        view.findViewById(R.id.img_fup_help).setOnClickListener(v -> listener.onRefreshAll());
    }

    public final void bindTickets(View view, List<SupportTicketResponse.Closed> tickets) {
        LinearLayout rows = view.findViewById(R.id.ll_tickets);
        // Clears the rows left from the ticket list this recycled holder showed before; without
        // it, rows would pile up on every bind.
        rows.removeAllViews();
        for (SupportTicketResponse.Closed ticket : tickets) {
            View row = LayoutInflater.from(view.getContext()).inflate(R.layout.dashboard_ticket_row, rows, false);
            ((TextView) row.findViewById(R.id.tv_ticket_row_id)).setText("Ticket No. " + ticket.getTicketId());
            ((TextView) row.findViewById(R.id.tv_ticket_row_desc)).setText(ticket.getTaskDescr());
            ((TextView) row.findViewById(R.id.tv_ticket_row_status)).setText(ticket.getTicketStatus());
            // Each row captures its own ticket and passes it to the listener.
            row.setOnClickListener(v -> listener.onTicketOpened(ticket));
            rows.addView(row);
        }
    }

    /**
     * Shared by the menu, services and TV cards. The title, layout manager and adapter are all
     * replaced on each bind, so a recycled list card shows only the new section.
     */
    public final void bindList(View view, String title, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        ((TextView) view.findViewById(R.id.tv_list_title)).setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /** Tapping a message acts on it; its close icon dismisses it here and on the server. */
    public final void bindMessage(RecyclerView.ViewHolder holder, DashboardResponse.Response item) {
        String type = item.getType();
        // Kept in the same order as MESSAGES, so MESSAGES.indexOf(type) picks the field the type
        // names; for example "kycMessage" gives index 3, which selects getKycMessage().
        String[] texts = {item.getDisabledMessage(), item.getExpiredMessage(), item.getPendingBills(), item.getKycMessage(), item.getSecurityMessage(), item.getRewardMessage()};
        ((TextView) holder.itemView.findViewById(R.id.tv_message)).setText(texts[MESSAGES.indexOf(type)]);
        // Tapping the card body reports the type to onMessageDismiss, and the card stays.
        holder.itemView.setOnClickListener(v -> listener.onMessageDismiss(type));
        holder.itemView.findViewById(R.id.img_close_message).setOnClickListener(v -> {
            // The listener is told before the row leaves the list.
            listener.onSecurityMessageAction(type);
            items.remove(item);
            // The position is read at tap time because earlier removals can have shifted this card
            // since it was bound.
            notifyItemRemoved(holder.getAdapterPosition());
        });
    }

    /** A message card for the order not installed yet; its control opens the order's tracking. */
    public final void bindOrderTracking(View view, DashboardResponse.Response.OrderTracking order) {
        ((TextView) view.findViewById(R.id.tv_message)).setText(view.getContext().getString(R.string.order_tracking_message,
                order.getOrderReceived(), order.getPaymentReceived(), order.getInstallation()));
        // The tracking screen's intent is built from the activity alone; no order fields are
        // passed to it.
        view.findViewById(R.id.btn_track_order).setOnClickListener(v -> activity.startActivity(OrderTrackingActivity.Companion.createIntent(activity)));
    }

    /** The dashboard menu's entries open the screens of the same names. */
    @Override
    public void onItemClick(String name) {
        // Names must match exactly; any other name does nothing.
        switch (name) {
            case "Packages":
                activity.startActivity(CalvoTecActivity.Companion.createIntent(activity));
                break;
            case "Usage Graph":
                activity.startActivity(DailyUsageGraphActivity.INSTANCE.createIntent(activity));
                break;
            case "Refer & Earn":
                activity.startActivity(ReferralActivity.Companion.createIntent(activity));
                break;
            case "Worldcup Coupon":
                activity.startActivity(WorldCupCouponActivity.Companion.createIntent(activity));
                break;
            default:
        }
    }

    public static final class Companion {
    }

    public interface OnDashboardActionListener {
        /**
         * Called by the service card's enable button with the service id and its
         * disable_button_text.
         */
        void onServiceRenew(int accountId, String disableButtonText);

        /**
         * Called when a message card's body is tapped, with the message type.
         */
        void onMessageDismiss(String messageClicked);

        /**
         * Called by the speed boost button with the parallel option texts and values and the
         * current speed.
         */
        void onSpeedBoostSelected(List<String> speedChangeList, List<String> listValue, String currentSpeed);

        /**
         * Called by the high speed quota help icon.
         */
        void onRefresh();

        /**
         * Called by a message card's close icon, before the card is removed.
         */
        void onSecurityMessageAction(String type);

        /**
         * Called by a ticket row with that row's ticket.
         */
        void onTicketOpened(SupportTicketResponse.Closed closedTicketItem);

        /**
         * Called by the fair usage help icon.
         */
        void onRefreshAll();

        /**
         * Receives "yes" or "no", the opposite of the current datacontrol state.
         */
        void onNewHsqSelected(String volumeChange);

        /**
         * Called by the pay due button, which is shown only when dues are neither "0" nor empty.
         */
        void onPayDue();
    }
}
