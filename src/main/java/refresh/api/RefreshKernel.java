package refresh.api;

import android.view.ViewGroup;

public interface RefreshKernel {
    ViewGroup getLayout();
}
