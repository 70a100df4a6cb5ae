package refresh.api;

import android.view.View;

import app.priority.Visibility;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshComponent {
    View getView();

    Visibility getSpinnerStyle();

    boolean isSupportHorizontalDrag();

    int onFinish(RefreshKernel refreshKernel, boolean success);

    void onInitialized(SmartRefreshLayout smartRefreshLayout, int height, int maxDragHeight);

    void onPulling(float percent, int offset, int height);

    void onReleasing(float percent, int offset, int height, int maxDragHeight, boolean dragging);

    void onRefreshReleased(SmartRefreshLayout.RefreshKernelImpl kernel, int height, int maxDragHeight);

    void onStartAnimator(RefreshKernel refreshKernel, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout smartRefreshLayout, RefreshState oldState, RefreshState newState);

    void setPrimaryColors(int... colors);
}
