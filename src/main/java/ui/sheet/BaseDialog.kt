package ui.sheet

import app.background2.SyncLock
import app.background2.ToastUtil2

import device.DeviceInfo

import app.view.NavBarHelper

import windowing.EdgeToEdgeHelper

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R


abstract class BaseDialog(
    context: Context
) : BottomSheetDialog(
    context,
    R.style.BottomSheetDialogTheme
) {


    // helpers


    fun applyWindowStyle(

        darkColor: Int,

        lightColor: Int,

        lightNavigation: Boolean,

        lightStatus: Boolean

    ) {

        try {

            window?.let { w ->

                // ---------- NAV BAR STYLE ----------

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    val controller = w.decorView.windowInsetsController

                    if (controller != null) {

                        if (lightStatus)

                            ToastUtil2.clearLightNavigationBars(controller)

                        else if (!lightNavigation)

                            SyncLock.setLightNavigationBars(controller)

                    }

                } else {

                    val decorView = w.decorView



                    if (lightStatus) {

                        var flags = decorView.systemUiVisibility

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

                            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

                        decorView.systemUiVisibility = flags

                    } else if (!lightNavigation) {

                        var flags = decorView.systemUiVisibility

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

                            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

                        decorView.systemUiVisibility = flags

                    }

                }



                if (lightNavigation)

                    w.navigationBarColor = lightColor

                else

                    w.navigationBarColor = darkColor



                // ---------- SAFE LAYOUT (EDGE TO EDGE + NAV BAR INSETS FIX) ----------

                if (DeviceInfo.shouldApplyInsets()) {

                    window?.let {

                        EdgeToEdgeHelper.prepare(it)

                        NavBarHelper.configureWindow(it)

                    }

                    val bottomSheet =

                        findViewById<View>(com.google.android.material.R.id.coordinator)
                            ?.apply { fitsSystemWindows = false }



                    val container =

                        findViewById<View>(com.google.android.material.R.id.container)
                            ?.apply { fitsSystemWindows = false }



                    container?.let { f ->
                        val listener =

                            BottomSheetInsetsListener(

                                this,

                                bottomSheet,

                                lightNavigation,

                                lightColor,

                                darkColor,

                                f

                            )
                        ViewCompat.setOnApplyWindowInsetsListener(f, listener)
                    }

                }

            }

        } catch (e: Throwable) {

            e.printStackTrace()

        }

    }


    // class specific handling


    // the import dialog (ui.dialog.PdfSaveDialog) overrides this to true

    open val isPrimaryDialog: Boolean

        get() = useDefaultTheme() || isPersistent() || canDismiss() || isCancelable()


    // the same hook under the names the dialogs override

    open fun useDefaultTheme(): Boolean = false

    open fun isPersistent(): Boolean = false

    open fun canDismiss(): Boolean = false

    open fun isCancelable(): Boolean = false


    // applyWindowStyle under the names the dialogs call

    fun applyWindowColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun applyTheme(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun applyColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun applyBarColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun setBarColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun setColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)

    fun setSystemBarColors(darkColor: Int, lightColor: Int, lightNavigation: Boolean, lightStatus: Boolean) =
        applyWindowStyle(darkColor, lightColor, lightNavigation, lightStatus)


    fun applyBehavior(skipCollapsed: Boolean) {

        val bottomSheet =

            delegate
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)



        bottomSheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)



        val behavior = getBehavior()



        behavior?.let {

            // state 3 is the expanded sheet state
            it.state = 3

            it.isHideable = true

            it.skipCollapsed = skipCollapsed

        }

    }


    // lifecycle


    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        applyBehavior(isPrimaryDialog)

    }

}
