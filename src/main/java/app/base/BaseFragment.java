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
        activityRef = new WeakReference<>(n());
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), null);
        }
        viewCreated = true;
        return rootView;
    }

    @Override
    public void D(Bundle savedInstanceState) {
        G_3 = true;
        setupViews();
        loadData();
    }

    @Override
    public void M(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            needsRefresh = true;
        } else {
            needsRefresh = false;
        }
    }

    @Override
    public void O() {
        if (B() || needsRefresh) {
            needsRefresh = false;
        }
        paused = true;
        G_3 = true;
    }

    public boolean isReadyToLoad() {
        return !B && y() && B_2.r(n());
    }

    @Override
    public void R() {
        super.R();
        paused = false;
        if (y()) {
            if (!z()) {
                needsRefresh = true;
            }
        }
    }

    @Override
    public void J() {
        G_3 = true;
        viewCreated = false;
    }

    @Override
    public void T() {
        G_3 = true;
        started = false;
    }

    @Override
    public void U() {
        G_3 = true;
        started = true;
    }

    @Override
    public void j0(boolean z) {
        super.j0(z);
        if (!viewCreated) {
            return;
        }
        if (!K) {
            if (needsRefresh) {
                needsRefresh = false;
            }
        } else if (!needsRefresh) {
            needsRefresh = true;
        }
    }
}
