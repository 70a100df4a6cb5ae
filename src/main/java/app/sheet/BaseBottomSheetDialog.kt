/*
 * Provides a base bottom sheet dialog, bound to an Activity, that opens fully expanded and styles
 * the navigation bar by theme and orientation. show() drives the flow: it skips finishing
 * activities, calls super.show(), expands the sheet, then runs applySystemBarStyle(), which ends
 * in makeEdgeToEdge(). In landscape, show() also calls limitWidthToScreen() to narrow the sheet.
 * Failures in these methods are printed and swallowed rather than thrown.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat as PermissionChecker
import device.DeviceInfo
import app.dispatch2.SwitchDispatcher
import app.prefs2.AppSettings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import androidx.core.view.ViewCompat
import app.view.NavBarHelper
import windowing.EdgeToEdgeHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog(
    val activity: Activity
) : BottomSheetDialog(activity, 2131952363) {

    /**
     * Final so subclasses cannot bypass the guard: any Exception from super.dismiss() is printed
     * and swallowed.
     */
    final override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless DeviceInfo reports edge-to-edge enabled; before the dialog content
     * exists, findViewById returns null and the view steps are skipped.
     */
    fun makeEdgeToEdge() {
        if (!DeviceInfo.isEdgeToEdgeEnabled()) return

        val window = this.window
        if (window != null) {
            EdgeToEdgeHelper.prepare(window)
            NavBarHelper.configureWindow(window)
        }

        // Turning off fitsSystemWindows on this view and on the sheet stops them from padding
        // themselves for the system bars, leaving the sheet's insets to the listener below.
        val coord = findViewById<View>(2131362240)
        if (coord != null) {
            coord.fitsSystemWindows = false
        }

        val sheet = findViewById<View>(2131362235)
        if (sheet != null) {
            sheet.fitsSystemWindows = false
        }

        if (sheet != null) {
            val listener = SwitchDispatcher(this, 2)
            ViewCompat.setOnApplyWindowInsetsListener(sheet, listener)
        }
    }

    /**
     * Reads darkTheme and the current orientation. A dark theme gets the same navigation bar color
     * in both orientations, while a light theme gets a different color and light-flag handling per
     * orientation.
     */
    fun applySystemBarStyle() {
        val ctx: Context = activity
        try {
            val ds = AppSettings.getInstance(ctx)
            val isDarkTheme = ds.darkTheme
            
            val config = ctx.resources.configuration
            val orientation = config.orientation

            // Any non-portrait value, including undefined, takes this branch.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                val window = this.window
                if (window != null) {
                    // API 30+ styles the bars through WindowInsetsController
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val controller = window.decorView.windowInsetsController
                        if (controller != null && !isDarkTheme) {
                            SyncLock.applyDarkNavigationBar(controller)
                        }
                    } else {
                        val decor = window.decorView
                        if (!isDarkTheme) {
                            // The flag is cleared from the existing bits so other system UI flags
                            // survive; below API 26 the value is written back unchanged.
                            var flags = decor.systemUiVisibility
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // 0x10: light navigation bar flag
                                flags = flags and 0x10.inv()
                            }
                            decor.systemUiVisibility = flags
                        }
                    }

                    if (!isDarkTheme) {
                        val c = PermissionChecker.getColor(ctx, 2131100035)
                        window.setNavigationBarColor(c)
                    } else {
                        val c = PermissionChecker.getColor(ctx, 2131099741)
                        window.setNavigationBarColor(c)
                    }
                    // Here edge-to-edge runs only when the window exists, while the portrait
                    // branch calls it even with a null window.
                    makeEdgeToEdge()
                }
            } else {
                val window = this.window
                if (window != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val controller = window.decorView.windowInsetsController
                        if (controller != null && !isDarkTheme) {
                            SyncLock.setLightNavigationBars(controller)
                        }
                    } else {
                        val decor = window.decorView
                        if (!isDarkTheme) {
                            var flags = decor.systemUiVisibility
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Portrait with a light theme sets the same bit that landscape
                                // clears, e.g. flags 0x0 becomes 0x10.
                                flags = flags or 0x10
                            }
                            decor.systemUiVisibility = flags
                        }
                    }

                    if (!isDarkTheme) {
                        val c = PermissionChecker.getColor(ctx, 2131099887)
                        window.setNavigationBarColor(c)
                    } else {
                        val c = PermissionChecker.getColor(ctx, 2131099741) 
                        window.setNavigationBarColor(c)
                    }
                }
                makeEdgeToEdge()
            }
        } catch (e: Throwable) {
            // Throwable is caught, so even Errors leave the dialog unstyled instead of crashing.
            e.printStackTrace()
        }
    }

    /**
     * Caps the sheet width at the shorter screen side. On a 2400x1080 display, either orientation
     * gives width 1080, so a landscape sheet is no wider than a portrait one.
     */
    fun limitWidthToScreen() {
        try {
            applySystemBarStyle()
            val bottomSheet = findViewById<FrameLayout>(2131362267)
            if (bottomSheet != null) {
                val params = bottomSheet.layoutParams
                if (params != null) {
                    val metrics = bottomSheet.context.resources.displayMetrics
                    val screenWidth = metrics.widthPixels
                    val screenHeight = bottomSheet.context.resources.displayMetrics.heightPixels
                    
                    if (screenWidth > screenHeight) {
                        params.width = screenHeight
                    } else {
                        params.width = screenWidth
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Shows nothing for an activity that is finishing. The expand and styling steps come after
     * super.show() so the sheet views can be found.
     */
    override fun show() {
        if (activity.isFinishing) return
        try {
            super.show()
            val bottomSheet = findViewById<FrameLayout>(2131362267)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
                behavior.state = 3
            }
            applySystemBarStyle()
            // Only non-portrait orientations get the width cap, which calls applySystemBarStyle()
            // a second time.
            if (activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                limitWidthToScreen()
            }
        } catch (e: Error) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
