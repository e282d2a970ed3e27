/*
 * Shows a reward service history list that arrives ready-made in the fragment's arguments.
 * onViewCreated reads a parcelled RewardServiceResponse.Response, fills a ServiceHistoryAdapter
 * with its service history and switches between the list and an empty-state layout. The
 * RewardHistoryViewModel observers registered in onCreate only dismiss the loading dialog, so the
 * displayed data comes from the arguments alone. Views are looked up through a per-view cache that
 * onDestroyView clears.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ServiceHistoryAdapter;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.RewardHistoryViewModel;

import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.RewardServiceResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RewardDaysFragment extends BaseFragment {
    public Map<Integer, View> viewCache;
    public ServiceHistoryAdapter rewardDaysAdapter;
    public List<String> services;
    public final Lazy viewModel;

    public RewardDaysFragment() {
        this.viewCache = new LinkedHashMap();
        this.services = new ArrayList();
        // Resolved through Koin on the first getViewModel call, which observeViewModel makes from
        // onCreate.
        this.viewModel = LazyKt.lazy(new RewardViewModelInitializer(this, null, null, null));
    }

    /**
     * Any non-null emission, whether success or error, only dismisses the loading dialog; null
     * emissions are ignored.
     */
    public static final void onRewardServiceResponse(RewardServiceResponse rewardServiceResponse) {
        if (rewardServiceResponse != null) {
            DialogUtils.dismissLoadingDialog();
        }
    }

    public static final void onErrorResponse(ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return com.app.vianet.R.layout.reward_days_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rewardDaysAdapter = new ServiceHistoryAdapter();
        RecyclerView rewardDaysRecyclerView = (RecyclerView) getViewById(ResourceIds.rewardDaysRecyclerView);
        rewardDaysRecyclerView.setNestedScrollingEnabled(true);
        Context context = rewardDaysRecyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(rewardDaysRecyclerView, context, false, 0, 0, 0, 1, 8, null);
        rewardDaysRecyclerView.setAdapter(this.rewardDaysAdapter);
        // The arguments must contain a RewardServiceResponse.Response under this key.
        // requireArguments throws when no arguments are set, and a missing entry yields null,
        // which fails at the isEmpty call.
        Parcelable parcelable = requireArguments().getParcelable("rewardServiceResponse");
        RewardServiceResponse.Response response = (RewardServiceResponse.Response) parcelable;
        // The two branches set opposite visibilities, so exactly one of the list and the empty
        // layout is shown.
        if (!response.getServiceHistory().isEmpty()) {
            this.rewardDaysAdapter.setItems(response.getServiceHistory());
            ((ConstraintLayout) getViewById(ResourceIds.emptyLayout)).setVisibility(View.GONE);
            ((RecyclerView) getViewById(ResourceIds.rewardDaysRecyclerView)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) getViewById(ResourceIds.emptyLayout)).setVisibility(View.VISIBLE);
            ((RecyclerView) getViewById(ResourceIds.rewardDaysRecyclerView)).setVisibility(View.GONE);
        }
    }

    /**
     * Returns a cached view, or finds it in the current view tree and caches it. It returns null
     * without caching when there is no view yet or the id is absent, so a later call tries again.
     * Cached entries stay valid only until onDestroyView clears them.
     */
    public View getViewById(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(viewId)) == null) {
                return null;
            }
            map.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final RewardHistoryViewModel getViewModel() {
        return (RewardHistoryViewModel) this.viewModel.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getRewardServiceData().observe(this, response -> onRewardServiceResponse(response));
        getViewModel().getErrorEvent().observe(this, response -> onErrorResponse(response));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
