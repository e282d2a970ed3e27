/*
 * Shows the closed support tickets from the "tickets" argument in a list, or an empty-state layout
 * when there are none. Tapping a ticket opens a fully expanded bottom sheet with the ticket
 * number, the description and the ticket's detail entries in a second list. The fragment passes
 * itself to ClosedTicketAdapter as the OnTicketClickListener that onTicketClick implements. Views
 * in the fragment's own layout are looked up through findCachedView, which keeps them in viewCache
 * until onDestroyView clears it.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ClosedTicketAdapter;
import adapters.SupportChatAdapter;

import app.resources3.ResourceIds;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;

import com.app.vianet.R;
import com.app.vianet.data.response.SupportTicketResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CloseTicketFragment extends BaseFragment implements ClosedTicketAdapter.OnTicketClickListener {

    /**
     * Created only when the closed list is non-empty, so it stays null for a fragment showing the
     * empty layout.
     */
    public ClosedTicketAdapter closedTicketAdapter;
    /**
     * Maps view ids to views found under getView(). It is emptied in onDestroyView so that lookups
     * after the view is recreated don't return views from the old hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Replaced on every ticket tap, so it holds the adapter of the most recently opened sheet
     * only.
     */
    public SupportChatAdapter ticketAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.close_ticket_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();


        // getRootView returns the topmost view of the window hierarchy, not the fragment's own
        // root, so the layout request below covers the whole window.
        View rootView = findCachedView(ResourceIds.closeTicketLayout).getRootView();


        rootView.requestLayout();
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        Bundle arguments = requireArguments();

        SupportTicketResponse.Tickets parcelable = arguments.getParcelable("tickets");
        // Fails with NullPointerException when the "tickets" entry is missing, before any view is
        // touched.
        Objects.requireNonNull(parcelable);

        // On an empty list only the empty layout is shown, and the RecyclerView keeps no adapter.
        if (parcelable.getClosed().isEmpty()) {

            findCachedView(ResourceIds.closedTicketEmptyLayout).setVisibility(View.VISIBLE);
        } else {
            // Passing this registers the fragment as the click listener, which is how
            // onTicketClick receives a Closed item.
            closedTicketAdapter = new ClosedTicketAdapter(this);
            ClosedTicketAdapter adapterClose = closedTicketAdapter;
            adapterClose.setItems(parcelable.getClosed());


            findCachedView(ResourceIds.closedTicketEmptyLayout).setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.closedTicketRecyclerView);

            recyclerView.setNestedScrollingEnabled(true);
            RecyclerView rvPackages = recyclerView;
            Context context;

            context = rvPackages.getContext();

            RecyclerViewKt.setupRecyclerView$default(rvPackages, context, false, 0, 0, 0, 1, 8, null);

            ClosedTicketAdapter adapter = closedTicketAdapter;
            // The adapter is attached after the items are set and the list is configured.
            rvPackages.setAdapter(adapter);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops every cached view, so findCachedView searches the new
        // hierarchy the next time the view is created.
        clearViewCache();
    }

    @Override
    public void onTicketClick(SupportTicketResponse.Closed closedTicketItem) {

        // requireActivity throws when the fragment is not attached, so a tap after detach fails
        // here.
        BottomSheetDialog Dialog = new BottomSheetDialog(requireActivity());
        Dialog.setContentView(R.layout.bottom_close_ticket_details);
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        Dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        View view = Dialog.findViewById(R.id.tv_ticket_id);
        // Each requireNonNull in this block fails immediately if the sheet layout lacks that id,
        // rather than at a later cast or call.
        Objects.requireNonNull(view);
        TextView tvTicketId = (TextView) view;
        View view1 = Dialog.findViewById(R.id.tv_ticket_des);
        Objects.requireNonNull(view1);
        TextView tvTicketDes = (TextView) view1;
        View view2 = Dialog.findViewById(R.id.img_close_ticket);
        Objects.requireNonNull(view2);
        ImageView crossImg = (ImageView) view2;
        View view3 = Dialog.findViewById(R.id.recycler_ticket_bottom);
        Objects.requireNonNull(view3);
        RecyclerView recyclerView = (RecyclerView) view3;
        // A fresh adapter per tap keeps one ticket's detail entries from carrying over into the
        // next sheet.
        ticketAdapter = new SupportChatAdapter();
        SupportChatAdapter adapterBottomChat = ticketAdapter;
        adapterBottomChat.setItems(closedTicketItem.getDetail());

        recyclerView.setNestedScrollingEnabled(true);
        RecyclerView rvPackages = recyclerView;
        Context context;

        context = rvPackages.getContext();

        RecyclerViewKt.setupRecyclerView$default(rvPackages, context, false, 0, 0, 0, 1, 8, null);

        SupportChatAdapter adapter = ticketAdapter;
        rvPackages.setAdapter(adapter);
        // The id is concatenated after the prefix, so a ticket id of 42 is shown as "Ticket No.
        // 42".
        tvTicketId.setText("Ticket No. " + closedTicketItem.getTicketId());
        tvTicketDes.setText(closedTicketItem.getTaskDescr());
        crossImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Tapping the close icon dismisses this sheet.
                dismissDialog(Dialog, it);
            }
        });

        // Nothing is visible until show is called, after all views and the list are filled.
        Dialog.show();
    }


    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    // Looks up a view by id and caches it while the view is alive.
    public View findCachedView(int resources) {
        View view = viewCache.get(resources);
        if (view == null) {
            View rootView = getView();
            // There is no view before onCreateView or after onDestroyView; null is returned then,
            // and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(resources);
            // Ids that aren't found are not cached, so every later call searches for them again.
            if (view != null) {
                viewCache.put(resources, view);
            }
        }
        return view;
    }

    public static void dismissDialog(BottomSheetDialog Dialog,
                                     View view) {
        Dialog.dismiss();
    }
}
