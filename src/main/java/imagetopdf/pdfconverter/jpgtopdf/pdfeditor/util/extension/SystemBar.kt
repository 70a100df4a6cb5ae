/*
 * Activity extensions that draw the app behind the status and navigation bars, hide or show those
 * bars, and pad the content view to clear them. Per-window state is stored as decor-view tags: a
 * SystemBarState with flags and one LiveData each for status and navigation bar size, each created
 * on first access. The make*Transparent functions set their state flag first and then install a
 * decor-view hierarchy listener, which only handles bar background views when that flag is already
 * true. They also add a placeholder view to the decor view; for a FragmentActivity, an observer of
 * the matching LiveData resizes that view whenever a new SystemBarSize is posted.
 * applyStatusBarPadding and the observers read those LiveData values, so they only see bar sizes
 * once something has posted them.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import compat.WindowApi29Helper
import cutout.CutoutUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Does nothing for an Activity that is not a FragmentActivity; the observer is bound to the
 * activity's lifecycle, and null values are ignored.
 */
private fun Activity.addNavigationObserve(view: View) {
    if (this is FragmentActivity) {
        getNavigationSizeLiveData().observe(this) {
            it ?: return@observe
            (view.layoutParams as FrameLayout.LayoutParams).apply {
                // When the gravity is unchanged and the bar is visible, the update is skipped, so
                // a new size with the same gravity is not applied.
                if (gravity == it.gravity && it.visibility == View.VISIBLE) {
                    return@observe
                }
                if (it.gravity == Gravity.BOTTOM) {
                    width = -1
                    // With keepBarViewSize the current height is kept, and a negative height
                    // becomes 0; otherwise a visible bottom bar of size 48 gives height 48, and a
                    // hidden one gives 0.
                    height = if (systemBarState.keepBarViewSize) view.layoutParams.height.takeIf { it >= 0 } ?: 0 else if (it.visibility == View.VISIBLE) {
                        it.size
                    } else {
                        0
                    }
                } else {
                    // side bar: the width follows the bar size
                    width = if (systemBarState.keepBarViewSize) view.layoutParams.height.takeIf { it >= 0 } ?: 0 else if (it.visibility == View.VISIBLE) {
                        it.size
                    } else {
                        0
                    }
                    height = -1
                }
                gravity = it.gravity
                view.layoutParams = this
            }
        }
    }
}

/**
 * Status counterpart of addNavigationObserve, which only ever changes the placeholder's height.
 */
private fun Activity.addStatusObserve(view: View) {
    if (this is FragmentActivity) {
        getStatusSizeLiveData().observe(this) {
            it ?: return@observe
            // With keepBarViewSize set, the status placeholder is never resized by posted sizes.
            if (systemBarState.keepBarViewSize) {
                return@observe
            }
            (view.layoutParams as FrameLayout.LayoutParams).apply {
                // A hidden bar always reaches the assignment below, which sets height 0; a visible
                // bar whose size already matches is skipped.
                if (height == it.size && it.visibility == View.VISIBLE) {
                    return@observe
                }
                height = if (it.visibility == View.VISIBLE) it.size else 0
                view.layoutParams = this
            }
        }
    }
}

fun Activity.enableCutoutShortEdges() {
    if (!CutoutUtils.hasCutout(this)) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        setCutoutMode(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
    }
}

/**
 * Does nothing while the activity is finishing. On R and later it uses the insets controller;
 * before R it ORs the flags into the existing visibility bits, so other bits stay set.
 */
fun Activity.hideSystemBars() {
    if (isFinishing) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    } else {
        window.addFlags(1024)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

fun Activity.showSystemBars() {
    if (isFinishing) {
        return
    }
    // On R and later, bars are shown through the insets controller; the older branch below works
    // through window flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            show(WindowInsetsCompat.Type.statusBars())
            show(WindowInsetsCompat.Type.navigationBars())
        }
    } else {
        window.clearFlags(1024)
        // The translucent flags are cleared only when the matching bar was made transparent
        // through this file's functions.
        if (systemBarState.statusBarTransparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (systemBarState.navigationBarTransparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This assignment replaces all visibility bits, so LAYOUT_STABLE, which
        // makeStatusBarTransparent ORs in, is dropped.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

fun Activity.applyStatusBarPadding() {
    systemBarState.fitsStatusBar = true

    val contentView = findViewById<View>(android.R.id.content)
    val paddingLeft = contentView.paddingLeft
    // Falls back to the platform "status_bar_height" dimension when no positive size has been
    // posted, and to 0 when that resource is not found.
    val statusHeight = getStatusSizeLiveData().value?.size?.takeIf { it > 0 } ?: run {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        resourceId.takeIf { it > 0 }?.let { resources.getDimensionPixelSize(it) } ?: 0
    }
    // Only the top padding is replaced; left, right and bottom keep their current values.
    contentView.setPadding(
        paddingLeft,
        statusHeight,
        contentView.paddingRight,
        contentView.paddingBottom
    )

    systemBarState.fitsNavigationBar = true

    val contentView2 = findViewById<View>(android.R.id.content)
    // Skipped when no navigation size has been posted. Each branch also sets left and right
    // padding to 0 and keeps the top; for example, gravity BOTTOM with size 48 gives padding (0,
    // top, 0, 48).
    getNavigationSizeLiveData().value?.also {
        val navigationSize = it.size
        when (it.gravity) {
            Gravity.BOTTOM -> contentView2.setPadding(0, contentView2.paddingTop, 0, navigationSize)
            // The case 5 pads on the right and the case 3 pads on the left, each by the bar size.
            5 -> contentView2.setPadding(0, contentView2.paddingTop, navigationSize, 0)
            3 -> contentView2.setPadding(navigationSize, contentView2.paddingTop, 0, 0)
            else -> {
                contentView2.setPadding(0, contentView2.paddingTop, 0, 0)
            }
        }
    }
}

/**
 * Lazily creates one LiveData per window and keeps it in a decor-view tag, so every caller shares
 * the same instance. If the tag holds some other type, the safe cast yields null and the tag is
 * replaced.
 */
fun Activity.getNavigationSizeLiveData(): MutableLiveData<SystemBarSize> {
    var sizeLiveData =
        window.decorView.getTag(R.id.navigation_size_live_data) as? MutableLiveData<SystemBarSize>
    if (sizeLiveData == null) {
        sizeLiveData = MutableLiveData()
        window.decorView.setTag(R.id.navigation_size_live_data, sizeLiveData)
    }
    return sizeLiveData
}

fun Activity.getStatusSizeLiveData(): MutableLiveData<SystemBarSize> {
    var sizeLiveData =
        window.decorView.getTag(R.id.status_size_live_data) as? MutableLiveData<SystemBarSize>
    if (sizeLiveData == null) {
        sizeLiveData = MutableLiveData()
        window.decorView.setTag(R.id.status_size_live_data, sizeLiveData)
    }
    return sizeLiveData
}

/**
 * Uses the same lazy tag pattern as the LiveData getters, so flags set here persist for the window
 * and are read by the observers and listeners.
 */
val Activity.systemBarState
    get() = window.decorView.getTag(R.id.system_bar_state_in_window) as? SystemBarState ?: run {
        val barState = SystemBarState()
        window.decorView.setTag(R.id.system_bar_state_in_window, barState)
        barState
    }

@SuppressLint("CutPasteId")
fun Activity.makeNavigationBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        WindowApi29Helper.configureNavigationBar(window)
    }

    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // Flags are ORed in, so bits set earlier, such as by makeStatusBarTransparent, are kept.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

    window.navigationBarColor = Color.TRANSPARENT

    // Must be set before installSystemBarListeners, whose hierarchy listener only handles the
    // navigation background when this flag is true.
    systemBarState.navigationBarTransparent = true

    (window.decorView as ViewGroup).getChildAt(0).apply {
        addOnLayoutChangeListener(NavigationBarContentLayoutListener(this, this@makeNavigationBarTransparent))
    }

    installSystemBarListeners()

    // The id check means the placeholder is only added once. It starts at 0×0 with no gravity, and
    // addNavigationObserve later sets its gravity and size.
    if (window.decorView.findViewById<View>(R.id.navigation_bar_view) == null) {
        val statusBarView = View(window.context)
        statusBarView.id = R.id.navigation_bar_view
        statusBarView.layoutParams = FrameLayout.LayoutParams(0, 0).apply {
            gravity = Gravity.NO_GRAVITY
        }
        (window.decorView as ViewGroup).addView(statusBarView)
        // The placeholder's listener gets 0, while the platform navigation background gets 1 in
        // installSystemBarListeners.
        statusBarView.addOnLayoutChangeListener(
            NavigationBarViewLayoutListener(this@makeNavigationBarTransparent, 0)
        )
        if (this is FragmentActivity) {
            addNavigationObserve(statusBarView)
        }
    }
}

@SuppressLint("CutPasteId")
fun Activity.makeStatusBarTransparent() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    window.statusBarColor = Color.TRANSPARENT

    systemBarState.statusBarTransparent = true

    // The attributes object is assigned back to the window, because editing it in place does not
    // apply the change.
    window.attributes.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = this
    }

    (window.decorView as ViewGroup).getChildAt(0).apply {
        addOnLayoutChangeListener(StatusBarContentLayoutListener(this, this@makeStatusBarTransparent))
    }

    installSystemBarListeners()

    // The status placeholder spans the full width at the top with zero height until
    // addStatusObserve sets its height.
    if (window.decorView.findViewById<View>(R.id.status_bar_view) == null) {
        val statusBarView = View(window.context)
        statusBarView.id = R.id.status_bar_view
        statusBarView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            gravity = Gravity.TOP
        }
        (window.decorView as ViewGroup).addView(statusBarView)
        statusBarView.addOnLayoutChangeListener(
            StatusBarViewLayoutListener(this@makeStatusBarTransparent, 0)
        )
        if (this is FragmentActivity) {
            addStatusObserve(statusBarView)
        }
    }
}

/**
 * Returns early when the display has no cutout or the value is negative. Before P the attributes
 * are still reassigned, but unchanged.
 */
fun Activity.setCutoutMode(value: Int) {
    if (!CutoutUtils.hasCutout(this)) {
        return
    }
    if (value < 0) {
        return
    }
    window.attributes.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutInDisplayCutoutMode = value
        }
        window.attributes = this
    }
}

/**
 * Colors the placeholder view when it exists, as well as the system navigation bar.
 */
fun Activity.setNavigationBarColor2(color: Int) {
    window.decorView.findViewById<View>(R.id.navigation_bar_view)?.setBackgroundColor(color)
    window.navigationBarColor = color
}

fun Activity.setStatusBarColor2(color: Int) {
    window.decorView.findViewById<View>(R.id.status_bar_view)?.setBackgroundColor(color)
    window.statusBarColor = color
}

/**
 * setOnHierarchyChangeListener replaces any earlier listener on the decor view, so each call
 * installs a fresh listener.
 */
private fun Activity.installSystemBarListeners() {
    (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
        ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            when {
                child != null && child.id == android.R.id.statusBarBackground && systemBarState.statusBarTransparent -> {
                    // transparent
                    child.scaleX = 0f
                    // scaleX 0 draws the platform status background at zero width while its layout
                    // stays in place.
                    child.addOnLayoutChangeListener(
                        StatusBarViewLayoutListener(this@installSystemBarListeners, 1)
                    )
                    // Adding a listener to a dead ViewTreeObserver throws IllegalStateException,
                    // so the observer is checked first.
                    if (child.viewTreeObserver.isAlive) {
                        child.viewTreeObserver.addOnDrawListener(
                            StatusBarDrawListener(child, this@installSystemBarListeners)
                        )
                    }
                }
                // Navigation twin of the status case, gated on navigationBarTransparent.
                child != null && child.id == android.R.id.navigationBarBackground && systemBarState.navigationBarTransparent -> {
                    child.scaleX = 0f
                    child.addOnLayoutChangeListener(
                        NavigationBarViewLayoutListener(this@installSystemBarListeners, 1)
                    )
                    if (child.viewTreeObserver.isAlive) {
                        child.viewTreeObserver.addOnDrawListener(
                            NavigationBarDrawListener(child, this@installSystemBarListeners)
                        )
                    }
                }
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
        }
    })

    // Replaces any existing insets listener on the content view.
    findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener(ContentInsetsListener(this))
}
