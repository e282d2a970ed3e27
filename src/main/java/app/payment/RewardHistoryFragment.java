/*
 * Loads the reward-point history of the first stored user and lists it. onCreate subscribes to the
 * view model's reward and error data with the fragment as lifecycle owner. onViewCreated reads the
 * user id, customer id and first service id from the local database, shows a loading dialog,
 * requests the details and attaches an empty RewardPointAdapter. A result later fills that adapter
 * or shows the empty layout, and an error shows its first message. Both handlers dismiss the
 * loading dialog.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.RewardPointAdapter;

import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.RewardHistoryViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.RewardPointResponse;
import com.app.vianet.db.VianetCustomerDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RewardHistoryFragment extends BaseFragment {

    /**
     * The initializer runs only on the first getValue call, with this fragment as owner and null
     * for the other three arguments.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ViewModelInitializer(this, null, null, null));

    public RewardPointAdapter myAccountsAdapter;

    /**
     * Emptied in onDestroyView so that views from a destroyed hierarchy aren't returned after the
     * view is recreated.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.reward_history_fragment;
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VianetCustomerDatabase database = VianetCustomerDatabase.provider.getDatabase(requireActivity());
        // All three getUsers calls read index 0, so the user id, customer id and services all come
        // from the first stored user.
        String userName = database.getUserDao().getUsers().get(0).getUserId();


        String customerId = database.getUserDao().getUsers().get(0).getCustomerId();

        // Stays null when the services list or its first entry is null. String.valueOf then sends
        // the text "null", while an id of 7 is sent as "7".
        Integer serviceId = null;

        ArrayList<LoginDataResponse.User.Service> service = database.getUserDao().getUsers().get(0).getServices();

        if (service != null) {
            LoginDataResponse.User.Service response = service.get(0);

            if (response != null) {
                serviceId = response.getId();
            }
        }

        // The loading dialog is shown before the request, and handleRewardPoints or
        // handleErrorResponse dismisses it.
        DialogUtils.showLoadingFromFragment(this);
        getViewModel().fetchRewardDetails(new CustomerIdRequest(customerId, userName, String.valueOf(serviceId)));


        myAccountsAdapter = new RewardPointAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rewardRecyclerView);

        recyclerView.setNestedScrollingEnabled(true);
        RecyclerView rvPackages = recyclerView;
        Context context;

        context = rvPackages.getContext();

        RecyclerViewKt.setupRecyclerView$default(rvPackages, context, false, 0, 0, 0, 1, 8, null);
        // The adapter starts empty; handleRewardPoints supplies its items once the result arrives.
        rvPackages.setAdapter(myAccountsAdapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate registers the observers once per fragment instance rather than
        // once per view, bound to the fragment's lifecycle.
        observeViewModel();
    }

    public final RewardHistoryViewModel getViewModel() {
        // The first call runs ViewModelInitializer.invoke, and later calls return the same cached
        // instance.
        return (RewardHistoryViewModel) viewModel.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getRewardPointData().observe(this, response -> handleRewardPoints(this, response));
        getViewModel().getErrorEvent().observe(this, response -> handleErrorResponse(this, response));

    }

    public static void handleRewardPoints(RewardHistoryFragment fragment, RewardPointResponse response) {
        // A null value is ignored entirely, which leaves the loading dialog showing.
        if (response != null) {
            DialogUtils.dismissLoadingDialog();

            // On an empty list the RecyclerView's visibility is left unchanged and the adapter
            // keeps its current items.
            if (response.getResponse().isEmpty()) {
                fragment.findCachedView(ResourceIds.rewardEmptyLayout).setVisibility(View.VISIBLE);
            } else {
                fragment.findCachedView(ResourceIds.rewardEmptyLayout).setVisibility(View.GONE);
                fragment.findCachedView(ResourceIds.rewardRecyclerView).setVisibility(View.VISIBLE);

                fragment.myAccountsAdapter.setItems(response.getResponse());
            }
        }
    }


    public static void handleErrorResponse(RewardHistoryFragment fragment, ErrorDataResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            // Only the first entry of the error's message list is shown.
            DialogUtils.showMessageDialogFromFragment(fragment, response.getMessage().get(0));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }


    // Looks up a view by id and caches it while the view is alive.
    public View findCachedView(int resourcesId) {
        View view = viewCache.get(resourcesId);
        if (view == null) {
            View rootView = getView();
            // No view exists before onCreateView or after onDestroyView; null is returned then,
            // and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(resourcesId);
            // Ids that aren't found are not cached, so later calls search for them again.
            if (view != null) {
                viewCache.put(resourcesId, view);
            }
        }
        return view;
    }
}
