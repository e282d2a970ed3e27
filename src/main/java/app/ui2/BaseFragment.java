/*
 * Fragment base whose host must implement BaseListener: onAttach keeps the context and uses the
 * host as the listener, or throws when the host does not implement it. onCreateView inflates the
 * subclass's getLayoutId without attaching it to the container, and onDestroyView empties
 * viewCache along with the destroyed views.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public BaseListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        setContext(context);
        // A host that is not a BaseListener fails here at attach time, before onCreateView ever
        // runs.
        if (context instanceof BaseListener) {
            setListener((BaseListener) context);
        } else {
            throw new RuntimeException(context + " must implement BaseListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent too early.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the cache is emptied once the view is gone and a view rebuilt by
        // onCreateView starts with an empty cache.
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final void setListener(BaseListener baseListener) {
        Intrinsics.checkNotNullParameter(baseListener, "<set-?>");
        this.listener = baseListener;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public interface BaseListener {
    }
}
