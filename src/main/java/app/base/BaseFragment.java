package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.B_2;

public abstract class BaseFragment extends BaseStorageFragment {
    public WeakReference<Activity> activityRef;
    public View rootView;
    public boolean needsRefresh = false;
    public boolean viewCreated = false;
    public boolean paused = false;
    public boolean started = false;


    public abstract void setupViews();

    public abstract int getLayoutRes();

    public abstract void loadData();

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        activityRef = new WeakReference<>(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), null);
        }
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        called = true;
        setupViews();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            needsRefresh = true;
        } else {
            needsRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isHidden() || needsRefresh) {
            needsRefresh = false;
        }
        paused = true;
        called = true;
    }

    public boolean isReadyToLoad() {
        return !hidden && isAdded() && B_2.r(getActivity());
    }

    @Override
    public void R() {
        super.R();
        paused = false;
        if (isAdded()) {
            if (!isVisible()) {
                needsRefresh = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        called = true;
        viewCreated = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        called = true;
        started = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        called = true;
        started = true;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (!viewCreated) {
            return;
        }
        if (!visibleToUser) {
            if (needsRefresh) {
                needsRefresh = false;
            }
        } else if (!needsRefresh) {
            needsRefresh = true;
        }
    }
}
