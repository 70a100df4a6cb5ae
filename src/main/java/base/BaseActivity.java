package base;

import app.base.ThemedActivity;

/*
 * Base of the screens that build their views in initViews (initView, findViews in some screens)
 * and then finish either in onContentReady() or in initData(). ThemedActivity sets the theme and
 * the layout of getLayoutId(), then calls bindViews() (which calls those hooks) and initData():
 * the views are found first, the content filled after.
 */
public abstract class BaseActivity extends ThemedActivity {

    @Override
    public void initData() {
        // Order matters: the options are set up before the content fills the views.
        setupOptions();
        onContentReady();
    }

    /** Listeners and option lists of the views that bindViews found (runs before onContentReady). */
    public void setupOptions() {
    }

    /**
     * Empty by default. Screens override it to fill their views.
     */
    public void onContentReady() {
    }
}
