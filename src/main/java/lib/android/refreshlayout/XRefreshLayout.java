/*
 * Adapts SmartRefreshLayout's refresh callback to a listener type that receives the concrete
 * XRefreshLayout.
 */
package lib.android.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** The file list's pull-to-refresh layout: SmartRefreshLayout, whose refresh listener hears this layout. */
public class XRefreshLayout extends SmartRefreshLayout {

    /** Hears a pull to refresh. */
    public interface OnXRefreshListener {
        void onRefresh(XRefreshLayout layout);
    }

    public XRefreshLayout(Context context) {
        super(context);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null clears the library listener; otherwise every library onRefresh is forwarded with this
     * layout itself instead of the RefreshLayout interface, so callers need no cast.
     */
    public void setXOnRefreshListener(final OnXRefreshListener listener) {
        setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                listener.onRefresh(XRefreshLayout.this);
            }
        });
    }
}
